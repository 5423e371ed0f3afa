/*
 * Starts a local ChatServer once for the class and points the app.base.url property at it, then
 * sends a chat message through ChatRepository and checks that it fails while the request is being
 * signed. The server's request count, read before and after, shows that no request reached it.
 */
package com.welvavik.pressure.bp.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quametix.common.AppConfig;
import com.welvavik.pressure.bp.TestApp;
import com.quametix.common.http.beans.BaseResponse;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import chatserver.ChatServer;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ChatRepositoryTest {
    private static ChatServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ChatServer(0);
        server.start();
        System.setProperty("app.base.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property keeps the local address from reaching other test classes run in
        // the same JVM.
        System.clearProperty("app.base.url");
    }

    @Test
    public void sendChatStopsAtTheTokenWhoseSigningKeyIsHidden() throws Exception {
        // App.onCreate returns at its main-process check (a hidden process name) before its AppConfig.init.
        AppConfig.init(RuntimeEnvironment.getApplication());
        int before = server.getRequestCount();

        TestObserver<BaseResponse<String>> result = ChatRepository.getInstance()
                .sendChat(new JSONObject().put("message", "Is 120/80 normal?")).test();

        // Waits at most 20 seconds; awaitTerminalEvent returns false if neither error nor
        // completion arrived by then.
        assertTrue(result.awaitTerminalEvent(20, TimeUnit.SECONDS));
        // AuthInterceptor signs its JWT with a hidden (empty) key, which JJWT refuses before any header is set.
        result.assertError(IllegalArgumentException.class);
        result.assertError(e -> e.getMessage().contains("secret key byte array cannot be null or empty"));
        // An unchanged count means the failure happened before any request was sent.
        assertEquals(before, server.getRequestCount());
    }
}
