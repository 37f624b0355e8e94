/*
 * Starts a JDK HttpServer on a free loopback port. Its one handler records the request body in
 * received and answers with the status and body last stored in status and answer. post stores
 * those two values, calls HttpUtil.post with a Criteria bean and a DranezaHttpResponseHandler,
 * then pumps the main looper until one of the three callbacks has written its line into outcome.
 * The tests read received to see what was sent and outcome to see which callback ran.
 */
package com.welmenix.bocaf.source.net.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/** HttpUtil.post's body and how DranezaHttpResponseHandler sorts the answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUtilTest {

    /** A request bean: only its own non-null String fields go out. */
    static class Criteria {
        /**
         * Only the two set String fields appear in the request body. The null unset field and the
         * int count are left out, as the two-key check shows.
         */
        private String enrandom = "R1";
        private String randomid = "ID9";
        private String unset;
        private int count = 3;
    }

    /**
     * Target type for the reply body; the random key of a successful answer lands in random.
     */
    public static class Answer {
        String random;
    }

    private HttpServer server;
    private String url;
    /**
     * Reply status and body that the handler sends for the next request.
     */
    private int status;
    private String answer;
    /**
     * received holds the last request body seen by the handler. outcome holds one line from the
     * callback that ran, or null until one has run.
     */
    private String received;
    private String outcome;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                received = read(ex.getRequestBody());
                byte[] body = answer.getBytes("UTF-8");
                // The length passed is in bytes, not characters, because Chinese text takes more
                // than one byte in UTF-8.
                ex.sendResponseHeaders(status, body.length);
                OutputStream out = ex.getResponseBody();
                out.write(body);
                // Closing the response body completes the exchange for the client.
                out.close();
            }
        });
        server.start();
        // The handler is mounted at "/", so any path, including this one, reaches it.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/urlGetTrdNum";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        int b;
        // Reads one byte at a time until end of stream and decodes as UTF-8 only once all bytes
        // are in, so multi-byte characters are never split.
        while ((b = in.read()) != -1) {
            bout.write(b);
        }
        return bout.toString("UTF-8");
    }

    /** Posts, then runs the main looper until the handler has reported. */
    private void post(int status, String answer) throws Exception {
        this.status = status;
        this.answer = answer;
        // Resetting outcome makes the wait loop below wait for this call's callback rather than
        // stop on the previous call's line.
        outcome = null;
        HttpUtil.post(RuntimeEnvironment.getApplication(), url, null, new Criteria(),
                new DranezaHttpResponseHandler<Answer>(Answer.class) {
                    @Override
                    public void onSuccess(int code, Header[] headers, String body, Answer json) {
                        outcome = "success " + json.random;
                    }

                    @Override
                    public void onError(int code, Header[] headers, String body, ResponseError error) {
                        outcome = "error " + error.getMsgcde() + " " + error.getRtnmsg();
                    }

                    @Override
                    public void onFailure(int code, Header[] headers, String body, Throwable e) {
                        outcome = "failure " + code;
                    }
                });
        // Runs up to 500 rounds of 10 ms, about five seconds. If no callback arrives, the loop
        // just ends and the following assertion fails on a null outcome.
        for (int i = 0; i < 500 && outcome == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void sendsTheBeansStringFields() throws Exception {
        post(200, "{\"random\":\"42\"}");
        JSONObject body = new JSONObject(received);
        // Exactly two keys prove that the null and non-String fields were not sent.
        assertEquals(2, body.length());
        assertEquals("R1", body.getString("enrandom"));
        assertEquals("ID9", body.getString("randomid"));
        assertEquals("success 42", outcome);
    }

    @Test
    public void sortsErrorEnvelopeAndFailure() throws Exception {
        // A 200 reply with code ASR-000101 goes to onError, and ASR-000000 with a random key goes
        // to onSuccess. A 500 reply goes to onFailure, and so does a 200 reply that is not JSON,
        // each with its status code.
        post(200, "{\"msgcde\":\"ASR-000101\",\"rtnmsg\":\"用户名或密码错误\"}");
        assertEquals("error ASR-000101 用户名或密码错误", outcome);
        post(200, "{\"msgcde\":\"ASR-000000\",\"rtnmsg\":\"登录成功\",\"random\":\"7\"}");
        assertEquals("success 7", outcome);
        post(500, "{}");
        assertEquals("failure 500", outcome);
        post(200, "not json");
        assertEquals("failure 200", outcome);
    }
}
