/*
 * Builds a new AsyncHttpClient for each request, sets its timeout, default headers and TLS socket
 * factory, and then posts or deletes. The two post overloads differ only in how the JSON body is
 * built: one reads a bean's String fields by reflection, the other copies a string map. An empty
 * body is sent as no entity. checkPubKey checks a server chain against the platform trust store
 * and then compares the leaf certificate's encoded key with a fixed hex string chosen by
 * Constants.ENVIRONMENT.
 */
package com.welmenix.bocaf.source.net.login;

import android.content.Context;

import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.net.Environment;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.dratania.ofa.http.asynchttpclient.AsyncHttpClient;
import com.dratania.ofa.http.asynchttpclient.TextHttpResponseHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {

    /**
     * Runs on each new client before use, so no settings carry over from one request to the next.
     */
    private static void setHttpParam(AsyncHttpClient asyncHttpClient) {
        // 设置超时
        asyncHttpClient.setTimeout(TIME_OUT);
        KeyStore keyStore = null;
        try {
            // load(null, null) makes an empty in-memory key store, which is then passed to
            // TlsSocketFactory.
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // If this throws, the failure is only printed and setSSLSocketFactory is never called,
            // so the client keeps the factory it already had.
            SSLSocketFactory sslSocketFactory = new TlsSocketFactory(keyStore);
            sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            asyncHttpClient.setSSLSocketFactory(sslSocketFactory);
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        asyncHttpClient.addHeader("Content-Type", "application/x-www-form-urlencoded");// 设置请求参数格式
        asyncHttpClient.addHeader("Accept", "application/json");
        asyncHttpClient.addHeader("Content-type", "application/json");
    }

    private static final int TIME_OUT = 15000;

    // Drops the query part so that credentials passed in the URL are not logged
    private static String stripQuery(String url) {
        if (url == null) {
            return null;
        }
        // Example: "/api/login?user_id=u" becomes "/api/login"; a URL with no '?' is returned
        // unchanged.
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }

    /**
     * The JSON body holds the non-null String fields declared by postParams' own class, keyed by
     * field name; inherited and non-String fields are left out. The overload is chosen by static
     * type, so an argument typed as LinkedHashMap goes to the map version.
     */
    public static void post(Context context, String url, LinkedHashMap<String, String> headParams, Object postParams, TextHttpResponseHandler handler) {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        setHttpParam(asyncHttpClient);

        // 设置请求头
        BasicHeader[] params = null;
        // When headParams is null, params stays null and is passed to the client as it is.
        if (headParams != null) {
            int i1 = 0;
            // Header order follows the map's insertion order.
            params = new BasicHeader[headParams.size()];
            for (Iterator<Map.Entry<String, String>> it = headParams.entrySet().iterator(); it
                    .hasNext(); ) {
                Entry<String, String> entry = it.next();
                params[i1] = new BasicHeader(entry.getKey(), entry.getValue());
                i1++;
            }
        }
        // 设置请求体
        JSONObject jsonObject = new JSONObject();
        if (postParams != null) {
            Field[] fields = postParams.getClass().getDeclaredFields();
            for (Field field : fields) {
                // Lets private fields be read; without it, get would throw IllegalAccessException.
                field.setAccessible(true);
                try {
                    // Example: a bean with String a="1", String b=null and int c=3 yields
                    // {"a":"1"}.
                    if (field.getType() == String.class && field.get(postParams) != null) {
                        try {
                            jsonObject.put(field.getName(), String.valueOf(field.get(postParams)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        StringEntity jsonEntity = null;
        // An empty JSON object sends no entity at all rather than "{}".
        if (jsonObject.length() > 0) {
            try {
                jsonEntity = new StringEntity(jsonObject.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        Logger.d("url---->" + stripQuery(url));
        // Only key names are logged, so field values stay out of the log.
        Logger.d("params--->" + String.valueOf(jsonObject.names()));
        asyncHttpClient.post(context, url, params, jsonEntity, "application/json", handler);
    }

    /**
     * Same as the bean overload, except the body copies every postParams entry, with each value
     * first passed through StringUtil.null2Blank.
     */
    public static void post(Context context, String url, LinkedHashMap<String, String> headParams, LinkedHashMap<String, String> postParams, TextHttpResponseHandler handler) {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        setHttpParam(asyncHttpClient);
        // 设置请求头
        BasicHeader[] params = null;
        if (headParams != null) {
            params = new BasicHeader[headParams.size()];
            int i2 = 0;
            for (Iterator<Map.Entry<String, String>> it = headParams.entrySet().iterator(); it
                    .hasNext(); ) {
                Entry<String, String> entry = it.next();
                params[i2] = new BasicHeader(entry.getKey(), entry.getValue());

                i2++;
            }
        }
        // 设置请求体
        JSONObject jsonObject = new JSONObject();
        if (postParams != null) {
            for (Iterator<Map.Entry<String, String>> it = postParams
                    .entrySet().iterator(); it.hasNext(); ) {
                Entry<String, String> entry = it.next();
                try {
                    jsonObject.put(entry.getKey(),
                            StringUtil.null2Blank(entry.getValue()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        StringEntity jsonEntity = null;
        if (jsonObject.length() > 0) {
            try {
                jsonEntity = new StringEntity(jsonObject.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        Logger.d("OAUTH url---->" + stripQuery(url));
        Logger.d("params--->" + String.valueOf(jsonObject.names()));
        asyncHttpClient.post(context, url, params, jsonEntity, "application/json", handler);
    }

    /**
     * headParams must be non-null, because its size is read with no check. No body is sent.
     */
    public static void delete(Context context, String url, LinkedHashMap<String, String> headParams, TextHttpResponseHandler handler) {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        setHttpParam(asyncHttpClient);
        // 设置请求头
        BasicHeader[] params = null;
        params = new BasicHeader[headParams.size()];
        int i2 = 0;

        for (Iterator<Map.Entry<String, String>> it = headParams.entrySet().iterator(); it
                .hasNext(); ) {
            Entry<String, String> entry = it.next();
            params[i2] = new BasicHeader(entry.getKey(), entry.getValue());
            i2++;
        }
        asyncHttpClient.delete(context, url, params, handler);
    }

    /**
     * Its sockets come from a TLS SSLContext set up with a single PubKeyTrustManager, which
     * receives this factory. The key store goes only to the Apache superclass.
     */
    static class TlsSocketFactory extends SSLSocketFactory {
        /**
         * Field initializers run right after super(keyStore), so this context exists by the time
         * the constructor body initialises it.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        public TlsSocketFactory(KeyStore keyStore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
            super(keyStore);
            PubKeyTrustManager pubKeyTrustManager = new PubKeyTrustManager(this);
            // Null key managers and a null SecureRandom make SSLContext fall back to its provider
            // defaults.
            sslContext.init(null, new TrustManager[]{pubKeyTrustManager},
                    null);
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
            // Wraps an existing socket for the host and then checks the host name against the
            // session. A mismatch throws out of createSocket, so the socket is not returned.
            Socket sslSocket = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
            if (sslSocket instanceof SSLSocket) {
                getHostnameVerifier().verify(host, (SSLSocket) sslSocket);
            }
            return sslSocket;
        }

        @Override
        public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
        }
    }

    /**
     * 校验服务器证书公钥，是则正确，其余为错误
     *
     * @param chain    服务器的证书
     * @param authType 验证类型只支持RSA
     * @throws CertificateException
     */
    public static void checkPubKey(X509Certificate[] chain, String authType) throws CertificateException {
        // A null or empty chain raises IllegalArgumentException, not CertificateException.
        if (chain == null) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
        }

        if (!(chain.length > 0)) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
        }

        // 只接受RSA
        if (authType == null || !authType.equalsIgnoreCase("RSA")) {
            throw new CertificateException(
                    "checkServerTrusted: AuthType is not RSA");
        }

        // Every trust manager from the default factory must accept the chain. Any exception from
        // the lookup, init, the X509TrustManager cast or the check is rethrown as
        // CertificateException, so callers see one exception type.
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            tmf.init((KeyStore) null);
            for (TrustManager trustManager : tmf.getTrustManagers()) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
            }
        } catch (Exception e) {
            throw new CertificateException(e);
        }

        // Pin to the public key for the leaf certificate.
        RSAPublicKey pubKey = (RSAPublicKey) chain[0].getPublicKey();
        // Signum 1 reads the bytes as a positive number, and toString(16) gives lowercase hex with
        // no leading zeros. For example, bytes 0x30 0x0A give "300a"; equalsIgnoreCase below makes
        // case irrelevant.
        String publickey = new BigInteger(1, pubKey.getEncoded()).toString(16);

        String modulus1 = "30820122300d06092a864886f70d01010105000382010f003082010a0282010100de022ba5e6dbe6725fbde78707e20626f4453652f41ead38aa92874e715fbde1c4a0fb90ce3a3be47a3b6c55c06cb57b5c6b0af66663fdec9b6af3ff1485af9d473041945c91129906b09423b9399727a8d56600e28fa8ffb10b90e47578ed2e009ba8f5ccd34adb7ae3ab748d00f2d983d9598969bd2b26bfd91b029544f14b5bf807300171610ea2b1eecc00d67bb77c57c696debbe7249bd5212995a3e8fe40b073df55191fc1d80499a02e248050fd5d4905dcdd4708a5b3a78380332dcb675ec3ece42a82668bf28ac3c63aa092b7bbb1974c1ee008eb46be1a139ee8d5ca182209a8deeafd757af86a50783ec29c9d4c2fd15655958fa25893e0ae522b0203010001";
        String modulus2 = "30820122300d06092a864886f70d01010105000382010f003082010a0282010100c026744fb9f804e3b6874a0d8bfa6bcdb392e69849fef3db420dd642d3d9b1fa95d8cd58aa1745957fef4af3648d718a18b702c046dee946dcfcabdfecc8c4425bcb872874f54ab44d038581762fc3168ce2f0d3b93f5677e6b188352185b7b2808531cb76cede9a47379b1ae909e282087614ffd873a06c97641639e1ae7d36b6bf3543b67afbf6a13c26ab77419bc0f7f49076bf69e133a6536f0620f76a5ec062589cc17a6c131d71ff2c6a502d4d9a97c80f04b78a67528d20216419825ecd4c2c20a76b140b3325658d8c8e9508ec8293581e059cfd91ed46c22bd0cd68e1dd4ba432614903fa70048c38cb51929c0b32c1ddf55a69b450ac223951a03d0203010001";
        // modulus1 is expected for PRO and modulus2 for every other environment. A mismatch throws
        // with both keys in the message.
        if (Constants.ENVIRONMENT == Environment.PRO) {
            if (!modulus1.equalsIgnoreCase(publickey)) {
                throw new CertificateException(
                        "checkServerTrusted: Expected public key: " + pubKey
                                + ", got public key:" + publickey);
            }
        } else {
            if (!modulus2.equalsIgnoreCase(publickey)) {
                throw new CertificateException(
                        "checkServerTrusted: Expected public key: " + pubKey
                                + ", got public key:" + publickey);
            }
        }

    }
}
