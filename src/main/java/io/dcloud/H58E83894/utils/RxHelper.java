package io.dcloud.H58E83894.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 计时用的 Observable，结果都在主线程上发出。
 */
public class RxHelper {

    /**
     * 倒计时：立刻发出 time，之后每秒减一，发出 0 后结束。如 countDown(3) 依次发 3、2、1、0。
     */
    public static Observable<Integer> countDown(int time) {
        final int count = Math.max(time, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(passed -> count - passed.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 正计时：每秒发出已经过的秒数 1、2、3……，不会自己结束
     */
    public static Observable<Long> time() {
        return Observable.interval(1, 1, TimeUnit.SECONDS)
                .map(passed -> passed + 1)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 延迟 millis 毫秒后发出一次
     */
    public static Observable<Integer> delay(int millis) {
        return Observable.timer(millis, TimeUnit.MILLISECONDS)
                .map(zero -> 0)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
