/*
 * Provides one lazily created shared instance whose four callbacks only log the JPushMessage they
 * receive under one tag; nothing is stored, retried or returned to the caller.
 */
package io.dcloud.H58E83894.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.blankj.utilcode.util.LogUtils;

/**
 * Handles the results of JPush's tag, alias and mobile number settings.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    /**
     * volatile makes sure the double-checked locking below never hands another thread a partly
     * built instance.
     */
    private static volatile TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    /**
     * The first check skips the lock once the instance exists; the second, inside the lock, stops
     * two threads that both saw null from each creating one.
     */
    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.dTag(TAG, "tag 操作结果: " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.dTag(TAG, "tag 查询结果: " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.dTag(TAG, "alias 操作结果: " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.dTag(TAG, "手机号 操作结果: " + jPushMessage);
    }
}
