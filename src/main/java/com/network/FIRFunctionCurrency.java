/*
 * Sends a GET request to a fixed currency endpoint through libGDX networking and reports to the
 * Response callback: completed with the parsed JSON on a 200 reply, otherwise failed on another
 * status, a read or parse error, a transport error or cancellation.
 */
package com.network;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Gets currency data as JSON
 */
public class FIRFunctionCurrency {

    private static final String CURRENCY_URL =
            "https://currency.example/getCurrency";

    public static void get(Response callback) {
        Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
        httpRequest.setUrl(CURRENCY_URL);

        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            // libGDX passes an exception thrown by completed on to failed(Throwable); this keeps
            // it from reporting a second outcome.
            private boolean answered;

            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                // Only status 200 counts as success, so a 204 or 304 reply goes to failed without
                // its body being read.
                if (httpResponse.getStatus().getStatusCode() == 200) {
                    final String resultAsString;
                    final JsonValue jsonValue;
                    // Only reading and parsing are guarded here; completed runs outside the try,
                    // so an exception from the callback is not reported as a parse failure.
                    try {
                        resultAsString = httpResponse.getResultAsString();
                        JsonReader jsonReader = new JsonReader();
                        jsonValue = jsonReader.parse(resultAsString);
                    } catch (Exception exception) {
                        callback.failed();
                        return;
                    }
                    // Set before completed runs, so if completed throws, the failed override sees
                    // the flag and stays silent.
                    answered = true;
                    callback.completed(jsonValue);
                } else {
                    callback.failed();
                }
            }

            @Override
            public void failed(Throwable t) {
                if (!answered) callback.failed();
            }

            @Override
            public void cancelled() {
                callback.failed();
            }
        });
    }

    public interface Response {
        void failed();

        void completed(JsonValue jsonValue);
    }

}
