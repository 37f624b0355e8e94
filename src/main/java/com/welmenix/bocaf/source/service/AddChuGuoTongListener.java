/*
 * A single-method callback that hands two int codes to its implementer.
 */
package com.welmenix.bocaf.source.service;

/**
 * 出国通行程页上的操作 (金融工具、攻略、资讯、删除).
 */
public interface AddChuGuoTongListener {
	void onAddChuGuoTong(int type, int leixingType);
}
