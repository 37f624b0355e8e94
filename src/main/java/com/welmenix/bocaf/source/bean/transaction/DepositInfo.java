package com.welmenix.bocaf.source.bean.transaction;

import java.io.Serializable;

/**
 * One entry of the deposit booking detail (存入资料预约信息); the app reads none of its keys.
 */
public class DepositInfo implements Serializable {

	/**
	 * Keep this at 1 unless the class changes incompatibly, or stored copies will fail to read.
	 */
	private static final long serialVersionUID = 1L;

}
