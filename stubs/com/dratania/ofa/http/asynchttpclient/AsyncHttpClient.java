// Stand-in for the vendor's com.dratania.ofa.http.asynchttpclient.AsyncHttpClient, a repackaged
// loopj android-async-http: here a thin subclass of loopj 1.4.6, which has every call the app
// makes (setTimeout, setSSLSocketFactory, addHeader, post and delete with headers).
package com.dratania.ofa.http.asynchttpclient;

public class AsyncHttpClient extends com.loopj.android.http.AsyncHttpClient {
}
