/*
 * Builds one pager page per string in the list: each page inflates the item layout and shows the
 * drawable whose resource name equals that string, with its width set from the screen height. The
 * view that instantiateItem adds to the container is also the key it returns, so isViewFromObject
 * and destroyItem work on that same view.
 */
package com.alterel;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	Context context;
	ListView list;
	String strposename;
	int resID;
	DatabaseHelper db;
	LayoutInflater inflater;

	public ViewPagerAdapter(Context context, List<String> arexercise) {
		this.context = context;
		this.arexercise = arexercise;

	}

	public ViewPagerAdapter getThisAdapter() {
		return ViewPagerAdapter.this;
	}

	List<String> arexercise = new ArrayList<String>();

	@Override
	public int getCount() {

		return arexercise.size();

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		// Identity comparison works because the key object is the page view itself.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.viewpager_item, null, false);
		/* For Imageview */

		ImageView ivpose = (ImageView) itemView.findViewById(R.id.iv_pose);

		strposename = arexercise.get(position);
		// Yields 0 when no drawable has this name.
		resID = context.getResources().getIdentifier(strposename, "drawable",
				context.getPackageName());
		ivpose.setBackgroundResource(resID);
		/*
		 * Resize image
		 */

		int height = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getHeight();
		// Width is screen height / 2.1, e.g. 1920 px gives 914 px; context must be an Activity for
		// the cast above.
		ivpose.getLayoutParams().width = (int) Math.round(height / 2.1);

		
		container.addView(itemView);

		return itemView;

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	
		container.removeView((View) object);

	}

}
