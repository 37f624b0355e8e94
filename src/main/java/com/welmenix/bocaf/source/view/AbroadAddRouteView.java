/*
 * Inflates an edit card that shows the current city, falling back to "全国", and hands its taps to a
 * shared listener. Each click sends a flag code from 200 to 203 with -1 as the second argument,
 * and the listener decides what to do with it. The listener is held in a static field, so
 * setAddChuGuoTongListener must be called before any tap, and the last listener set serves every
 * instance. The touch handler tells short taps apart from horizontal swipes.
 */
package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.MainActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.service.AddChuGuoTongListener;

/**
 * @description_: 主页新增出国通
 * 
 */

public class AbroadAddRouteView extends RelativeLayout implements
		View.OnClickListener
{
	private View rootLayout;
	private RelativeLayout rl_location, rl_obj;
	private ImageView img_edit_delete;
	private TextView tv_location_value, tv_obj_value;
	private Button btn_confirm;

	/**
	 * Action codes passed as the first argument of onAddChuGuoTong; this view always passes -1 as
	 * the second.
	 */
	private int FLAG_DELETE = 200;
	private int FLAG_LOCATION = 201;
	private int FLAG_OBJ = 202;
	private int FLAG_CONFIRM = 203;

	/**
	 * Static, so it is shared by every instance; onClick calls it without a null check.
	 */
	private static AddChuGuoTongListener addchuguotonglistener;
	private Context context;

	public AbroadAddRouteView(Context context)
	{
		super(context);
		this.context = context;
		initView();
		setListener();
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility)
	{
		super.onVisibilityChanged(changedView, visibility);
		// Each time the card becomes visible, it records the abroad tab as the current fragment
		// tag on MainActivity.
		if (visibility == View.VISIBLE)
			MainActivity.currFragTag = "出国";
	}

	private void initView()
	{
		rootLayout = LayoutInflater.from(context).inflate(
				R.layout.item_aborad_edit, this);
		tv_location_value = (TextView) rootLayout
				.findViewById(R.id.tv_location_value);
		tv_obj_value = (TextView) rootLayout.findViewById(R.id.tv_obj_value);

		img_edit_delete = (ImageView) rootLayout
				.findViewById(R.id.img_edit_delete);
		btn_confirm = (Button) rootLayout.findViewById(R.id.btn_confirm);
		rl_location = (RelativeLayout) rootLayout.findViewById(R.id.rl_location);
		rl_obj = (RelativeLayout) rootLayout.findViewById(R.id.rl_obj);
		
		// Uses the cached location's city only when both the bean and its city are present;
		// otherwise it shows the nationwide label.
		if(IApplication.locationBean!=null&&!TextUtils.isEmpty(IApplication.locationBean.city))
			tv_location_value.setText(IApplication.locationBean.city);
		else tv_location_value.setText("全国");

	}

	private void setListener()
	{
		btn_confirm.setOnClickListener(this);
		img_edit_delete.setOnClickListener(this);
		rl_location.setOnClickListener(this);
		rl_obj.setOnClickListener(this);

	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.img_edit_delete:
			addchuguotonglistener.onAddChuGuoTong(FLAG_DELETE, -1);
			break;
		case R.id.btn_confirm:
			String[] obj = {tv_location_value.getText().toString().trim(),
			  tv_obj_value.getText().toString().trim() };
			addchuguotonglistener.onAddChuGuoTong(FLAG_CONFIRM, -1);
			break;
		case R.id.rl_location:
			addchuguotonglistener.onAddChuGuoTong(FLAG_LOCATION, -1);
			break;
		case R.id.rl_obj:
			addchuguotonglistener.onAddChuGuoTong(FLAG_OBJ, -1);
			break;
		default:
			break;
		}
	}

	/**
	 * Set on ACTION_DOWN and compared with the ACTION_UP position to measure horizontal travel.
	 */
	float startX = 0;
	float endX = 0;

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Every action other than a short ACTION_UP returns false, including ACTION_DOWN.
		boolean flag = false;
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			startX = event.getX();
			break;

		case MotionEvent.ACTION_UP:
			endX = event.getX();
			// 判断滑动手势的距离
			if (Math.abs(endX - startX) > 20)

			{
				flag = false;
			}
			else
			{
				flag = true;
			}
			break;

		default:
			break;
		}
		return flag;

	}

	public void setAddChuGuoTongListener(AddChuGuoTongListener l)
	{
		addchuguotonglistener = l;
	}

}
