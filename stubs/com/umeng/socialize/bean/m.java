// Stand-in for the Umeng share SDK (com.umeng.socialize.bean.m): the shared entity as the
// obfuscated SDK build names it (ShareResultListener is written against that build).
package com.umeng.socialize.bean;

public class m {
}
