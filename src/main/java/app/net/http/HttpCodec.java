package app.net.http;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Sink;

/** Encodes HTTP requests and decodes HTTP responses. */
public interface HttpCodec {
    /** Returns a sink where the request body can be streamed. */
    Sink createRequestBody(Request request, long contentLength);

    /** Writes the request headers. */
    void writeRequestHeaders(Request request) throws IOException;

    /**
     * Sends buffered request bytes now, so the server can answer an Expect: 100-continue before
     * the body is written.
     */
    void flushRequest() throws IOException;

    /**
     * Called after the request, with or without a body, has been written.
     */
    void finishRequest() throws IOException;

    /**
     * Reads the response headers.
     *
     * @param expectContinue when true, null may be returned.
     */
    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    /**
     * Supplies the body stream for a response built from readResponseHeaders.
     */
    ResponseBody openResponseBody(Response response) throws IOException;

    /** Cancels this stream. */
    void cancel();
}
