/*
 * Reacts to the config dialog's result: the success code cancels any running UnbindEtokenTask and
 * starts a new one from the fragment's activity, while the cancel code does nothing.
 */
package com.welmenix.bocaf.source.fragment;

import com.welmenix.bocaf.source.view.ConfigDialog;

class MineConfigDialogListener implements ConfigDialog.OnDialogClickListener {
	private final MineFragment fragment;

	MineConfigDialogListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(int index) {
		if (index == ConfigDialog.CONFIG_SUCCESS_CODE) {
			if (fragment.unBindetokenAsyncTask != null) {
				fragment.unBindetokenAsyncTask.cancel(true);
			}
			// UnbindEtokenTask is an inner class of the fragment, so it is created through the
			// fragment instance.
			fragment.unBindetokenAsyncTask = fragment.new UnbindEtokenTask(
					fragment.getActivity(), true, true);
			fragment.unBindetokenAsyncTask.execute(new String[0]);
		} else if (index == ConfigDialog.CONFIG_CANCLE_CODE) {
		}
	}
}
