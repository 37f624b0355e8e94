package com.welmenix.bocaf.source.bean.req;

/**
 * Body of the random number request; it carries no field, so the request body is empty.
 */
public class RandomCriteria {

}
