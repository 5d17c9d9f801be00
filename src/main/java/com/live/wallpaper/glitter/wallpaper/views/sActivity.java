/*
 * Activity that only sets its content view to the a_activity layout when it is created.
 */
package com.live.wallpaper.glitter.wallpaper.views;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.live.wallpaper.rington.maker.R;

public class sActivity extends AppCompatActivity {
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity);
	}
}
