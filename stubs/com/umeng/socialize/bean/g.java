// Stand-in for the Umeng share SDK (com.umeng.socialize.bean.g): the share platform as the
// obfuscated SDK build names it (ShareResultListener is written against that build).
package com.umeng.socialize.bean;

public class g {
}
