// Stand-in for Tag Manager's default pixel sender (sends a GET to the URL off the main thread), under the name the copied code uses.
package app.core;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class DefaultPixelSender implements PixelSender {
    public void sendPixel(String url, Map<String, String> headers, String onSuccess, String onFailure, Object extra) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (headers != null) {
                    for (Map.Entry<String, String> e : headers.entrySet()) {
                        connection.setRequestProperty(e.getKey(), e.getValue());
                    }
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception ignored) {
            }
        }).start();
    }
}
