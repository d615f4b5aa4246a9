package app.net.http;

import eb.k_2;
import eb.z_2;

import java.io.IOException;
import java.net.ProtocolException;

import ua.a0_2;
import ua.c0_2;
import ua.u_2;

/** Writes the request to the server and reads the response. */
public final class CallServerInterceptor implements u_2 {
    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public c0_2 a(u_2.a_2 chain) throws IOException {
        // Works only with a RealChain carrying codec, allocation and connection. Any other chain
        // type throws ClassCastException.
        RealChain realChain = (RealChain) chain;
        HttpCodec httpCodec = realChain.codec;
        okhttp3.internal.connection.e_2 streamAllocation = realChain.streamAllocation;
        okhttp3.internal.connection.c_2 connection = realChain.connection;
        a0_2 request = realChain.request;

        // Taken before the headers are written, so the recorded send time covers the whole
        // request.
        long sentRequestMillis = System.currentTimeMillis();

        httpCodec.writeRequestHeaders(request);

        c0_2.a_2 responseBuilder = null;
        // A body is written only when the method permits one and the request actually has a body.
        if (com.squareup.moshi.u_2.x(request.b) && request.d != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // what we did get (such as a 4xx response) without ever transmitting the request body.
            if ("100-continue".equalsIgnoreCase(request.c.c("Expect"))) {
                httpCodec.flushRequest();
                responseBuilder = httpCodec.readResponseHeaders(true);
            }

            // Still null when no Expect header was sent, or when the codec returned null for it.
            // In both cases the body goes out.
            if (responseBuilder == null) {
                // Write the request body if the "Expect: 100-continue" expectation was met.
                long contentLength = request.d.contentLength();
                CountingSink requestBodyOut =
                        new CountingSink(httpCodec.createRequestBody(request, contentLength));
                eb.u_2 buffer = new eb.u_2(requestBodyOut);
                request.d.writeTo(buffer);
                buffer.close();
            } else if (!connection.h()) {
                // The "Expect: 100-continue" expectation wasn't met, so the body is not sent.
                streamAllocation.f();
            }
        }

        // Runs whether or not the body was withheld, and before any non-continue response headers
        // are read.
        httpCodec.finishRequest();

        if (responseBuilder == null) {
            responseBuilder = httpCodec.readResponseHeaders(false);
        }

        responseBuilder.a = request;
        responseBuilder.e_4 = streamAllocation.b().f;
        responseBuilder.k = sentRequestMillis;
        responseBuilder.l = System.currentTimeMillis();
        c0_2 response = responseBuilder.a();

        int code = response.c;
        // A 100 can still arrive here when the body was sent without waiting. The real status
        // follows it, so headers and timestamps are read again.
        if (code == 100) {
            // A 100 response: read the actual response headers again.
            c0_2.a_2 retryBuilder = httpCodec.readResponseHeaders(false);
            retryBuilder.a = request;
            retryBuilder.e_4 = streamAllocation.b().f;
            retryBuilder.k = sentRequestMillis;
            retryBuilder.l = System.currentTimeMillis();
            response = retryBuilder.a();

            code = response.c;
        }

        // Only WebSocket calls treat 101 as an upgrade. On other calls a 101 gets a normal
        // response body.
        if (forWebSocket && code == 101) {
            // Web socket upgrade: a placeholder body is used instead of reading one.
            c0_2.a_2 builder = new c0_2.a_2(response);
            builder.g = va.c_2.c;
            response = builder.a();
        } else {
            c0_2.a_2 builder = new c0_2.a_2(response);
            builder.g = httpCodec.openResponseBody(response);
            response = builder.a();
        }

        // Checked on both request and response headers. Either side asking to close is enough.
        if ("close".equalsIgnoreCase(response.a.c.c("Connection"))
                || "close".equalsIgnoreCase(response.l.c("Connection"))) {
            streamAllocation.f();
        }

        // 204 and 205 carry no content, so a positive length is rejected. An unknown length of -1
        // passes.
        if ((code == 204 || code == 205) && response.m.contentLength() > 0) {
            throw new ProtocolException(
                    "HTTP " + code + " had non-zero Content-Length: " + response.m.contentLength());
        }

        return response;
    }

    /** Counts the bytes written through it. */
    public static final class CountingSink extends k_2 {
        /**
         * Never reset. It counts every byte passed to H since construction.
         */
        public long bytesWritten;

        public CountingSink(z_2 delegate) {
            super(delegate);
        }

        /**
         * Counted only after the delegate write returns, so a write that throws adds nothing.
         */
        @Override public void H(eb.f_2 source, long byteCount) throws IOException {
            super.H(source, byteCount);
            bytesWritten += byteCount;
        }
    }
}
