/*
 * Tests the RxTransformers scheduler helper and RxBus filtering by type, under Robolectric, where
 * main-thread work runs when the test idles the main looper.
 */
package com.vellaria.rxutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxUtilsTest {

    @Test
    public void applySchedulersWorksOffTheMainThreadAndDeliversOnIt() throws Exception {
        Thread main = Thread.currentThread();
        // One-element arrays let the lambdas record the threads they ran on.
        Thread[] worker = new Thread[1];
        Thread[] receiver = new Thread[1];
        Observable.fromCallable(() -> worker[0] = Thread.currentThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(t -> receiver[0] = Thread.currentThread());
        // Polls up to 100 times, 20 ms apart, about 2 s in all, idling the looper so the delivery
        // posted to the main thread can run.
        for (int i = 0; i < 100 && receiver[0] == null; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The callable ran on a worker thread, and its result reached the subscriber on the test's
        // own thread.
        assertNotSame(main, worker[0]);
        assertSame(main, receiver[0]);
    }

    @Test
    public void busDeliversAnEventToSubscribersOfItsTypeOnly() {
        List<Object> strings = new ArrayList<>();
        List<Object> numbers = new ArrayList<>();
        RxBus.getInstance().toObservable(String.class).subscribe(strings::add);
        RxBus.getDefault().ofType(Integer.class).subscribe(numbers::add);
        RxBus.getInstance().post("ready");
        // Delivery happens without idling the looper, and the Integer subscriber receives nothing
        // from a String post.
        assertEquals(1, strings.size());
        assertEquals(0, numbers.size());
    }
}
