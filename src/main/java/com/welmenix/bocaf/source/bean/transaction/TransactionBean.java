/*
 * Holds two int values and a selection flag for one entry, each read and written through a plain
 * getter and setter; the class implements Serializable, so default Java serialization writes an
 * instance out whole.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.io.Serializable;

public class TransactionBean implements Serializable{
	/**
	 * Java compares this fixed number when deserializing, so changing it makes instances
	 * serialized earlier fail to load.
	 */
	private static final long serialVersionUID = 1L;
	private int transName;
	private int transDrawableId;
	private boolean isSelected;

	public int getTransName() {
		return transName;
	}

	public void setTransName(int transName) {
		this.transName = transName;
	}

	public int getTransDrawableId() {
		return transDrawableId;
	}

	public void setTransDrawableId(int transDrawableId) {
		this.transDrawableId = transDrawableId;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

}
