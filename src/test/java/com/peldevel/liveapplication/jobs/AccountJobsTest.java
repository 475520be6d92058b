/*
 * Drives one new user from the launcher through SMS login and the sex choice to the main screen,
 * checking each hop by the intent the previous screen started. The phone number typed into the
 * login form is also passed to codeFor for the verification code. The session token read back from
 * shared preferences is then used to find the user on the server and check the stored sex.
 */
package com.peldevel.liveapplication.jobs;

import android.content.Intent;
import android.widget.EditText;

import com.peldevel.liveapplication.Activity.IphoneLoginActivity;
import com.peldevel.liveapplication.Activity.LoginActivity;
import com.peldevel.liveapplication.Activity.MainActivity;
import com.peldevel.liveapplication.Activity.SelectSexActivity;
import com.peldevel.liveapplication.Activity.WelActivity;
import com.peldevel.liveapplication.AppTest;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** SMS login from the launcher, then the first-run sex choice. */
public class AccountJobsTest extends AppTest {

    @Test
    public void smsLoginFromTheLauncherChoosesSexAndLandsOnMain() throws Exception {
        // setup() runs the launcher through create, start and resume; with no session yet it is
        // expected to route to the phone-login screen.
        WelActivity wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        settle();
        Intent toLogin = nextStarted(wel);
        assertEquals(IphoneLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        IphoneLoginActivity iphoneLogin = start(toLogin);
        // The protocol is ticked before leaving this screen, and again on the SMS form below
        // before its buttons are used.
        click(iphoneLogin, R.id.protocolImg);
        click(iphoneLogin, R.id.otherIphoneLoginText);
        LoginActivity login = start(nextStarted(iphoneLogin));

        click(login, R.id.protocolImg);
        ((EditText) login.findViewById(R.id.iphoneNumber)).setText("13900000001");
        click(login, R.id.getCode);
        settle();
        ((EditText) login.findViewById(R.id.code)).setText(codeFor("13900000001"));
        click(login, R.id.loginText);
        settle();

        // An empty string is the default when no token is stored, so a non-empty value shows the
        // login reply saved one.
        String token = (String) MyApplication.getInstance().getmSharedPreferencesHelper_newToken().getString("token", "");
        assertFalse(token.isEmpty());
        Intent toSex = nextStarted(login);
        assertEquals(SelectSexActivity.class.getName(), toSex.getComponent().getClassName());

        SelectSexActivity sex = start(toSex);
        click(sex, R.id.man);
        click(sex, R.id.into);
        settle();
        Intent toMain = nextStarted(sex);
        assertNotNull(toMain);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The same token finds the user record, where choosing man must have stored sex 1.
        assertEquals(1, server().find("users", "token", token).get("sex").getAsInt());
    }
}
