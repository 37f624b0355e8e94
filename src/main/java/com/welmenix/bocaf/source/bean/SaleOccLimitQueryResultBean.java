/*
 * Holds a sale limit occupation result. Which fields carry values depends on whether the bank
 * could verify the case itself, as the comment above the fields lists.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class SaleOccLimitQueryResultBean extends
        BaseBean<SaleOccLimitQueryResultBean> {

    private static final long serialVersionUID = 1L;
    // Y;银行自己核实    {refNo,atmUsd,annremAmtusd,bankexRate,atmCny}
    // N;银行自己无法核实 {refNo,bankselfNum,atmUsd}
    public String refNo;
	public String atmUsd;
	public String annremAmtusd;
	public String bankexRate;
	public String bankselfNum;
	public String atmCny;
    @Override
    public SaleOccLimitQueryResultBean parseJSON(JSONObject jsonO) {

        this.setExceptionResult(jsonO);

        try {
            // All six keys are read whatever the verification case. Fields a case does not send,
            // such as bankselfNum when the bank verified itself, end up as empty strings.
            this.refNo = jsonO.optString("refNo");
            this.bankselfNum = jsonO.optString("bankselfNum");
            this.atmUsd = jsonO.optString("atmUsd");
            this.annremAmtusd = jsonO.optString("annremAmtusd");
            this.bankexRate = jsonO.optString("bankexRate");
            this.atmCny = jsonO.optString("atmCny");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
    @Override
    public JSONObject toJSON() {
        return null;
    }

}
