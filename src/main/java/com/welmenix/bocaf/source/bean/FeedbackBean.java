/*
 * Plain holder of one feedback message's strings, with no parsing and no serialization support.
 */
package com.welmenix.bocaf.source.bean;

public class FeedbackBean {

	public String inforId;

	public String ip;

	public String messageTel;

	public String messageDate;

	public String messageUsername;

	public String messageValue;

	public String loginName;

}
