package app.net.http;

import eb.z_2;

import java.io.IOException;

import ua.a0_2;
import ua.c0_2;
import ua.d0_2;

/** Encodes HTTP requests and decodes HTTP responses. */
public interface HttpCodec {
    /** Returns a sink where the request body can be streamed. */
    z_2 createRequestBody(a0_2 request, long contentLength);

    /** Writes the request headers. */
    void writeRequestHeaders(a0_2 request) throws IOException;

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
    c0_2.a_2 readResponseHeaders(boolean expectContinue) throws IOException;

    /**
     * Supplies the body stream for a response built from readResponseHeaders.
     */
    d0_2 openResponseBody(c0_2 response) throws IOException;

    /** Cancels this stream. */
    void cancel();
}
