/*
 * Pairs a display name with an int image id for one grid entry; both fields are public and
 * mutable.
 */
package com.welmenix.bocaf.source.bean;

public class OnlinedealGridItem {

    public String name;
    public int            imgId;

    public OnlinedealGridItem(final String name, final int imgId) {
        this.name = name;
        this.imgId = imgId;
    }
}
