package io.dcloud.H58E83894.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An event bus by tag: a posted value goes only to the subscribers registered with the same tag.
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
     * Subscribes to the events of tag. When done, call unregister with the same tag and the
     * Observable returned.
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
     * Sends content to every subscriber of tag.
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
     * The same with the value first and the tag second, e.g. post(true, "RESUME_SYNC_USER_DATA").
     */
    public void post(boolean content, String tag) {
        post((Object) tag, content);
    }
}
