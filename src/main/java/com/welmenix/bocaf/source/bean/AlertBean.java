/*
 * Pairs a label with its content for a prompt; the empty constructor leaves both null.
 */
package com.welmenix.bocaf.source.bean;

/**验证框提示数据bean*/
public class AlertBean {
	/** 标签 */
	public String label;
	/** 内容 */
	public String content;
	public AlertBean(){
	}
	public AlertBean(String label,String content){
		this.label = label;
		this.content = content;
	}
}
