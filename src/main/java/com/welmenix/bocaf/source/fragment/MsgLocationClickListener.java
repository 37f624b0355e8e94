/*
 * Opens HomeLocationActivity with request code 0. Before that, it stores this fragment in the
 * activity's static fragment field so that the activity can reach it.
 */
package com.welmenix.bocaf.source.fragment;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.activity.HomeLocationActivity;

class MsgLocationClickListener implements View.OnClickListener {
	private final MsgMainFragment fragment;

	MsgLocationClickListener(MsgMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				HomeLocationActivity.class);
		intent.putExtra("requestCode", 0);
		HomeLocationActivity.fragment = fragment;
		// The result goes to the hosting activity, not the fragment, because
		// startActivityForResult is called on getActivity().
		fragment.getActivity().startActivityForResult(intent, 0);
	}
}
