/*
 * Rewrites OkHttp traffic in one of two ways chosen by variant. Variant 0 sets a User-Agent header
 * on each request, built from the http.agent system property. Any other variant lets the request
 * through and, when the response is not 2xx, replaces its status message with a user-facing
 * message parsed from the JSON error body. Instances hold only variant, so the two shared statics
 * can sit in any client chain.
 */
package app.api2;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import me.lannelor.data.model.LannelorResponse;
import network.NetworkConfig;

public final class ApiInterceptor implements Interceptor {

    // 0 sets the User-Agent header, any other value rewrites the message of failed responses
    public final int variant;

    public ApiInterceptor(int variant) {
        this.variant = variant;
    }

    public static final ApiInterceptor userAgent = new ApiInterceptor(0),
            errorMessage = new ApiInterceptor(1);

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        switch (variant) {
            case 0:
                Request request = chain.request();
                Objects.requireNonNull(request);
                Request.Builder builder = request.newBuilder();

                String userAgent = System.getProperty("http.agent");

                if (userAgent != null) {
                    // Strips every character outside 0x00–0x7F. A property made only of such
                    // characters becomes empty, then falls back to the default agent below.
                    userAgent = userAgent.replaceAll("[^\\x00-\\x7F]", "");
                }

                if (userAgent == null || userAgent.length() == 0) {
                    userAgent = "Android-Agent";
                }

                builder.header("User-Agent", userAgent);

                return chain.proceed(builder.build());
            default:
                int mode = NetworkConfig.defaultMode;
                Response response = chain.proceed(chain.request());

                if (!response.isSuccessful()) {
                    ResponseBody body = response.body();
                    // string() consumes the body, so the response is rebuilt below with a fresh
                    // body holding the same text and content type.
                    String string = body == null ? null : body.string();
                    if (string == null) string = "";

                    Response.Builder outerBuilder = response.newBuilder();
                    outerBuilder.code(response.code());
                    outerBuilder.body(ResponseBody.create(body == null ? null :
                            body.contentType(), string));

                    try {
                        me.lannelor.data.model.Error error = new Gson().fromJson(string, LannelorResponse.class)
                                .getError();
                        String message = error == null ? "به مشکل خوردیم" :
                                error.getErrorUserMessage();

                        if (message == null) message = "به مشکل خوردیم";

                        outerBuilder.message(message);
                        return outerBuilder.build();
                    } catch (Exception ex) {
                        // Malformed JSON, or an empty body that makes fromJson return null so
                        // getError throws, ends here; the rebuilt response keeps its original
                        // status message.
                        return outerBuilder.build();
                    }
                } return response;
        }
    }
}
