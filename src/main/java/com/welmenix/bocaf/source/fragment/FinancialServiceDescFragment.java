/*
 * Displays a single string resource, whose id newInstance stores in the fragment arguments. The
 * view is inflated once and reused on later onCreateView calls.
 */
package com.welmenix.bocaf.source.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;

public class FinancialServiceDescFragment extends Fragment {

    private int mContentResId;
    private View rootView;
    private TextView tvContent;

    public static FinancialServiceDescFragment newInstance(int contentResourceId) {
        FinancialServiceDescFragment fragment = new FinancialServiceDescFragment();
        Bundle bundle = new Bundle();
        // Storing the id in the arguments keeps it when the system recreates the fragment, which
        // constructor parameters would not survive.
        bundle.putInt("contentId", contentResourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContentResId = getArguments().getInt("contentId");
        // Only the first call inflates the view and sets the text; later calls return the cached
        // view with its original text.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.financial_mode_text,
                    container, false);
            tvContent = (TextView) rootView.findViewById(R.id.tv_service);
            // setText(int) treats the value as a string resource id, so an id that does not name a
            // string resource makes the lookup throw.
            tvContent.setText(mContentResId);
        }
        // The cached view may still be attached to an earlier container
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view can have only one parent, so returning it while still attached would make the new
        // container throw when it adds the view.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
