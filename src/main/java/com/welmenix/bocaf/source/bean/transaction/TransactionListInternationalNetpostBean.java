/*
 * Wraps the international remittance list response. It also offers getMockData, which builds a
 * canned response with seven generated rows that share fixed status, payee and amount values.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TransactionListInternationalNetpostBean extends ResponseListBean {
	private static final long serialVersionUID = -989322798678017263L;
	private List<TransactionInternationalNetpostBean> rows;

	public List<TransactionInternationalNetpostBean> getRows() {
		return rows;
	}

	public void setRows(List<TransactionInternationalNetpostBean> rows) {
		this.rows = rows;
	}

	public static TransactionListInternationalNetpostBean getMockData() {
		TransactionListInternationalNetpostBean bean = new TransactionListInternationalNetpostBean();
		bean.setMsgcde("0");
		// The count "7" is written by hand and must match the loop bound below, or the reported
		// total and the actual row count will disagree.
		bean.setResults("7");
		bean.setRtnmsg(null);

		List<TransactionInternationalNetpostBean> list = new ArrayList<TransactionInternationalNetpostBean>();
		for (int i = 0; i < 7; i++) {
			TransactionInternationalNetpostBean tran = new TransactionInternationalNetpostBean();
			tran.setId(UUID.randomUUID().toString());
			tran.setTranStatus("0000000");
			tran.setPayeeNameEn("张三");
			tran.setRemitAmount("123.45");
			// The number is appended as text: i=0 gives "014" and i=6 gives "0110", so the last
			// code is one character longer than the rest.
			tran.setRemitCur("01" + (i + 4));
			tran.setTranTimestamp("2014-01-0" + (i + 1));
			list.add(tran);
		}
		bean.setRows(list);
		return bean;
	}
}
