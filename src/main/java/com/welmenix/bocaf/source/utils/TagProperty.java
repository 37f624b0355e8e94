package com.welmenix.bocaf.source.utils;

/**
 * Tag of a button made by GenerateViewUtils: its running position and the table it came from.
 */
public class TagProperty {
	public int pos;
	public int tag;

	public TagProperty(int pos, int tag) {
		this.pos = pos;
		this.tag = tag;
	}
}
