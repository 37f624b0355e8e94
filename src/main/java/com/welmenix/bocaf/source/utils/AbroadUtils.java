package com.welmenix.bocaf.source.utils;

/**
 * 出国工具; StrategyFragment only keeps a field of this type.
 */
public class AbroadUtils {
}
