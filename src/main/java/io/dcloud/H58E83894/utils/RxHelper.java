package io.dcloud.H58E83894.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Timer Observables; all of them emit on the main thread.
 */
public class RxHelper {

    /**
     * Counts down: emits time at once, then one less each second, and completes after 0. For
     * example countDown(3) emits 3, 2, 1, 0.
     */
    public static Observable<Integer> countDown(int time) {
        final int count = Math.max(time, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(passed -> count - passed.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Counts up: emits the seconds passed, 1, 2, 3 and so on, each second; it never completes by
     * itself.
     */
    public static Observable<Long> time() {
        return Observable.interval(1, 1, TimeUnit.SECONDS)
                .map(passed -> passed + 1)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits once after millis milliseconds.
     */
    public static Observable<Integer> delay(int millis) {
        return Observable.timer(millis, TimeUnit.MILLISECONDS)
                .map(zero -> 0)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
