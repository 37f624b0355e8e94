package com.welmenix.bocaf.source.bean.transaction;

/**
 * Envelope of a transaction list reply (filled by Gson): the error fields of ResponseBean plus
 * results, the total number of records as text.
 */
public class ResponseListBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * A count as text, not a number. Parse it before comparing it with the page size.
	 */
	private String results;// 总记录数

	public String getResults() {
		return results;
	}

	public void setResults(String results) {
		this.results = results;
	}

}
