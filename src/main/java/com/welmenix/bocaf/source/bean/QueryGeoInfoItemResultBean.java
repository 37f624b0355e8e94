/*
 * Describes one branch in a location query result. The fields cover address, branch name and
 * number, busttime, three ifbustype flags, distance, grade, currency, type, bookable days and
 * coordinates, all kept as strings. Equality and hashing rest on just four of them, addr,
 * brchname, brchno and busttime. So list lookups such as contains or indexOf find a branch
 * whatever its distance or selection state.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class QueryGeoInfoItemResultBean extends
        BaseBean<QueryGeoInfoItemResultBean> {

    private static final long serialVersionUID = 1L;

    public String             addr;
    public String             brchname;
    public String             brchno;
    public String             busttime;
    public String             ifbustype1;
    public String             ifbustype2;
    public String             ifbustype3;
    public String				distance;
    public String				custGrade;
    public String				currency;
    public String				type;//网点的类型,1-嘉美,2-普通
    public String				bookdays;//可预约天数
    public String				latitude;//纬度
    public String				longitude;//经度
    
    /**
     * Selection flag for the item; equals and hashCode ignore it.
     */
    public boolean isSelected;
    
    /**
     * Fills fields through setFieldValue and returns its result; setExceptionResult is not called
     * for an item.
     */
    @Override
    public QueryGeoInfoItemResultBean parseJSON(JSONObject jsonO) {
        return setFieldValue(this, jsonO);
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }
	/**
	 * Combines only addr, brchname, brchno and busttime, matching the fields equals compares, with
	 * null counted as 0. Starting from 1 and multiplying by 31 before each addition, four null
	 * fields give 31, 961, 29791 and finally 923521.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((addr == null) ? 0 : addr.hashCode());
		result = prime * result + ((brchname == null) ? 0 : brchname.hashCode());
		result = prime * result + ((brchno == null) ? 0 : brchno.hashCode());
		result = prime * result + ((busttime == null) ? 0 : busttime.hashCode());
		return result;
	}
	/**
	 * Two items are equal when their classes match and each of addr, brchname, brchno and busttime
	 * is either null in both or equal. Distance, coordinates, type and isSelected play no part, so
	 * the same branch from two queries compares equal.
	 */
	@Override
	public boolean equals(Object obj) {
		
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        QueryGeoInfoItemResultBean other = (QueryGeoInfoItemResultBean) obj;
        if (addr == null) {
            if (other.addr != null)
                return false;
        } else if (!addr.equals(other.addr))
            return false;
		if (brchname == null) {
		    if (other.brchname != null)
		        return false;
		} else if (!brchname.equals(other.brchname))
		    return false;
		if (brchno == null) {
		    if (other.brchno != null)
		        return false;
		} else if (!brchno.equals(other.brchno))
		    return false;
		if (busttime == null) {
		    if (other.busttime != null)
		        return false;
		} else if (!busttime.equals(other.busttime))
		    return false;
        return true;
	}
	
}
