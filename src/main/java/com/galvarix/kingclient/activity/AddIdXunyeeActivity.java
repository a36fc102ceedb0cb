/*
 * Screen opened by the login screen's switch button. It inflates activity_login1 and shows a back
 * arrow in the action bar. Its own switchbtn leads back to LoginXunyeeActivity through
 * AddIdOpenLoginListener. The up arrow finishes the screen, and each resume and pause is reported
 * to the MobclickAgent analytics agent.
 */
package com.galvarix.kingclient.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.Button;

import com.galvarix.kingclient.R;
import com.umeng.analytics.MobclickAgent;

public class AddIdXunyeeActivity extends ActionBarActivity {

	private void initActionBar(){
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.actionbar_back_btn);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login1);
		initActionBar();
		
		Button loginBtn = (Button) findViewById(R.id.switchbtn);		
		loginBtn.setOnClickListener(new AddIdOpenLoginListener(this));		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// android.R.id.home is the up arrow enabled in initActionBar; returning true marks the
		// click as handled, so the default handling is skipped.
		if (item.getItemId()==android.R.id.home) {
			this.finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
