/*
 * Stand-in for MobSDK (com.mob, not served by any registry; a share and statistics host that
 * cannot run here): keeps the user's privacy consent and the context it is started with; nothing
 * is collected or sent.
 */
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static volatile Boolean policyGranted;
    private static volatile Context context;

    private MobSDK() {
    }

    /** The user's answer to the privacy policy, which the SDK needs before it may start. */
    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
