/*
 * Holds one exercise entry: a day number, a completion id, an exercise name, a pose string and a
 * completion value, exposed through plain getters and setters with no validation.
 */
package com.alterel;

public class Exercise {
	/**
	 * Fields are package-private, so code in com.alterel can read them directly as well as through
	 * the getters.
	 */
	int Day,complete_id,complete;
	String exercise,exercise_pose;
	
	public Exercise(int day,int complete_id,String exercise,String exerice_pose,int complete) {
		this.Day=day;
		this.complete_id=complete_id;
		this.exercise=exercise;
		this.exercise_pose=exerice_pose;
		this.complete=complete;
	}	
	
	/**
	 * Leaves exercise and exercise_pose null and complete at 0; callers must set them afterwards
	 * if needed.
	 */
	public Exercise(int day,int complete_id) {
		this.Day=day;
		this.complete_id=complete_id;
	}

	public int getDay() {
		return Day;
	}

	public void setDay(int day) {
		Day = day;
	}

	public int getComplete_id() {
		return complete_id;
	}

	public void setComplete_id(int complete_id) {
		this.complete_id = complete_id;
	}

	public String getExercise() {
		return exercise;
	}

	public void setExercise(String exercise) {
		this.exercise = exercise;
	}

	public int getComplete() {
		return complete;
	}

	public void setComplete(int complete) {
		this.complete = complete;
	}

	public String getExercise_pose() {
		return exercise_pose;
	}

	public void setExercise_pose(String exercise_pose) {
		this.exercise_pose = exercise_pose;
	}
	
	
}
