package com.quavalio;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: it opens the home screen and finishes, so back from home does not return here.
 */
public class MainActivity extends AppCompatActivity {
	
	private Intent home = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		home.setClass(getApplicationContext(), HomeActivity.class);
		startActivity(home);
		finish();
	}
}
