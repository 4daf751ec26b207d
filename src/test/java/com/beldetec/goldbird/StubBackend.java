package com.beldetec.goldbird;

import com.beldetec.goldbird.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in for the app under Robolectric: one StubServer per sandbox, on the port
 * that the app's api.baseIp names (both set by the pom). Call it from @BeforeClass, before the
 * application starts.
 */
public final class StubBackend {

    private static StubServer server;

    private StubBackend() {
    }

    public static synchronized StubServer get() throws IOException {
        if (server == null) {
            server = StubServer.start(Integer.getInteger("server.port"));
        }
        return server;
    }

    /** Runs the main looper until the condition holds: replies come from OkHttp's threads. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
