// Stand-in for the error type of CFCA's secure keyboard SDK (com.lorvatix.mobile.log.CodeException),
// which ships inside its closed library: an exception carrying the native error code.
package com.lorvatix.mobile.log;

public class CodeException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int code;

	public CodeException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
