/*
 * Shows a full-screen landscape announcement image, then waits for protocol agreement and runtime
 * permissions before it launches StickConfig.mainActivity. Agreement comes from the stored flag,
 * from the dialog's click, or from a 500 ms handler poll, and each path runs enterGame. enterGame
 * checks permissions and posts delayed code_next_activity messages. Those messages set lastOk and
 * go through NextActivity.next(), so the jump waits until the activity is resumed. toNextActivity
 * launches only when permissionOk and lastOk are both true, and once limits it to a single launch.
 */
package com.ixrilor.Kbunainai;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.stick.LayoutUtil;
import com.google.stick.OtherADS;
import com.google.stick.StickConfig;
import com.google.stick.StickUtil;

import gamelib.protocal.ProtocalApi;
import gamelib.protocal.SharedInfoService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HealthGameAnnouncementActivity extends NextActivity {
    /**
     * Set on the first launch. Later code_next_activity messages, which enterGame can post several
     * times, return early.
     */
    public boolean once = false;
    private int permissionReqCount = 0;
    private static final int code_next_activity = 110;
    private static final int code_check_protocal = 111;
    /**
     * Built during construction on the main thread, so both message kinds run there, in order with
     * the lifecycle callbacks.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case code_next_activity:
                    // Set on every delivery, even when next() only arms the jump because the
                    // activity is paused.
                    lastOk = true;
                    next();
                    break;
                case code_check_protocal:
                    protocal_ok = ProtocalApi.getIsAgreeProtocol(HealthGameAnnouncementActivity.this);
                    if (!protocal_ok) {
                        // Removing before re-posting keeps at most one poll pending.
                        mHandler.removeMessages(code_check_protocal);
                        mHandler.sendEmptyMessageDelayed(code_check_protocal, 500);
                    }else {
                        // Agreement, given in the dialog or recorded elsewhere, enters the game.
                        enterGame();
                    }
                    break;
                default:
            }
        }
    };

    /**
     * Set by enterGame when every needed permission is already held, or by any permission result
     * for request code 1.
     */
    private boolean permissionOk = false;
    private boolean lastOk = false;
    /**
     * Ungranted permissions listed here are left out of the request, so they never block
     * isGrantExternalRW.
     */
    public static ArrayList<String> noNeedRequest = new ArrayList<>();
    static {
        noNeedRequest.add("android.permission.SYSTEM_ALERT_WINDOW");
        noNeedRequest.add("android.permission.MOUNT_UNMOUNT_FILESYSTEMS");
        noNeedRequest.add("android.permission.android.permission.READ_PHONE_STATE");
        noNeedRequest.add("vivo.game.permission.OPEN_JUMP_INTENTS");
        noNeedRequest.add("android.permission.REQUEST_INSTALL_PACKAGES");
        noNeedRequest.add("com.bbk.account.permission.READ_ACCOUNTINFO");
    }
    @Override
    public void toNextActivity() {
       // Whichever flag arrives first simply returns. The launch happens on a later message once
       // both are true.
       if (permissionOk&&lastOk){
           if (once) {
               return;
           }
           once = true;
           Intent intent = new Intent(HealthGameAnnouncementActivity.this, StickConfig.mainActivity);
           intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           intent.setAction(Intent.ACTION_MAIN);
           intent.addCategory(Intent.CATEGORY_LAUNCHER);
           startActivity(intent);
           // Finishing removes the announcement from the back stack.
           finish();
       }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutUtil.renoBlackPart(this);
        // Must come before setContentView, which initView calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Only portrait is switched. Landscape and undefined orientations are left as they are.
        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
        initView();
        if (ProtocalApi.getIsAgreeProtocol(this)) {
            protocal_ok = true;
            enterGame();
        } else {
            protocal_ok = false;
            ProtocalApi.showProtocalDialog2(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedInfoService.getInstance(HealthGameAnnouncementActivity.this).setIsAgreeProtocl(true);
                    enterGame();
                }
            });
            // The poll starts alongside the dialog, so agreement recorded by other code also
            // reaches enterGame.
            mHandler.removeMessages(code_check_protocal);
            mHandler.sendEmptyMessageDelayed(code_check_protocal, 500);
        }
    }
    /**
     * Can run more than once (dialog click, the poll, permission result). Each run posts more
     * delayed messages, and `once` keeps the launch single.
     */
    private void enterGame() {
        OtherADS.initCcavjmdiejrsa();
        if (StickUtil.iApi!=null){
           StickUtil.iApi.realInit();
        }
        // A false result may mean a request is now showing, and its result calls enterGame again.
        if (isGrantExternalRW(this)){
            Log.e("Tag","realInit 1");

            Log.e("unity", "permissiong Ok");
            permissionOk = true;
            // With permissions already held, the 2000 ms message can complete the launch. The 3000
            // ms one then hits once.
            mHandler.sendEmptyMessageDelayed(code_next_activity, 2000);
        }

        // Posted whatever the permission state, so lastOk is eventually set even while
        // permissionOk waits for a result.
        mHandler.sendEmptyMessageDelayed(code_next_activity, 3000);
    }

    private void initView() {
        Bitmap bm = null;
        try {
            // If the asset cannot be opened, the IOException is caught and the ImageView stays
            // empty.
            InputStream is = getAssets().open("health_game_announcement.png");
            if (null != is) {
                bm = BitmapFactory.decodeStream(is);
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final ImageView imageView = new ImageView(this);
        if (null != bm) {
            imageView.setImageBitmap(bm);
        }
        imageView.setLayoutParams(layoutParams);
        frameLayout.addView(imageView);
        setContentView(frameLayout);
    }

    /**
     * Case 1 matches the request code used in isGrantExternalRW.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: {
                ArrayList<String> unGrantPermissions = new ArrayList<>();
                for (int i=0;i<permissions.length;i++) {
                    String permission = permissions[i];
                    Log.e("unity", permission + " -  2");

                    // grantResults is indexed in step with permissions.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        unGrantPermissions.add(permission);
                    }
                }
                if (unGrantPermissions.size() > 0) {
                    Log.e("unity", "permissiong not ok");
                } else {
                    Log.e("unity", "permissiong Ok 2");
                }
                // Set true even when some permissions were denied. Denials are only logged.
                permissionOk = true;
                enterGame();
            }
        }
    }
    private void askPermissions(String[] permission) {
    }

    public String[] myPermissions() {
        return StickConfig.permissions;
    }

    private boolean isNoNeed(String permission){
        for (String str : noNeedRequest) {
            if (str.equals(permission)) return true;
        }
        return false;
    }

    /**
     * Static, so it persists across instances in the process. After one request, later checks
     * return false without asking again.
     */
    static boolean request_once = false;
    public boolean isGrantExternalRW(Activity activity) {

        // Below API 23 there are no runtime permissions, so the check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            return true;
        }
        String[] permissions = myPermissions();
        if (permissions.length == 0) {
            return true;
        }
        List<String> unPermissions = new ArrayList<>();
        for (String permission:permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                if (!isNoNeed(permission)) {
                    unPermissions.add(permission);
                }
            }
        }

        if (unPermissions.size() == 0) return true;

        // On API 23–25, ungranted permissions are not requested and the method falls through to
        // return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (unPermissions.size() > 0) {
                String[] ps = new String[unPermissions.size()];
                for (int i = 0; i < unPermissions.size(); i++) {
                    ps[i] = unPermissions.get(i);
                }
                if (!request_once) {
                    activity.requestPermissions(ps, 1);
                    request_once = true;
                }
                return false;
            }
        }
        return true;
    }
    /**
     * Static, written by onCreate and by the poll with the latest agreement result.
     */
    static boolean protocal_ok = false;
}
