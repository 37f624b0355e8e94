/*
 * Wraps a non-cancelable Dialog that shows a loading layout with one of six randomly chosen
 * caption strings and a close button hidden by default. The constructor inflates and sizes the
 * content. show and close check that the activity is not finishing and that the dialog is in the
 * opposite state, so redundant calls do nothing.
 */
package com.welmenix.bocaf.source.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;

import java.util.Random;

public class BOCLoadingDialog {

    private Dialog dialog;
    private AnimationDrawable drawable;
    private TextView rocket_text;
    private ImageView close;
    private Activity mActivity;

    private Random rand = new Random();
    /**
     * The six caption string resources; their count sets the modulus used to pick the caption.
     */
    private int[] textIds = new int[]{
            R.string.string_rocket_text_1,
            R.string.string_rocket_text_2,
            R.string.string_rocket_text_3,
            R.string.string_rocket_text_4,
            R.string.string_rocket_text_5,
            R.string.string_rocket_text_6,};

    @SuppressWarnings("deprecation")
    public BOCLoadingDialog(Activity activity, String isShowClose) {
        super();
        try {
            mActivity = activity;
            dialog = new Dialog(mActivity, R.style.loading_dialog);
            // With setCancelable(false), the back key does not cancel the dialog.
            dialog.setCancelable(false);

            View view = LinearLayout.inflate(mActivity,
                    R.layout.loading_rockets, null);
            // 设置火箭文字
            rocket_text = (TextView) view.findViewById(R.id.rocket_text);
            if (rand != null) {
                int randomValue = rand.nextInt(100);
                // nextInt(100) yields 0 to 99, and modulo 6 maps that to an index from 0 to 5; for
                // example, 47 % 6 = 5 picks the sixth string.
                int index = randomValue % textIds.length;   // 获取0~5的随机数

                rocket_text.setText(textIds[index]);
            } else {
                rocket_text.setText(textIds[1]);
            }

            close = (ImageView) view.findViewById(R.id.rokit_close);
            // The close button stays hidden unless setCloseVisibility(true) is called afterwards.
            close.setVisibility(View.GONE);
            close.setOnClickListener(new CloseActivityClickListener(this, mActivity));

            WindowManager wm = (WindowManager) mActivity
                    .getSystemService(Context.WINDOW_SERVICE);
            Display dis = wm.getDefaultDisplay();
            // The content takes 90% of the display width and 35% of its height; a 1080x1920
            // display gives 972x672.
            int width = (int) (dis.getWidth() * 0.9);
            int height = (int) (dis.getHeight() * 0.35);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    width, height);
            // Each side margin is twice the app-wide margin value.
            lp.leftMargin = IApplication.margin * 2;
            lp.rightMargin = IApplication.margin * 2;
            dialog.setContentView(view, lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BOCLoadingDialog(Activity activity) {
        this(activity, null);
        mActivity = activity;
    }

    public void setCloseVisibility(boolean closeVisibility) {
        if (closeVisibility) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
    }

    public void show() {
        // Does nothing while the activity is finishing or when the dialog is already showing.
        if (!mActivity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void close() {
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
        // Dismisses only a showing dialog on a live activity, so repeated close calls have no
        // further effect.
        if (!mActivity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        dialog.setOnCancelListener(onCancelListener);
    }
}
