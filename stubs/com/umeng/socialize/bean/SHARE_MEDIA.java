// Stand-in for the Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA): the share platform.
package com.umeng.socialize.bean;

/**
 * No platforms are listed here, unlike the Umeng SDK's enum, which names each share platform.
 */
public enum SHARE_MEDIA {
}
