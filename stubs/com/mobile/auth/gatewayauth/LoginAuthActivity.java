// Stand-in for the one-click phone login SDK (com.mobile.auth.gatewayauth): the SDK's login page. It is never
// opened here (no carrier network to sign in with); the app only compares the top activity with this class.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
