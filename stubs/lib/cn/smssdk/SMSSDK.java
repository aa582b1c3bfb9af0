// Stand-in for SMSSDK (cn.smssdk.SMSSDK): codes are issued and checked by the SMS service at the
// setting ifigure.smsServer (GET send?phone=P, GET verify?phone=P&code=C). Results reach every
// registered EventHandler on a background thread; the app's handlers post to the UI themselves.
package cn.smssdk;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /** The template code is the SMS service's own business; it is not sent. */
    public static void getVerificationCode(String tempCode, String country, String phone) {
        request(EVENT_GET_VERIFICATION_CODE, country, phone, "send?phone=" + encode(phone));
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        request(EVENT_SUBMIT_VERIFICATION_CODE, country, phone,
                "verify?phone=" + encode(phone) + "&code=" + encode(code));
    }

    private static void request(int event, String country, String phone, String path) {
        new Thread(() -> {
            int result;
            Object data;
            String server = System.getProperty("ifigure.smsServer");
            // SMSSDK uses its own service; here a missing or empty setting fails every request
            // with RESULT_ERROR and status -1, without a network call.
            if (server == null || server.isEmpty()) {
                result = RESULT_ERROR;
                data = new Throwable(error(-1, "SMS service not set (ifigure.smsServer)"));
            } else {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(server + path).openConnection();
                    int status = conn.getResponseCode();
                    if (status == HttpURLConnection.HTTP_OK) {
                        read(conn.getInputStream());
                        // Both events get this phone and country map here, while SMSSDK passes a
                        // map only for a submitted code and a Boolean for a requested one.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("phone", phone);
                        map.put("country", country);
                        result = RESULT_COMPLETE;
                        data = map;
                    } else {
                        String body = read(conn.getErrorStream());
                        result = RESULT_ERROR;
                        data = new Throwable(body.isEmpty() ? error(status, "HTTP " + status) : body);
                    }
                    conn.disconnect();
                } catch (IOException e) {
                    result = RESULT_ERROR;
                    data = new Throwable(error(-1, "SMS service unreachable: " + e.getMessage()), e);
                }
            }
            for (EventHandler handler : handlers) {
                handler.afterEvent(event, result, data);
            }
        }).start();
    }

    private static String error(int status, String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("detail", detail);
        return o.toString();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
