package app.net.http;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.HttpMethod;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/** Writes the request to the server and reads the response. */
public final class CallServerInterceptor implements Interceptor {
    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Works only with a RealChain carrying codec, allocation and connection. Any other chain
        // type throws ClassCastException.
        RealChain realChain = (RealChain) chain;
        HttpCodec httpCodec = realChain.codec;
        RealChain.StreamAllocation streamAllocation = realChain.streamAllocation;
        Connection connection = realChain.connection;
        Request request = realChain.request;

        // Taken before the headers are written, so the recorded send time covers the whole
        // request.
        long sentRequestMillis = System.currentTimeMillis();

        httpCodec.writeRequestHeaders(request);

        Response.Builder responseBuilder = null;
        // A body is written only when the method permits one and the request actually has a body.
        if (HttpMethod.permitsRequestBody(request.method()) && request.body() != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // what we did get (such as a 4xx response) without ever transmitting the request body.
            if ("100-continue".equalsIgnoreCase(request.header("Expect"))) {
                httpCodec.flushRequest();
                responseBuilder = httpCodec.readResponseHeaders(true);
            }

            // Still null when no Expect header was sent, or when the codec returned null for it.
            // In both cases the body goes out.
            if (responseBuilder == null) {
                // Write the request body if the "Expect: 100-continue" expectation was met.
                long contentLength = request.body().contentLength();
                CountingSink requestBodyOut =
                        new CountingSink(httpCodec.createRequestBody(request, contentLength));
                BufferedSink buffer = Okio.buffer(requestBodyOut);
                request.body().writeTo(buffer);
                buffer.close();
            } else if (connection.protocol() != Protocol.HTTP_2 && connection.protocol() != Protocol.H2_PRIOR_KNOWLEDGE) {
                // The "Expect: 100-continue" expectation wasn't met, so the body is not sent.
                streamAllocation.noNewStreams();
            }
        }

        // Runs whether or not the body was withheld, and before any non-continue response headers
        // are read.
        httpCodec.finishRequest();

        if (responseBuilder == null) {
            responseBuilder = httpCodec.readResponseHeaders(false);
        }

        responseBuilder.request(request);
        responseBuilder.handshake(streamAllocation.connection().handshake());
        responseBuilder.sentRequestAtMillis(sentRequestMillis);
        responseBuilder.receivedResponseAtMillis(System.currentTimeMillis());
        Response response = responseBuilder.build();

        int code = response.code();
        // A 100 can still arrive here when the body was sent without waiting. The real status
        // follows it, so headers and timestamps are read again.
        if (code == 100) {
            // A 100 response: read the actual response headers again.
            Response.Builder retryBuilder = httpCodec.readResponseHeaders(false);
            retryBuilder.request(request);
            retryBuilder.handshake(streamAllocation.connection().handshake());
            retryBuilder.sentRequestAtMillis(sentRequestMillis);
            retryBuilder.receivedResponseAtMillis(System.currentTimeMillis());
            response = retryBuilder.build();

            code = response.code();
        }

        // Only WebSocket calls treat 101 as an upgrade. On other calls a 101 gets a normal
        // response body.
        if (forWebSocket && code == 101) {
            // Web socket upgrade: a placeholder body is used instead of reading one.
            Response.Builder builder = response.newBuilder();
            builder.body(Util.EMPTY_RESPONSE);
            response = builder.build();
        } else {
            Response.Builder builder = response.newBuilder();
            builder.body(httpCodec.openResponseBody(response));
            response = builder.build();
        }

        // Checked on both request and response headers. Either side asking to close is enough.
        if ("close".equalsIgnoreCase(response.request().header("Connection"))
                || "close".equalsIgnoreCase(response.header("Connection"))) {
            streamAllocation.noNewStreams();
        }

        // 204 and 205 carry no content, so a positive length is rejected. An unknown length of -1
        // passes.
        if ((code == 204 || code == 205) && response.body().contentLength() > 0) {
            throw new ProtocolException(
                    "HTTP " + code + " had non-zero Content-Length: " + response.body().contentLength());
        }

        return response;
    }

    /** Counts the bytes written through it. */
    public static final class CountingSink extends ForwardingSink {
        /**
         * Never reset. It counts every byte passed to write since construction.
         */
        public long bytesWritten;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        /**
         * Counted only after the delegate write returns, so a write that throws adds nothing.
         */
        @Override public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
        }
    }
}
