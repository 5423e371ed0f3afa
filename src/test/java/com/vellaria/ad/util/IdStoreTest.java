/*
 * Checks that IdStore returns the most recently written id, even after an earlier id was already
 * read.
 */
package com.vellaria.ad.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdStoreTest {

    @Test
    public void anIdSetAfterItWasReadIsTheOneReadNext() {
        Application app = RuntimeEnvironment.getApplication();
        IdStore.setUniqueId(app, "first");
        assertEquals("first", IdStore.getUniqueId(app));
        // Overwrites the id after it was read; if the first read's value were kept, the next
        // assertion would fail.
        IdStore.setUniqueId(app, "second");
        assertEquals("second", IdStore.getUniqueId(app));
    }
}
