/*
 * Two-button confirmation dialog built from the dialog_draneza_comm_two layout, holding a content
 * text plus left and right buttons whose labels and click handlers callers replace. init runs
 * inside the constructor, so the views exist before any setter is called. show and dismiss act
 * only while getContext() returns non-null, and setCancelable records the flag in its own field
 * before passing it on.
 */
package com.welmenix.bocaf.source.privilege.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.utils.StringUtil;

public class DranezaCommDialogTwo extends Dialog {

    private TextView tv;

    private ImageView iv_icon;

    private Button btn_left;

    private Button btn_right;

    private TextView tv_content;

    private boolean cancelable = true;

    protected static final char SUFFIX = '.';

    protected static final int MAX_SUFFIX_NUMBER = 3;

    protected static final int CHANGE_TITLE_WHAT = 1;

    protected static final int CHNAGE_TITLE_DELAYMILLIS = 300;

    public DranezaCommDialogTwo(Context context) {
        super(context, R.style.aboutus_item);

        init();
    }

    private void init() {
        final View dranezaCommDialog = View.inflate(getContext(), R.layout.dialog_draneza_comm_two, null);
        setContentView(dranezaCommDialog);

        tv_content = (TextView) dranezaCommDialog.findViewById(R.id.tv_content);
        btn_left = (Button) dranezaCommDialog.findViewById(R.id.btn_left);
        btn_right = (Button) dranezaCommDialog.findViewById(R.id.btn_right);
        // Until setRightButton is called, the right button uses a DismissClickListener wrapping
        // this dialog; the left button has no handler until setLeftButton.
        btn_right.setOnClickListener(new DismissClickListener(this));
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    public void setRightButton(String content, DialogInterface.OnClickListener listener) {
        // A null or empty label keeps the layout's text, but the listener is replaced either way.
        if (!StringUtil.isNullOrEmpty(content)) {
            btn_right.setText(content);
        }

        btn_right.setOnClickListener(new DialogButtonClickListener(this, listener));

    }

    public void setLeftButton(String content, DialogInterface.OnClickListener listener) {
        if (!StringUtil.isNullOrEmpty(content)) {
            btn_left.setText(content);
        }

        // The left button wraps its listener in DialogPositiveClickListener, unlike the
        // DialogButtonClickListener used for the right button.
        btn_left.setOnClickListener(new DialogPositiveClickListener(this, listener));

    }

    @Override
    public void show() {
        if (getContext() != null) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (getContext() != null) {
            super.dismiss();
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        cancelable = flag;
        super.setCancelable(flag);
    }

    @Override
    public void setTitle(CharSequence title) {
        // tv is never assigned in this class, so the title falls back to the dialog's own title.
        if (tv != null) {
            tv.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        // The resource id is resolved to text and passed to setTitle(CharSequence), so both
        // overloads take the same path.
        setTitle(getContext().getString(titleId));
    }

}
