package brasalin.asycuda;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

/**
 * The device and server around a test: the employee2 row that registers the device, the test's own
 * answers on the app's server address (localhost:8080), and waiting on the app's background work.
 */
final class TestDevice {

	/** Writes the employee2 row whose firstName holds the device's id. */
	static void register(String deviceId) {
		SecondaryEmployeeDbHelper helper = new SecondaryEmployeeDbHelper(RuntimeEnvironment.getApplication());
		// The device id goes in the first field with the others blank; setPending must come before
		// insertPending writes the row.
		helper.setPending(deviceId, "", "");
		helper.insertPending(helper.getWritableDatabase());
	}

	/** Serves each path with its body, given in pairs. */
	static HttpServer serve(String... pathsAndBodies) throws IOException {
		// The port is fixed, so only one server can run at a time and each must be stopped before
		// the next is served.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
		for (int i = 0; i < pathsAndBodies.length; i += 2) {
			// The content length is the UTF-8 byte count, not the string length.
			final byte[] body = pathsAndBodies[i + 1].getBytes("UTF-8");
			server.createContext(pathsAndBodies[i], exchange -> {
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
		}
		server.start();
		return server;
	}

	/** Runs the main looper until the condition holds, while background threads do their work. */
	static void idleUntil(Callable<Boolean> condition) throws Exception {
		// At most 1000 rounds of 10 ms, about 10 seconds; sleeping lets background threads run,
		// and idle runs what they post to the main thread.
		for (int i = 0; i < 1000 && !condition.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A timeout fails here instead of returning quietly.
		assertTrue(condition.call());
	}
}
