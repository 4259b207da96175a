/*
 * A full-screen page that loads one URL into a WebView and closes on its close button; a caller
 * chooses the page only through the "xml_path" string extra.
 */
package gamelib.protocal;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ixrilor.Kbunainai.huawei.R;

/**
 * Shows the page named by the "xml_path" extra, or the privacy policy when there is none.
 */
public class ProtocalActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocal_activity);

        String url = getIntent().getStringExtra("xml_path");
        // isEmpty covers both a missing extra, which reads as null, and an empty one, so either
        // falls back to the privacy page; AuthScreenTest starts the page without the extra to
        // check this.
        if (TextUtils.isEmpty(url)) {
            url = "file:///android_asset/privacy_policy.html";
        }
        WebView webView = findViewById(R.id.webview_compontent);
        webView.loadUrl(url);

        // Closing only finishes this activity, which returns to whichever screen started it.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
