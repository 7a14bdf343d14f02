/*
 * Holds the push registration settings and passes status text along as a broadcast under a fixed
 * action.
 */
package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import android.content.Context;
import android.content.Intent;

public final class CommonUtilities {

	static final String TAG="Acmesoft GCM";
    /**
     * URL of the registration server.
     */
    static final String SERVER_URL ="https://acmesoft.example/new_gcm/register.php";

    /**
     * Google API project id registered to use GCM.
     */
    static final String SENDER_ID = "YOUR_SENDER_ID";


    static final String DISPLAY_MESSAGE_ACTION =
            "com.acmesoft.DISPLAY_MESSAGE";

    static final String EXTRA_MESSAGE = "message";

   
    /**
     * A receiver registered for DISPLAY_MESSAGE_ACTION gets the text under the EXTRA_MESSAGE key.
     * The context must be non-null because the broadcast is sent through it.
     */
    static void displayMessage(Context context, String message) {
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
