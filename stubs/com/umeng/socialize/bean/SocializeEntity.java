// Stand-in for the Umeng share SDK (com.umeng.socialize.bean.SocializeEntity): the shared entity.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
