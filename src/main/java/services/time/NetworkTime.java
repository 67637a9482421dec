package services.time;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.bradario.dungeon.util.TimeFormat;

/**
 * Gets the current time from the date header of a Google response
 */
public class NetworkTime {
    /**
     * The system property dungeon.timeUrl points the request at another server (one on this
     * machine where Google can't be reached); any HTTP server's date header serves.
     */
    private static String GOOGLE_TIME_URL = System.getProperty("dungeon.timeUrl", "https://google.com/");
    private static String DATE = "date";

    /**
     * Null-safe so callers can pass a request that was never started.
     */
    public static void cancel(Net.HttpRequest httpRequest) {
        if (httpRequest != null) {
            Gdx.net.cancelHttpRequest(httpRequest);
        }
    }

    /**
     * The returned request is the handle for cancel(). Every outcome is posted to the application
     * thread via postRunnable.
     */
    public static Net.HttpRequest request(TimerListener callback) {
        Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
        httpRequest.setUrl(GOOGLE_TIME_URL);

        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                String dateHTTP = httpResponse.getHeader(DATE);
                // The status code is never checked; any response carrying a date header is treated
                // as a valid time.
                if (dateHTTP != null) {
                    // Parsed on the application thread: TimeFormat's one formatter is not thread-safe.
                    Gdx.app.postRunnable(() -> complete(callback, TimeFormat.parseHttpDate(dateHTTP)));
                } else {
                    Gdx.app.postRunnable(callback::onFailure);
                }
            }

            private void complete(TimerListener response, long time) {
                response.onTime(time);
            }

            @Override
            public void failed(Throwable t) {
                Gdx.app.postRunnable(callback::onFailure);
            }

            @Override
            public void cancelled() {
                Gdx.app.postRunnable(callback::onFailure);
            }
        });


        return httpRequest;
    }


    public interface TimerListener {
        void onFailure();

        void onTime(long time);
    }

}
