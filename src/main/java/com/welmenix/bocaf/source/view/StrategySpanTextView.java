/*
 * Text row for strategy content, where a line may start with a tag in angle brackets.
 * setTextViewValuesByString splits a leading tag off the text. setTextViewStyleByFlag uses the tag
 * to choose a prefix symbol and text styles; for an image tag it hides the text row and shows a
 * drawable found by name through reflection on R.drawable. Both constructors call initView before
 * either method can run, so the cached child views are ready.
 */
package com.welmenix.bocaf.source.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.lang.reflect.Field;

/**
 * @ClassName: StrategySpanTextView
 * @Description: 理财攻略控件 根据<-图标->标识 显示文本或者圆点
 * 
 */
public class StrategySpanTextView extends LinearLayout {
	private TextView flagTextView;
	private TextView contentTextView;
	private LinearLayout contentTextLayout;
	private ImageView imageView;
	private Context context;

	private static final String FLAG_LEFT = "<";

	private static final String FLAG_RIGHT = ">";

	public StrategySpanTextView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public StrategySpanTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * Inflates the layout into this view and caches the four child views that the styling code
	 * writes to.
	 */
	private void initView() {
		inflate(context, R.layout.strategy_detail_span_text_layout, this);
		contentTextLayout = (LinearLayout) findViewById(R.id.strategy_detail_content_text_layout);
		flagTextView = (TextView) findViewById(R.id.strategy_detail_flag_textview);
		contentTextView = (TextView) findViewById(R.id.strategy_detail_content_textview);
		imageView = (ImageView) findViewById(R.id.strategy_detail_content_imageview);
	}

	/**
	 * A tag is recognised only when "<" sits at index 0 or 1, and the flag runs up to and
	 * including the first ">". For example, "<-yuan->text" gives flag "<-yuan->" and content
	 * "text". With no ">", index is -1, so the flag is empty and the whole string becomes content.
	 * originValues must not be null.
	 */
	public void setTextViewValuesByString(String originValues) {
		if (0 == originValues.indexOf(FLAG_LEFT)
				|| 1 == originValues.indexOf(FLAG_LEFT)) {
			int index = originValues.indexOf(FLAG_RIGHT);
			setTextViewStyleByFlag(originValues.substring(0, index + 1),
					originValues.substring(index + 1));
		} else {
			setTextViewStyleByFlag(null, originValues);
		}
	}

	/**
	 * 根据标识设置前缀符号与正文样式，图片标识时显示对应的图片
	 */
	@SuppressLint("DefaultLocale")
	private void setTextViewStyleByFlag(String flag, String content) {
		// Every call resets the prefix to four spaces, so a reused row drops any symbol left from
		// an earlier line.
		flagTextView.setText("    ");
		contentTextView.setText(StringUtil.null2Blank(content));
		contentTextView.setTextScaleX(1.05f);
		if (StringUtil.isEmpty(flag)) {
			contentTextView.setTextAppearance(context,
					R.style.strategy_detail_common_text);
			return;
		}
		// Matching ignores case because the tag is uppercased first. Branches are tested in order,
		// so a tag containing both -KUANG> and YUAN takes the first branch.
		String flagString = flag.toUpperCase();
		if (flagString.contains("-KUANG>")) {
			flagTextView.setText("■ ");
			flagTextView.setTextAppearance(context,
					R.style.strategy_detail_qy_dot_text);
			contentTextView.setTextAppearance(context,
					R.style.strategy_detail_qy_text);
			contentTextView.getPaint().setFakeBoldText(true);
		} else if (flagString.contains("-TIPS")) {
			contentTextView.setTextAppearance(context,
					R.style.strategy_detail_common_text);
		} else if (flagString.contains("YUAN")) {
			flagTextView.setText("     ● ");
			flagTextView.setTextAppearance(context,
					R.style.strategy_detail_common_text);
			contentTextView.setTextAppearance(context,
					R.style.strategy_detail_common_text);
		} else if (flagString.contains("PIMAGEVIEW")) {
			contentTextLayout.setVisibility(View.GONE);
			content = content.replace(".png", "");
			int imageId = getImage(content);
			if (0 != imageId) {
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageResource(imageId);
			}
		} else {
			contentTextView.setTextAppearance(context,
					R.style.strategy_detail_common_text);
		}
	}

	/**
	 * 
	 * @Description:根据图片的名词 动态获取图片信息
	 * @param resName
	 * @return int
	 * 
	 */
	private static int getImage(String resName) {
		// Returns the value of the static R.drawable field named resName. The argument passed to
		// getInt is ignored because the field is static. An empty name skips the lookup. A missing
		// field prints a stack trace, logs an error and returns 0, which the caller treats as "no
		// image".
		int d = 0;
		if (!StringUtil.isEmpty(resName)) {
			try {

				Field field = R.drawable.class.getDeclaredField(resName);
				return field.getInt(resName);
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			Log.e("ERROR", "PICTURE NOT　FOUND！");
		}
		return d;
	}

}
