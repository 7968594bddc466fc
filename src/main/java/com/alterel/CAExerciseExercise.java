package com.alterel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CAExerciseExercise extends ArrayAdapter<String> {

	String uri;
	int completeid = 0;
	Context context;
	DatabaseHelper db;
	public LayoutInflater inflater;
	String[] arrexercise;
	int[] arrimages = new int[15];

	public CAExerciseExercise(Context context, int textViewResourceId, String[] objects, int[] images) {
		super(context, textViewResourceId, objects);
		this.context = context;
					
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		arrexercise = new String[15];
		arrexercise = objects;
		arrimages = images;	
	}
	
	public CAExerciseExercise getThisAdapter(){
		return this;
	}
	
	@SuppressWarnings("deprecation")
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;// Create a new holder for the view
		
		if (convertView == null) {// Check if an existing view is being reused,
									// otherwise inflate the view
			holder = new ViewHolder();// Create a new holder for the view
			
			convertView = inflater.inflate(R.layout.row_activity_exercise, null);
			holder.tvexercise = (TextView) convertView.findViewById(R.id.row_tv_exercise);
			holder.ivexercise = (ImageView) convertView.findViewById(R.id.row_image);
			holder.relexercise = (LinearLayout) convertView.findViewById(R.id.relative);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();// Get the ViewHolder back to get fast access to the TextView and the ImageView
		}
		
		holder.tvexercise.setText(arrexercise[position]);// Set the text
		holder.ivexercise.setBackgroundResource(arrimages[position]);// Set the image		
		holder.relexercise.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Bundle bn=new Bundle();
				bn.putString("exercise_name", arrexercise[position]);
				View view2=ExerciseGroupActivity.group.getLocalActivityManager().startActivity("ExerciseGroupActivity", new Intent(context, ExerciseGroupExercisePoseActivity.class).putExtras(bn).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
				ExerciseGroupActivity.group.replaceView(view2);
			}
		});
		
		return convertView;
	}

	// Class to hold references to each widget to reduce use of findViewById()
	public static class ViewHolder {
		TextView tvexercise;
		ImageView ivexercise;	
		LinearLayout relexercise;
	}
}
