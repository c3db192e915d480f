/*
 * Shows the exercise-circle screen: it hides the left header area, sets the centre title and puts
 * a colour drawable to its left. It registers itself with MyApp while alive and hands back presses
 * to its parent activity.
 */
package com.obdeno.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.sys.MyApp;

public class ExerciseCircleActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercise_circle);
		((MyApp) getApplication()).addActivity(this);
		findViewById(R.id.ll_left).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_center)).setText("运动圈");

		Drawable drawable = this.getResources().getDrawable(R.color.top_naiv);
		// setCompoundDrawables draws with the drawable's existing bounds, so they are set first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		((TextView) findViewById(R.id.tv_center)).setCompoundDrawables(
				drawable, null, null, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((MyApp) getApplication()).removeActivity(this);
	}

	@Override
	public void onBackPressed() {
		// Requires being embedded in a parent activity, since getParent() returns null otherwise.
		this.getParent().onBackPressed();
	}
}
