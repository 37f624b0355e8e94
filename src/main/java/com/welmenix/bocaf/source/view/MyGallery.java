/*
 * Adds nothing to Gallery: both constructors only pass their arguments to the matching Gallery
 * constructor, for code and for layout inflation.
 */
package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The financial tools' Gallery.
 */
@SuppressWarnings("deprecation")
public class MyGallery extends Gallery {

	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
