/*
 * One transformer class for every RxJava 2 type. Each apply overload wraps the upstream in
 * subscribeOn and then observeOn, skipping a step when its Scheduler is null. Most factories give
 * the same pairing: subscribe on the io pool and deliver on the Android main thread, so work runs
 * in the background and results arrive on the UI thread. ioThread and mainThread set only one
 * side. Use it through compose(), for example single.compose(RxTransformers.applySchedulers()).
 */
package com.vellaria.rxutils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * 线程切换：在 io 线程订阅，在主线程接收结果；可用于 Observable、Flowable、Single、Maybe、Completable 的 compose()
 */
public final class RxTransformers<T> implements ObservableTransformer<T, T>, FlowableTransformer<T, T>,
        SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

    /**
     * null leaves the upstream's subscription thread as it is.
     */
    private final Scheduler subscribeOn;
    /**
     * null lets items arrive on whatever thread emits them.
     */
    private final Scheduler observeOn;

    private RxTransformers(Scheduler subscribeOn, Scheduler observeOn) {
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    /** io 线程订阅，主线程接收 */
    public static <T> RxTransformers<T> applySchedulers() {
        return new RxTransformers<>(Schedulers.io(), AndroidSchedulers.mainThread());
    }

    /**
     * This factory and the others down to standard() only call applySchedulers, so all give the
     * same io/main pairing.
     */
    public static <T> RxTransformers<T> defaultTransformer() {
        return applySchedulers();
    }

    public static <T> RxTransformers<T> ioToMain() {
        return applySchedulers();
    }

    public static <T> RxTransformers<T> apply() {
        return applySchedulers();
    }

    public static <T> RxTransformers<T> applyTransformer() {
        return applySchedulers();
    }

    public static <T> RxTransformers<T> observableTransformer() {
        return applySchedulers();
    }

    public static <T> RxTransformers<T> schedulers() {
        return applySchedulers();
    }

    public static <T> RxTransformers<T> transformer() {
        return applySchedulers();
    }

    public static <T> RxTransformers<T> composeTransformer() {
        return applySchedulers();
    }

    public static <T> RxTransformers<T> standard() {
        return applySchedulers();
    }

    /** 只在 io 线程订阅 */
    public static <T> RxTransformers<T> ioThread() {
        // Without observeOn, results arrive on the io thread, or on whatever thread the source
        // emits on.
        return new RxTransformers<>(Schedulers.io(), null);
    }

    /** 只在主线程接收 */
    public static <T> RxTransformers<T> mainThread() {
        // Sets only observeOn, so subscription work runs on the subscribing thread unless the
        // upstream moves it.
        return new RxTransformers<>(null, AndroidSchedulers.mainThread());
    }

    /**
     * Where subscribeOn sits in the chain does not change the subscription thread. observeOn has
     * to come last so that everything downstream of this point is delivered on its Scheduler.
     */
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        Observable<T> o = subscribeOn == null ? upstream : upstream.subscribeOn(subscribeOn);
        return observeOn == null ? o : o.observeOn(observeOn);
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        Flowable<T> o = subscribeOn == null ? upstream : upstream.subscribeOn(subscribeOn);
        return observeOn == null ? o : o.observeOn(observeOn);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        Single<T> o = subscribeOn == null ? upstream : upstream.subscribeOn(subscribeOn);
        return observeOn == null ? o : o.observeOn(observeOn);
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        Maybe<T> o = subscribeOn == null ? upstream : upstream.subscribeOn(subscribeOn);
        return observeOn == null ? o : o.observeOn(observeOn);
    }

    /**
     * A Completable carries no items, so observeOn here only moves the completion or error signal
     * to the chosen thread.
     */
    @Override
    public CompletableSource apply(Completable upstream) {
        Completable o = subscribeOn == null ? upstream : upstream.subscribeOn(subscribeOn);
        return observeOn == null ? o : o.observeOn(observeOn);
    }
}
