package com.quavalio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The contact screen of the drawer: it gives the developer's WhatsApp link. */
public class ContactActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.contact);
	}
}
