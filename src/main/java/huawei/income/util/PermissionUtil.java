/*
 * Permission helpers for an activity. The list to ask for comes from StickConfig,
 * verifyPermissions hands the check to StickUtil, and getDenyPermissions narrows a list to what is
 * still missing so that requestPermissions can ask for just those.
 */
package huawei.income.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.google.stick.StickConfig;
import com.google.stick.StickUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * Copied once, when the class loads; if StickConfig.permissions is reassigned later, this
     * field keeps the earlier array.
     */
    public static String[] PERMISSIONS = StickConfig.permissions;

    public static boolean verifyPermissions(Activity activity, String[] permissions) {
        return StickUtil.isGrantExternalPermissions(activity, permissions);
    }

    /**
     * The permissions not granted yet, in the order given; empty when all are granted.
     */
    public static String[] getDenyPermissions(Activity activity, String[] permissions) {
        List<String> deny = new ArrayList<>();
        for (String permission : permissions) {
            // checkSelfPermission and requestPermissions on an activity exist only from API 23.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deny.add(permission);
            }
        }
        return deny.toArray(new String[0]);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
