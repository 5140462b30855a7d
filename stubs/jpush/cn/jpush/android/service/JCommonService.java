/*
 * Stand-in for JPush's JCommonService (cn.jpush.android, not served by any registry; a push host
 * that cannot run here): the service the SDK keeps its connection in. There is no push server, so
 * it holds no connection and nothing binds to it.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
