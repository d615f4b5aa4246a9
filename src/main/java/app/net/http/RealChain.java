package app.net.http;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The chain that CallServerInterceptor ends: the request with the codec, stream and connection
 * already chosen for it.
 */
public abstract class RealChain implements Interceptor.Chain {
    /**
     * Set together with request. All four fields must belong to the same call.
     */
    public HttpCodec codec;
    public StreamAllocation streamAllocation;
    public Connection connection;
    public Request request;

    /** The streams of one call on its connection. */
    public interface StreamAllocation {
        /** Lets no new stream use this connection. */
        void noNewStreams();

        /**
         * The connection this call's streams run on.
         */
        Connection connection();
    }
}
