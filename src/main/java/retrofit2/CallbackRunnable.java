/*
 * Packages one Retrofit call outcome so that running it later hands the outcome to the call's
 * Callback; the constructor used decides whether run reports a failure or a response.
 */
package retrofit2;

public final class CallbackRunnable implements Runnable {
    /**
     * 0 means payload is a Throwable and 1 means a Response; run treats any value other than 0 as
     * a response.
     */
    public final int kind;
    public final Callback callback;
    public final Object payload;
    public final Call callbackCall;

    public CallbackRunnable(Call call, Callback callback, Throwable throwable) {
        this.kind = 0;
        this.callbackCall = call;
        this.callback = callback;
        this.payload = throwable;
    }

    public CallbackRunnable(Call call, Callback callback, Response t) {
        this.kind = 1;
        this.callbackCall = call;
        this.callback = callback;
        this.payload = t;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                callback.onFailure(callbackCall, (Throwable) payload);
                break;
            default:
                // A call cancelled meanwhile reports a failure instead of its response.
                if (callbackCall.isCanceled()) {
                    callback.onFailure(callbackCall, new java.io.IOException("Canceled"));
                } else {
                    callback.onResponse(callbackCall, (Response) payload);
                }
                break;
        }
    }
}
