/*
 * Feeds a horizontal selector of up to five entries, each with an icon from the thumb id array, a
 * caption from the names array and a background from one of two fixed drawable arrays.
 * setSelectItem records the chosen position and triggers a rebind. getView then gives that entry
 * its pressed background and a red caption, and gives the others the normal background and a black
 * caption. createReflectedImages builds a separate ImageView array with one view per icon.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;

public class FinancialGalleryAdapter extends BaseAdapter {
	/**
	 * Defaults to 0, so the first entry shows as selected until setSelectItem is called.
	 */
	private int selectItem;
	private ImageView[] mImages;
	private Context myContext;
	private int[] mThumbIds;
	private  LayoutInflater inflater;
	private String [] names;

	
    /**
     * Both arrays are indexed by position, which limits the backgrounds to positions 0 through 4.
     */
    private int[] pres_down={R.drawable.press1_down,R.drawable.press2_down,
    		R.drawable.press3_down,R.drawable.press4_down,R.drawable.press5_down};//图标光下标背景
    
    private int[] pres_up={R.drawable.press1_normal,R.drawable.press2_normal,
    		R.drawable.press3_normal,R.drawable.press4_normal,R.drawable.press5_normal};//图标光正常背景
	public FinancialGalleryAdapter(Context c,int[] fs,String[] names) {
		myContext = c;
		this.mThumbIds=fs;
		this.names=names;
		inflater= LayoutInflater.from(c);

	}

	public int getCount() {
		return mThumbIds == null? 0 : mThumbIds.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	public void setSelectItem(int selectItem) {
		// Selecting the same position again skips the refresh.
		if (this.selectItem != selectItem) {
			this.selectItem = selectItem;			
			notifyDataSetChanged();
		}
		
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryHolder holder=null;
		if(convertView==null){
			convertView = inflater.inflate(R.layout.gallery_item,parent, false);
			holder= new GalleryHolder();
			holder.topImage=(ImageView) convertView.findViewById(R.id.galley_topimg);
			holder.itemImage=(ImageView) convertView.findViewById(R.id.galley_img);
			holder.nameText=(TextView) convertView.findViewById(R.id.galley_text);
			convertView.setTag(holder);
		}else{
			holder=(GalleryHolder) convertView.getTag();
		}

		// An index past either drawable array or the names array raises an exception. It is caught
		// here, the trace is printed, and the row is returned with whatever was set before the
		// failure.
		try {
			holder.topImage.setImageResource(mThumbIds[position]);
			holder.nameText.setText(names[position]);
			if (selectItem==position) {
				// The switch maps position n to pres_down[n]; a selected position above 4 matches
				// no case and keeps the recycled background.
				switch (position) {
				case 0:
					holder.itemImage.setBackgroundResource(pres_down[0]);
					break;
				case 1:
					holder.itemImage.setBackgroundResource(pres_down[1]);
					break;
				case 2:
					holder.itemImage.setBackgroundResource(pres_down[2]);
					break;
				case 3:
					holder.itemImage.setBackgroundResource(pres_down[3]);
					break;
				case 4:
					holder.itemImage.setBackgroundResource(pres_down[4]);
					break;
				}
				holder.nameText.setTextColor(myContext.getResources().getColor(R.color.red));
			}else {
				holder.itemImage.setBackgroundResource(pres_up[position]);
				holder.nameText.setTextColor(myContext.getResources().getColor(R.color.black));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	public boolean createReflectedImages() {
		mImages = new ImageView[mThumbIds.length];
		int index = 0;
		for (int imageId : mThumbIds) {
			Integer id = imageId;

			BitmapFactory.Options options = new BitmapFactory.Options();
			// Only the bounds are decoded, which fills outHeight without allocating pixels.
			options.inJustDecodeBounds = true;

			BitmapFactory.decodeResource(myContext.getResources(), id, options);

			// The scale that would bring the icon's height to 400 pixels; for example, a
			// 200-pixel-tall icon gives 2.0.
			float scale = 400f / (float) options.outHeight;

			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);

			ImageView imageView = new ImageView(myContext);
			mImages[index++] = imageView;
		}

		return true;
	}
	private static class GalleryHolder{
		ImageView topImage;
		ImageView itemImage;
		TextView nameText;
	}
}
