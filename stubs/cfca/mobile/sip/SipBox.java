// Stand-in for CFCA's secure input box (cfca.mobile.sip.SipBox), hosting the in-tree secure keyboard
// com.lorvatix.mobile.sipkeyboard.SipKeyBoard: a touch shows the keyboard instead of the system
// one, each accepted key adds one mask character, and getValue() gives the keyboard's encrypted
// input. Keyboard type 0 is the full keyboard, 1 the number pad.
package cfca.mobile.sip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.lorvatix.mobile.log.CodeException;
import com.lorvatix.mobile.log.MLog;
import com.lorvatix.mobile.sipkeyboard.EncryptedInput;
import com.lorvatix.mobile.sipkeyboard.KeyboardListener;
import com.lorvatix.mobile.sipkeyboard.SipKeyBoard;

public class SipBox extends EditText implements KeyboardListener {

	private static final char MASK = '*';

	private SipKeyBoard keyBoard;
	private SipKeyBoard.SIPKeyboardType keyBoardType = SipKeyBoard.SIPKeyboardType.COMPLETE_KEYBOARD;
	private CFCASipDelegator delegator;
	private int maxLength = Integer.MAX_VALUE;

	public SipBox(Context context) {
		super(context);
	}

	public SipBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SipBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** The keyboard, made on first use in this box's activity. */
	private SipKeyBoard keyBoard() throws CodeException {
		if (keyBoard == null) {
			Context c = getContext();
			while (!(c instanceof Activity) && c instanceof ContextWrapper) {
				c = ((ContextWrapper) c).getBaseContext();
			}
			// Without an activity the keyboard refuses with a CodeException.
			keyBoard = new SipKeyBoard(c instanceof Activity ? (Activity) c : null, this, keyBoardType, true);
		}
		return keyBoard;
	}

	public void setKeyBoardType(int type) {
		keyBoardType = type == 1 ? SipKeyBoard.SIPKeyboardType.NUMBER_KEYBOARD
				: SipKeyBoard.SIPKeyboardType.COMPLETE_KEYBOARD;
		if (keyBoard != null) {
			keyBoard.setKeyboardType(keyBoardType);
		}
	}

	public void setSipDelegator(CFCASipDelegator delegator) {
		this.delegator = delegator;
	}

	public void setPasswordMinLength(int length) {
		try {
			keyBoard().setMinLength(length);
		} catch (CodeException e) {
			log(e);
		}
	}

	public void setPasswordMaxLength(int length) {
		maxLength = length;
	}

	public void setRandomKey_S(String random) {
		try {
			keyBoard().setServerRandom(random);
		} catch (CodeException e) {
			log(e);
		}
	}

	public void setOutputValueType(int type) {
		try {
			keyBoard().setOutputValueType(type);
		} catch (CodeException e) {
			log(e);
		}
	}

	public void setPasswordRegularExpression(String regex) {
		try {
			keyBoard().setMatchRegex(regex);
		} catch (CodeException e) {
			log(e);
		}
	}

	public SipResult getValue() throws CodeException {
		EncryptedInput input = keyBoard().encryptInput();
		return new SipResult(input.encryptedValue, input.clientRandom);
	}

	public void hideSecurityKeyBoard() {
		if (keyBoard != null) {
			keyBoard.dismiss();
		}
	}

	public void clearText() {
		setText("");
	}

	/** Emptying the box also empties the keyboard's input, so mask and input stay in step. */
	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		if (keyBoard != null && (text == null || text.length() == 0)) {
			try {
				keyBoard.clear();
			} catch (CodeException e) {
				log(e);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			requestFocus();
			performClick();
			try {
				SipKeyBoard kb = keyBoard();
				if (!kb.isShowing()) {
					if (delegator != null) {
						delegator.beforeKeyboardShow(this, kb.getHeight());
					}
					kb.showAtView(this);
				}
			} catch (CodeException e) {
				log(e);
			}
		}
		// The system keyboard is never shown.
		return true;
	}

	@Override
	protected void onDetachedFromWindow() {
		hideSecurityKeyBoard();
		super.onDetachedFromWindow();
	}

	@Override
	public void onKeyboardDismiss() {
		if (delegator != null) {
			delegator.afterKeyboardHidden(this, keyBoard.getHeight());
		}
	}

	@Override
	public void onClickDone() {
		if (delegator != null) {
			delegator.afterClickDown(this);
		} else {
			hideSecurityKeyBoard();
		}
	}

	@Override
	public boolean onInsertCharacters(String characters) {
		if (getText().length() >= maxLength) {
			return false;
		}
		getText().append(MASK);
		return true;
	}

	@Override
	public boolean onDeleteCharacters() {
		Editable text = getText();
		if (text.length() == 0) {
			return false;
		}
		text.delete(text.length() - 1, text.length());
		return true;
	}

	private static void log(CodeException e) {
		MLog.traceError("SipBox: " + e.getCode() + ": " + e.getMessage());
	}
}
