/*
 * Plain holder of a message's id, type, title and time strings.
 */
package com.welmenix.bocaf.source.bean;

public class MessageBean {
	public String id;

	public String type;

	public String title;

	public String time;
}
