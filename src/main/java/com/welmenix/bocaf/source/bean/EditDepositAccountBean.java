package com.welmenix.bocaf.source.bean;

/**
 * An input row of the deposit account form: its title, hint and field type (0-5).
 */
public class EditDepositAccountBean {

	private String title;
	private String hint;
	/**
	 * The constructor leaves this 0; call setType for types 1 to 5.
	 */
	private int type;

	public EditDepositAccountBean(String title, String hint) {
		this.title = title;
		this.hint = hint;
	}

	public String getTitle() {
		return title;
	}

	public String getHint() {
		return hint;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
