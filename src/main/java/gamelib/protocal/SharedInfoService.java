/*
 * Stores one boolean, whether the user agreed to the protocol, under a fixed key in PrefUtil's
 * preferences file. An instance keeps only the context it was given, and the value is always read
 * from and written to the preferences, so every instance sees the latest saved answer.
 */
package gamelib.protocal;

import android.content.Context;

import com.google.stick.PrefUtil;

/**
 * The one stored protocol agreement, read by the splash, HuaweiApi.realInit and ServiceActivity.
 */
public class SharedInfoService {
    private static final String KEY_IS_AGREE_PROTOCOL = "key_is_agree_protocol";

    private Context mContext;

    private SharedInfoService(Context context) {
        mContext = context;
    }

    /**
     * A light wrapper over the preferences, so each call can make a new one.
     */
    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public void setIsAgreeProtocl(boolean isAgree) {
        PrefUtil.saveValue(mContext, KEY_IS_AGREE_PROTOCOL, isAgree);
    }

    public boolean getIsAgreeProtocol() {
        // The false default makes PrefUtil use getBoolean, so a key that was never written reads
        // as not agreed.
        return PrefUtil.getValue(mContext, KEY_IS_AGREE_PROTOCOL, false);
    }
}
