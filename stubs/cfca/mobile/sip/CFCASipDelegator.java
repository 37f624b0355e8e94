// Stand-in for CFCA's secure input callbacks (cfca.mobile.sip.CFCASipDelegator), told by SipBox
// about its keyboard.
package cfca.mobile.sip;

public interface CFCASipDelegator {

	/** The keyboard's done key was pressed. */
	void afterClickDown(SipBox sipBox);

	void beforeKeyboardShow(SipBox sipBox, int keyboardHeight);

	void afterKeyboardHidden(SipBox sipBox, int keyboardHeight);
}
