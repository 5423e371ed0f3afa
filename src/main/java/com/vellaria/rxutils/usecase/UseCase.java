package com.vellaria.rxutils.usecase;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import com.vellaria.rxutils.usecase.executor.PostExecutionThread;
import com.vellaria.rxutils.usecase.executor.TaskExecutor;

/**
 * 表示执行任务的抽象类：在 threadExecutor 上运行任务，在 postExecutionThread 提供的 Scheduler 上通知结果；
 * 订阅产生的 Disposable 保存在内部，不暴露给调用者，只提供 dispose() 方法让调用者操作。
 */
public abstract class UseCase<T, Params> {

    /**
     * 执行任务的线程池
     */
    private final TaskExecutor threadExecutor;
    /**
     * 后执行者，提供接收结果的 Scheduler
     */
    private final PostExecutionThread postExecutionThread;
    /**
     * 保存订阅产生的 Disposable
     */
    private CompositeDisposable disposables;

    /**
     * 构造函数，传入 TaskExecutor 对象和 PostExecutionThread 对象
     */
    public UseCase(TaskExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.disposables = new CompositeDisposable();
    }

    /**
     * 构建用例的 Observable，由子类实现
     */
    protected abstract Observable<T> buildUseCaseObservable(Params params);

    /**
     * 1.判断传入的 Disposable 是否为 null，如果是就返回
     * 2.如果 d 不为 null，就添加到 disposables 中
     */
    private void addDisposable(Disposable d) {
        if (d == null) {
            return;
        }

        if (disposables == null) return;
        disposables.add(d);
    }

    /**
     * 销毁当前保存的所有订阅
     */
    public void dispose() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * 在 threadExecutor 上订阅，在 postExecutionThread 的 Scheduler 上通知结果，并保存返回的 Disposable
     */
    public void execute(DisposableObserver<T> observer, Params params) {

        if (observer == null) {
            return;
        }

        final Observable<T> observable = buildUseCaseObservable(params).subscribeOn(io.reactivex.schedulers.Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());

        addDisposable(observable.subscribeWith(observer));
    }

    /**
     * 销毁当前订阅，并换上新的 CompositeDisposable
     */

    public final void renewDisposables() {
        dispose();//直接取消当前订阅实例
        disposables = new CompositeDisposable();
    }
}
