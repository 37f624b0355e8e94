// Stand-in for the vendor's com.dratania.ofa.http.asynchttpclient.TextHttpResponseHandler, a
// repackaged loopj android-async-http: a thin subclass of loopj 1.4.6 whose postRunnable is public,
// because net/login/ResponseDispatcher (not a subclass) hands its results back through it.
package com.dratania.ofa.http.asynchttpclient;

public abstract class TextHttpResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {

    /** Runs the runnable on the handler's looper (at once in synchronous mode). */
    @Override
    public void postRunnable(Runnable runnable) {
        super.postRunnable(runnable);
    }
}
