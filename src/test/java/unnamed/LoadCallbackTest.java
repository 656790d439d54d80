/*
 * Runs a local HTTP server and has LoadCallback fetch a text and an image from it, each result
 * arriving through the matching callback method, which the test collects in a queue. A last text
 * request goes to the stopped server and still gets a text callback, with an empty string.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import main.Host;

public class LoadCallbackTest {

    @Test
    public void downloadsTextAndImagesOverHttp() throws Exception {
        Host.phone();
        // Port 0 lets the system pick a free port, read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] body;
                // /motor.png serves the bytes of the motor image resource; every other path serves
                // the text steam.
                if (exchange.getRequestURI().getPath().equals("/motor.png")) {
                    InputStream in = getClass().getResourceAsStream("/image/motor1.png");
                    body = new byte[in.available()];
                    in.read(body);
                } else {
                    body = "steam".getBytes("US-ASCII");
                }
                // The length sent is the body's byte count, so the client knows where the reply
                // ends.
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        // Capacity 3 holds the three results the test expects; each poll waits up to 5 seconds for
        // one.
        final BlockingQueue loaded = new ArrayBlockingQueue(3);
        LoadCallback callback = new LoadCallback() {
            public void onTextLoaded(String text) {
                loaded.add(text);
            }

            public void onImageLoaded(Image image) {
                loaded.add(image);
            }
        };
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            callback.loadText(url + "/text.txt");
            assertEquals("steam", loaded.poll(5, TimeUnit.SECONDS));
            callback.loadImage(url + "/motor.png");
            assertEquals(22, ((Image) loaded.poll(5, TimeUnit.SECONDS)).getWidth());
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails; the request
            // after this meets no listener.
            server.stop(0);
        }
        // Nothing listens now: the text callback still comes, with nothing read.
        callback.loadText(url + "/text.txt");
        assertEquals("", loaded.poll(5, TimeUnit.SECONDS));
    }
}
