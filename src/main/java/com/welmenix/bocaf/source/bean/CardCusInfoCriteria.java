package com.welmenix.bocaf.source.bean;

/**
 * Body of OAuthService.checkcardnoResult/queryCusCardInfo; no caller fills it yet, so it holds no
 * field.
 */
public class CardCusInfoCriteria {

}
