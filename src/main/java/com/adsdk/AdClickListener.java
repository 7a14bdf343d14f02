/*
 * Passes each tap on an ad view to its AdController by calling URLClick, so the controller alone
 * decides what a click does.
 */
package com.adsdk;

import android.view.View;

final class AdClickListener implements View.OnClickListener {
	
	private AdController controller;

	/**
	 * Constructor. 
	 */
	AdClickListener(AdController ac) {
		controller = ac;
	}

	@Override
	public final void onClick(View v) {
		controller.URLClick();
	}

}
