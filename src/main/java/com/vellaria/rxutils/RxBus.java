/*
 * Process-wide event bus over one PublishSubject. post pushes an event, and each subscriber gets
 * only the events of the class it asked for.
 */
package com.vellaria.rxutils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：post 的事件只送达订阅了该类型的订阅者
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * toSerialized lets several threads post at once without breaking the Observable contract. A
     * PublishSubject replays nothing, so events posted before a subscription are lost to it.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * toObservable and ofType behave the same, and both also pass subclasses of eventType.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public <T> Observable<T> ofType(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
