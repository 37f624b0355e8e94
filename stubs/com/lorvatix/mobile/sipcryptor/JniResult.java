// Stand-in for the result holder of CFCA's native secure-keyboard cryptor
// (com.lorvatix.mobile.sipcryptor.JniResult): an error code (0 = success) and a string or boolean.
package com.lorvatix.mobile.sipcryptor;

public final class JniResult {

	private final int errorCode;
	private final String stringResult;
	private final boolean boolResult;

	JniResult(int errorCode, String stringResult, boolean boolResult) {
		this.errorCode = errorCode;
		this.stringResult = stringResult;
		this.boolResult = boolResult;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getStringResult() {
		return stringResult;
	}

	public boolean getBoolResult() {
		return boolResult;
	}
}
