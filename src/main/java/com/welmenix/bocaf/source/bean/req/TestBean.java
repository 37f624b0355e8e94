/*
 * Wraps one private string, null until set, behind a getter and setter.
 */
package com.welmenix.bocaf.source.bean.req;

public class TestBean {
    private String branch_no; // 分行号

    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }
}
