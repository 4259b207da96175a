/*
 * Entry points for the user agreement: getIsAgreeProtocol reads the stored answer through
 * SharedInfoService, and showProtocalDialog2 builds the agreement dialog around the service policy
 * page. The dialog's content is looked up by resource name rather than through R fields. Because
 * the dialog stores the agreement before control comes back here, the caller's listener can call
 * getIsAgreeProtocol and already see true.
 */
package gamelib.protocal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.google.stick.LayoutUtil;

import huawei.income.protocol.ICloseDlgListener;
import huawei.income.protocol.ProtocolDialog;

public class ProtocalApi {

    public static boolean getIsAgreeProtocol(Context context) {
        return SharedInfoService.getInstance(context).getIsAgreeProtocol();
    }

    /**
     * Agree stores the agreement (in ProtocolDialog) and then calls listener with BUTTON_POSITIVE.
     * Disagree or close finishes the activity. The back key does not dismiss it.
     */
    public static void showProtocalDialog2(final Activity activity, final DialogInterface.OnClickListener listener) {
        // The view is inflated with a null parent because the dialog takes it through setView. An
        // id name that does not resolve gives 0, findViewById then returns null, and loadUrl
        // throws.
        View view = LayoutInflater.from(activity).inflate(LayoutUtil.getLayoutResourceId(activity, "protocol_dialog_content"), null);
        WebView webview = view.findViewById(LayoutUtil.getIdResourceId(activity, "webview_compontent"));
        webview.loadUrl("file:///android_asset/service_policy.html");

        final ProtocolDialog dialog = new ProtocolDialog(activity, activity.getString(LayoutUtil.getStringResourceId(activity, "protocol_title")), view);
        dialog.setCallback(new ProtocolDialog.ProtocalDialogCallback() {
            @Override
            public void okCallback(boolean isChecked) {
                // The listener receives this dialog with BUTTON_POSITIVE; the isChecked flag is
                // not passed on.
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }

            @Override
            public void cancelCallback() {
                // Declining ends the calling activity, so the caller never goes on past a refusal.
                activity.finish();
            }
        });
        dialog.setICloseDlgListener(new ICloseDlgListener() {
            @Override
            public void onCloseDlg() {
                activity.finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }
}
