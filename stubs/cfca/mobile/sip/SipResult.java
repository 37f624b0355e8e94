// Stand-in for CFCA's secure input result (cfca.mobile.sip.SipResult): the encrypted input and
// the encrypted client random that SipBox.getValue() returns.
package cfca.mobile.sip;

public class SipResult {

	private final String encryptPassword;
	private final String encryptRandomNum;

	public SipResult(String encryptPassword, String encryptRandomNum) {
		this.encryptPassword = encryptPassword;
		this.encryptRandomNum = encryptRandomNum;
	}

	public String getEncryptPassword() {
		return encryptPassword;
	}

	public String getEncryptRandomNum() {
		return encryptRandomNum;
	}
}
