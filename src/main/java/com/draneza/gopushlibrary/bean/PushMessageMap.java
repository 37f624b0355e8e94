package com.draneza.gopushlibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @ClassName: PushMessageMap
 * @Description: 解析消息推送 - java bean
 */
public class PushMessageMap implements Serializable {

	/** 消息内容 */
	public ArrayList<PushMessage> pushMessages;

	/** 推送消息类型 */
	public String type;
}
