/*
 * Two-field request naming a transaction and the channel it came through, with both fields
 * starting null.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class CheatProofReqBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String tradeName;//交易名称
	public String chnWay;//交易渠道
}
