/*
 * Click handler that opens AirTicketServiceActivity with the extra "shouldShow" set to 7. The
 * launch goes through the shared BaseFragment.mActivity, while the transition is set on the
 * TransactFragment's own activity.
 */
package com.welmenix.bocaf.source.fragment;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.AirTicketServiceActivity;

final class AirTicketClick7 implements
        View.OnClickListener {

    final TransactFragment fragment;

    AirTicketClick7(TransactFragment transactFragment) {
        fragment = transactFragment;
    }

    @Override
    public void onClick(View v) {
    	
        Intent intent = new Intent();
        intent.setClass(BaseFragment.mActivity,AirTicketServiceActivity.class);
        intent.putExtra("shouldShow",7);
        // The transition override runs before startActivity here, whereas TransactFragment.onClick
        // calls it after starting the activity.
        fragment.getActivity().overridePendingTransition(R.anim.next_in, R.anim.next_out);
        BaseFragment.mActivity.startActivity(intent);
        
    }
    
}
