package com.welmenix.bocaf.source.net.login;

import org.apache.http.conn.ssl.SSLSocketFactory;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of HttpUtil's TLS factory: a server is trusted only through HttpUtil.checkPubKey
 * (system trust anchors, then the pinned public key of the environment).
 */
class PubKeyTrustManager implements X509TrustManager {

    /** The factory that this manager serves; the check needs nothing from it. */
    PubKeyTrustManager(SSLSocketFactory factory) {
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Every client chain is rejected; this manager only checks the servers it connects to.
        throw new CertificateException("client certificates are not accepted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Any CertificateException from checkPubKey aborts the handshake.
        HttpUtil.checkPubKey(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // The list is empty, so no issuer is advertised to a server that asks for a client
        // certificate.
        return new X509Certificate[0];
    }
}
