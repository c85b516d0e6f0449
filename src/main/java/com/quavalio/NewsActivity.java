package com.quavalio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The news screen that the home screen's News tile opens. */
public class NewsActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.news);
	}
}
