/*
 * Keeps a saved count of extra lives and shows it in a small panel at the right edge of the
 * activity's decor view while the count is above zero. The count is a static field read once from
 * PrefUtil on the first extra_live call. add_extra_live and killed change the count, save it, and
 * refresh the panel. Each refresh runs on the UI thread and removes the panel and then adds it
 * again, so its fade-in plays again.
 */
package gamelib.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.stick.LayoutUtil;
import com.google.stick.PrefUtil;

public class LivesPanel {
    Activity mActivity;

    View dialogView;
    ViewGroup root;
    TextView tvCounter;

    /**
     * Static, so once one panel has loaded the count, every later panel reuses it and does not
     * read preferences again.
     */
    static PrefUtil pfEL;
    public static int extra_live_counter;//额外生命数


    public LivesPanel(Activity activity) {
        this.mActivity = activity;
        root = LayoutUtil.getDecorView(mActivity);
        initView();
    }

    public void update() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (extra_live_counter > 0) {
                    show();
                    tvCounter.setText(String.valueOf(extra_live_counter));
                } else {
                    dismiss();
                }
            }
        });

    }

    void show() {
        dismiss();
        // Checked after dismiss, so a count of zero or less leaves the panel detached.
        if (extra_live_counter <= 0) return;
        if (dialogView.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, LayoutUtil.dip2px(mActivity, 30), 0);
            params.gravity = Gravity.RIGHT;

            root.addView(dialogView, params);
            LayoutUtil.setAlphaAnimation(dialogView);
        }
    }

    void dismiss() {
        if (dialogView.getParent() != null) {
            root.removeView(dialogView);
        }
    }


    private void initView() {
        // Inflated against the decor view only for its layout params and not attached (false);
        // show attaches it.
        dialogView = LayoutInflater.from(mActivity).inflate(LayoutUtil.getLayoutResourceId(mActivity, "extra_lives_counter_panel_layout"),
                LayoutUtil.getDecorView(mActivity), false);
        tvCounter = dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "tv_counter"));
    }


    public int  extra_live(){
        if (pfEL == null) {
            pfEL = new PrefUtil(mActivity, "extra_lives_counter_", false);
            extra_live_counter = pfEL.lGetValue(0);
        }
        update();
        return extra_live_counter;
    }
    public void add_extra_live(int counter){
        // Loads the saved count first, otherwise the change would apply to an unread 0 and
        // overwrite the stored value. For example, a saved 3 plus 2 stores 5.
        extra_live();
        extra_live_counter += counter;
        pfEL.lSaveValue(extra_live_counter);
        update();
    }

    public void killed(){
        // No lower bound is applied here; the panel hides once the count reaches 0 or less.
        add_extra_live(-1);
    }
}
