package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Exitapp extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exitapp);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

		findViewById(R.id.exit_yes).setOnClickListener(this);
		findViewById(R.id.exit_no).setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exit_yes:
			finish();
			break;
		case R.id.exit_no:
			startActivity(new Intent(this, Splash.class));
			finish();
			overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
			break;
		}
	}
}
