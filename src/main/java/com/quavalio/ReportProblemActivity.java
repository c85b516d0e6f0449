package com.quavalio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The report-a-problem screen of the drawer: it tells how to reach the developer. */
public class ReportProblemActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.report_problem);
	}
}
