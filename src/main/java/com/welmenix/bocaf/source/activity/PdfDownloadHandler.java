/*
 * Applies PDF download events to the detail screen's views on the handler's thread. Codes 1201 to
 * 1205 match the ones PdfDownloadListener sends: 1205 is the start with the total size, 1201
 * progress, 1203 completed, 1202 stopped and 1204 error. Code 1200 shows the PDF panel with the
 * file name. The totalSize field is set by 1205 and used by 1201 to compute the percentage.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PdfDownloadHandler extends Handler {
    final MessageDetailNewActivity activity;

    PdfDownloadHandler(MessageDetailNewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1200:
                activity.ll_pdf.setVisibility(View.VISIBLE);
                activity.tv_pdf_title.setText(activity.fileName);
                break;

            case 1201:
                long total = (Long) msg.obj;
                // Progress and max are both kept in KiB so that large files fit the bar's int
                // range; for example, 512000 bytes gives 500.
                activity.pb_down.setProgress((int) (total / 1024));
                // Before 1205 arrives, totalSize is 0, so the percent text is skipped to avoid
                // dividing by zero. For example, 2560 of 10240 bytes shows "25.00%", and values
                // over 100 are capped.
                if (totalSize != 0) {
                    double percent = total * 100.0 / totalSize;
                    if (percent > 100) {
                        percent = 100;
                    }
                    String percentStr = String.format("%.2f", percent)
                            + "%";
                    activity.tv_progress.setText(percentStr);
                }
                break;

            case 1202:
                if (activity.file != null && activity.file.exists()) {
                    activity.file.delete();
                }
                break;

            case 1203:
                // The PDF opens only if the user has not stopped the download.
                if (!activity.isStopped) {
                    activity.gotoPDF();
                }
                break;

            case 1204:
                activity.pb_down.setProgress(0);
                activity.tv_progress.setText("0.00%");
                activity.tv_pdf_title.setVisibility(View.VISIBLE);
                activity.ll_down.setVisibility(View.GONE);
                break;

            case 1205:
                totalSize = (Long) msg.obj;
                activity.pb_down.setMax((int) (totalSize / 1024));
                break;
        }
    }

    /**
     * This field is written only by message 1205 and stays 0 until then.
     */
    private long totalSize = 0;
}
