/*
 * An AlertDialog whose three buttons and whose cancel are routed to two listeners held in fields:
 * agree and disagree go to ProtocalDialogCallback, close and cancel go to ICloseDlgListener. The
 * buttons are wired in the constructor, but the listeners arrive later through the setters, so
 * each handler reads its field only when it fires.
 */
package huawei.income.protocol;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import gamelib.protocal.SharedInfoService;

/**
 * Agreeing stores the agreement before the callback runs. Every button dismisses the dialog.
 * The callback and the close listener must be set before the dialog is shown.
 */
public class ProtocolDialog extends AlertDialog {

    public interface ProtocalDialogCallback {
        /**
         * This dialog always passes true.
         */
        void okCallback(boolean isChecked);

        void cancelCallback();
    }

    private ProtocalDialogCallback mCallback;
    private ICloseDlgListener mCloseDlgListener;

    public ProtocolDialog(final Context context, String title, View contentView) {
        super(context);
        setTitle(title);
        setView(contentView);
        setButton(BUTTON_POSITIVE, "同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog never writes false, so disagreeing leaves any earlier answer as it
                // was.
                SharedInfoService.getInstance(context).setIsAgreeProtocl(true);
                // A null mCallback throws NullPointerException here, after the agreement has
                // already been saved.
                mCallback.okCallback(true);
            }
        });
        setButton(BUTTON_NEGATIVE, "不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mCallback.cancelCallback();
            }
        });
        setButton(BUTTON_NEUTRAL, "关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mCloseDlgListener.onCloseDlg();
            }
        });
        // Back key: a cancel counts as closing.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Once setCancelable(false) is set, as ProtocalApi does, the back key no longer
                // cancels, and this runs only when cancel() is called in code.
                mCloseDlgListener.onCloseDlg();
            }
        });
    }

    public void setCallback(ProtocalDialogCallback callback) {
        mCallback = callback;
    }

    public void setICloseDlgListener(ICloseDlgListener listener) {
        mCloseDlgListener = listener;
    }
}
