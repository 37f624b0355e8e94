// Stand-in for CFCA's native secure-keyboard cryptor object (com.lorvatix.mobile.sipcryptor.SipCryptor):
// create() opens a handle to a fresh input buffer kept by SipCryptorJni.
package com.lorvatix.mobile.sipcryptor;

import android.app.Activity;

import java.io.Serializable;

public final class SipCryptor implements Serializable {

	private static final long serialVersionUID = 1L;

	public long handle;

	private SipCryptor(long handle) {
		this.handle = handle;
	}

	public static SipCryptor create(Activity activity) {
		return new SipCryptor(SipCryptorJni.newHandle());
	}
}
