/*
 * A settings screen with four rows: service terms, privacy, revoke authorization and back. Service
 * and privacy open ProtocalActivity. Revoke asks for confirmation in a dialog whose positive
 * button is a CancellationAuth. Back finishes the activity.
 */
package huawei.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.stick.StickUtil;
import com.ixrilor.Kbunainai.huawei.R;

import gamelib.protocal.ProtocalActivity;

import huawei.CancellationAuth;

public class AuthActivity extends Activity implements View.OnClickListener {

    View btnService;
    View btnPrivacy;
    View btnCancellation;
    View btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);


        btnService = findViewById(R.id.ll_service);
        btnPrivacy = findViewById(R.id.ll_privacy);

        btnCancellation = findViewById(R.id.ll_cancellation);

        btnService.setOnClickListener(this);
        btnPrivacy.setOnClickListener(this);
        btnCancellation.setOnClickListener(this);

        btnBack = findViewById(R.id.ll_back);
        btnBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // One listener serves all four rows, so the clicked view is compared by identity against
        // the stored row fields.
        if (v == btnService) {
            Intent intent = new Intent(this, ProtocalActivity.class);
            // The service row sends the path of a bundled HTML asset; the privacy row sends no
            // extra.
            intent.putExtra("xml_path", "file:///android_asset/service_policy.html");
            startActivity(intent);
        } else if (v == btnPrivacy) {
            Intent intent = new Intent(this, ProtocalActivity.class);
            startActivity(intent);
        } else if (v == btnCancellation) {
            // The dialog explains that health-system rules require a real-name Huawei account,
            // that authorization is kept only on the device, and that continuing deletes it and
            // exits the game. "继续注销" calls CancellationAuth.onClick, and "取消" has a null listener,
            // so it only closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle("注销帐号授权")
                    .setMessage(
                            "根据健康系统限制，您必须使用实名认证的华为帐号登陆才能进行游戏。\n" +
                                    "《" + StickUtil.getAppName(this) + "》为单机游戏，您的授权信息只保存在本机，不会被应用收集和记录。\n" +
                                    "点击\"继续注销\"将删除您对本游戏的授权信息并退出游戏！")
                    .setPositiveButton("继续注销", new CancellationAuth())
                    .setNegativeButton("取消", null)
                    .show();
        } else if (v == btnBack) {
            this.finish();
        }
    }
}
