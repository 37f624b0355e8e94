package com.welmenix.bocaf.source.activity;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;

/**
 * Gallery and Spinner selection as on a device: Robolectric's own ShadowAbsSpinner calls the
 * item-selected listener at once on every setSelection, with a null view and even before the
 * adapter has data; a device calls it after the next layout, only when the selection changed,
 * with the selected view. With this shadow the real AbsSpinner code runs.
 */
@Implements(AbsSpinner.class)
public class DeviceAbsSpinner extends ShadowAdapterView {
}
