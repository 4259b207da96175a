/*
 * Gates app entry on the user agreeing to a service-policy dialog and granting runtime permissions
 * before HwHealthActivity is launched. onCreate runs initProtocol, which either shows the dialog
 * or goes straight to HwHealthActivity based on the stored agreement flag. Confirming the dialog
 * leads to a permission check, then a system permission request whose result launches
 * HwHealthActivity. Other activities call showProtocl to divert into this flow.
 */
package huawei.income.protocol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.stick.LayoutUtil;
import com.ixrilor.Kbunainai.huawei.HwHealthActivity;
import com.ixrilor.Kbunainai.huawei.R;

import huawei.income.util.PermissionUtil;
import gamelib.protocal.SharedInfoService;

public class ServiceActivity extends Activity implements ProtocolDialog.ProtocalDialogCallback, ICloseDlgListener {

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initProtocol();
    }

    /**
     * Re-reads the agreement flag on each call, so calling it again after permissions are granted
     * routes through the same check.
     */
    private void initProtocol()
    {
        if (!SharedInfoService.getInstance(this).getIsAgreeProtocol())
        {
            showProtocol();
        } else
        {
            enterSplash();
        }
    }

    private void showProtocol()
    {

        // The layout is found by resource name at runtime and inflated with no parent, since the
        // dialog hosts it.
        View view = LayoutInflater.from(this).inflate(LayoutUtil.getLayoutResourceId(this, "protocol_dialog_content"), null);

        WebView webview = view.findViewById(R.id.webview_compontent);

        WebSettings webSettings = webview.getSettings();
        // Wide viewport with overview mode scales the bundled HTML page to fit the dialog width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webview.loadUrl("file:///android_asset/service_policy.html");

        ProtocolDialog p = new ProtocolDialog(this, getString(LayoutUtil.getStringResourceId(this, "protocol_title")), view);
        p.setCallback(this);
        p.setICloseDlgListener(this);
        // Blocks dismissal by tapping outside, so the dialog closes only through its own
        // callbacks.
        p.setCanceledOnTouchOutside(false);
        p.show();
    }

    private void enterSplash()
    {
        Intent intent = new Intent(this, HwHealthActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * isChecked is ignored; any confirmation moves on to the permission check.
     */
    public void okCallback(boolean isChecked)
    {
        handleRuntimePermission();
    }

    public void cancelCallback()
    {
        Toast.makeText(this, "应用确实必要权限,请重新授权!", Toast.LENGTH_SHORT).show();
        // The one-second delay lets the toast show before the process exits.
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {

            public void run()
            {
                finish();
                System.exit(0);
            }
        }, 1000L);
    }

    public void onCloseDlg()
    {
        finish();
    }

    private void handleRuntimePermission()
    {
        if (PermissionUtil.verifyPermissions(this, PermissionUtil.PERMISSIONS))
        {
            initProtocol();
        } else
        {
            String denyPermissions[] = PermissionUtil.getDenyPermissions(this, PermissionUtil.PERMISSIONS);
            // No listed denials despite a failed check leaves nothing to request, so the activity
            // just closes.
            if (null == denyPermissions || denyPermissions.length == 0)
            {
                finish();
            } else
            {
                // Request code 0 ties the system result back to onRequestPermissionsResult.
                PermissionUtil.requestPermissions(this, denyPermissions, 0);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int grantResults[])
    {
        // Code 0 matches the request made in handleRuntimePermission. HwHealthActivity starts
        // whatever grantResults hold.
        if (requestCode == 0)
        {
            Intent intent = new Intent(this, HwHealthActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Returns true only when the launching intent has an action and either a permission is missing
     * or the agreement flag is false, after starting ServiceActivity.
     */
    public static boolean showProtocl(Activity activity)
    {
        SharedInfoService shareService = SharedInfoService.getInstance(activity);
        String action = activity.getIntent().getAction();
        if (null != action && (!PermissionUtil.verifyPermissions(activity, PermissionUtil.PERMISSIONS) || !shareService.getIsAgreeProtocol()))
        {
            Intent intent = new Intent(activity, ServiceActivity.class);
            activity.startActivity(intent);
            return true;
        } else
        {
            return false;
        }
    }
}
