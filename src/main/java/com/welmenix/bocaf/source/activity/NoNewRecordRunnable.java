/*
 * Ends the list view's refresh state and shows a short "no new records" text; it touches views, so
 * it must run on the UI thread.
 */
package com.welmenix.bocaf.source.activity;

class NoNewRecordRunnable implements Runnable {
    final ManageTemplateActivity activity;

    NoNewRecordRunnable(ManageTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.onRefreshComplete();
        activity.showShortText("没有新的记录");
    }
}
