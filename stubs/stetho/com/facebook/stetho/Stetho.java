/*
 * Stand-in for Stetho (com.facebook.stetho, not served by any registry): the debug bridge to
 * Chrome DevTools. Nothing connects to it here, so no inspector or dumpapp server is started.
 */
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {

    private Stetho() {
    }

    /** Starts no server: there is no DevTools host to talk to. */
    public static void initializeWithDefaults(Context context) {
    }
}
