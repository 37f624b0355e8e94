/*
 * A full-area overlay with a close button, a checkbox-style button and an image area. show() makes
 * it visible and dismiss() hides it. Before hiding, dismiss() reports the current checkbox state
 * to an optional DismissAddAccountPopupView listener. A touch-down on the overlay's root or on the
 * view itself dismisses it.
 */
package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.welmenix.bocaf.source.R;

/**
 * 按键弹出布局的自定义view
 */
public class AddAccountInfoPopupView extends RelativeLayout implements
		View.OnClickListener, View.OnTouchListener {

	private View containerView; // 布局view
	private Context context; // 屏幕上下文对象
	private Button checkButton; // 勾选框按钮
	private Button closeButton; // 关闭按钮
	private RelativeLayout imageLayout;
	/**
	 * Changes only through setIsChecked, which also swaps the check button's background.
	 */
	private boolean isChecked = false; // 初始化是否选中
	private AddAccountInfoPopupView.DismissAddAccountPopupView onDismissListener; // 弹出布局消失监听接口

	public AddAccountInfoPopupView(Context context) {
		this(context, null);
	}

	public AddAccountInfoPopupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		initViews();
	}

	/**
	 * 初始化各种控件以及监听器属性
	 */
	private void initViews() {
		// 加载布局
		containerView = LayoutInflater.from(context).inflate(
				R.layout.add_account_info_popup_view, this);

		// 控件与变量的关联
		imageLayout = (RelativeLayout) containerView
				.findViewById(R.id.alert_on_click_item_image_layout);
		closeButton = (Button) containerView
				.findViewById(R.id.alert_on_click_item_close_button);
		checkButton = (Button) containerView
				.findViewById(R.id.alert_on_click_item_check_button);

		// inflate with a non-null root attaches the layout and returns that root, so containerView
		// is this view itself.
		containerView.setOnTouchListener(this); // 设置触摸监听器
		closeButton.setOnClickListener(this); // 关闭按钮设置点击监听器
		checkButton.setOnClickListener(this); // 勾选框按钮设置点击监听器
	}

	/**
	 * 按钮的点击监听事件处理方法
	 */
	@Override
	public void onClick(View view) {
		// Close dismisses the overlay, while the check button only flips the state and leaves the
		// overlay showing.
		switch (view.getId()) {
		case R.id.alert_on_click_item_close_button:
			setVisibility(View.GONE);
			dismiss();
			break;
		case R.id.alert_on_click_item_check_button:
			this.setIsChecked(!isChecked);
			break;
		case R.id.alert_on_click_item_image_layout:
			setVisibility(View.GONE);
			dismiss();
			break;

		default:
			break;
		}
	}

	/**
	 * 触摸事件监听器
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Only ACTION_DOWN is consumed; other actions return false and pass on.
		if (view == containerView && event.getAction() == MotionEvent.ACTION_DOWN) {
			dismiss();
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Handles touches that no child consumed, so tapping outside the buttons dismisses the
		// overlay.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dismiss();
			return true;
		}
		return false;
	}

	/**
	 * 弹出布局消失时的调用方法
	 */
	public void dismiss() {
		// The listener runs before the view is set to GONE and receives the state at that moment;
		// with no listener the view is still hidden.
		if (onDismissListener != null) {
			onDismissListener.onPopupViewDismissed(isChecked);
		}
		setVisibility(GONE);
	}

	/**
	 * 判断该布局是否显示
	 */
	@Override
	public boolean isShown() {
		// Unlike View.isShown, this checks only this view's own visibility and ignores its
		// ancestors.
		return getVisibility() == View.VISIBLE;
	}

	/**
	 * 显示该布局
	 */
	public void show() {
		setVisibility(View.VISIBLE);
	}

	/**
	 * 设置中间图片显示资源
	 */
	public void setImage(int res) {
		// A resource id of 0 is ignored and the current background stays.
		if (res != 0) {
			imageLayout.setBackgroundResource(res);
		}
	}

	/**
	 * 设置勾选框的选中状态
	 */
	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
		// true shows the foreign drawable; false shows img_add_debit_card_item_checke.
		if (isChecked) {
			checkButton.setBackgroundResource(R.drawable.foreign);
		} else {
			checkButton
					.setBackgroundResource(R.drawable.img_add_debit_card_item_checke);
		}
	}

	/**
	 * 获取勾选框的选中状态
	 */
	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * 设置监听器
	 */
	public void setOnDismissListener(
			AddAccountInfoPopupView.DismissAddAccountPopupView onDismissListener) {
		this.onDismissListener = onDismissListener;
	}

	/**
	 * 弹出布局消失监听器
	 */
	public interface DismissAddAccountPopupView {
		public void onPopupViewDismissed(boolean isChecked);
	}
}
