package io.dcloud.H58E83894.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 按标签分发的事件总线：post 的值只送给用同一标签 register 的订阅者。
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Map<Object, List<Subject<Object>>> subjects = new ConcurrentHashMap<>();

    private RxBus() {
    }

    public static RxBus get() {
        return INSTANCE;
    }

    /**
     * 订阅 tag 上的事件。不用时以同一 tag 和返回的 Observable 调 unregister。
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag, Class<T> clazz) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            subjects.put(tag, list);
        }
        Subject<Object> subject = PublishSubject.create().toSerialized();
        list.add(subject);
        return (Observable<T>) (Observable<?>) subject;
    }

    public void unregister(Object tag, Observable<?> observable) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list == null) {
            return;
        }
        list.remove(observable);
        if (observable instanceof Subject) {
            ((Subject<?>) observable).onComplete();
        }
        if (list.isEmpty()) {
            subjects.remove(tag);
        }
    }

    /**
     * 把 content 发给 tag 的所有订阅者
     */
    public void post(Object tag, Object content) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list == null) {
            return;
        }
        for (Subject<Object> subject : list) {
            subject.onNext(content);
        }
    }

    /**
     * 值在前、标签在后的写法，如 post(true, "RESUME_SYNC_USER_DATA")
     */
    public void post(boolean content, String tag) {
        post((Object) tag, content);
    }
}
