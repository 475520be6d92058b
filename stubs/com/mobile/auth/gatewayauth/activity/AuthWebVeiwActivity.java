// Stand-in for the one-click phone login SDK (com.mobile.auth.gatewayauth.activity): the SDK's page for the
// carrier's terms. It is never opened here; the app only compares the top activity with this class.
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
