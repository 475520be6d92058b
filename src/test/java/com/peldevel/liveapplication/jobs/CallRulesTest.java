/*
 * Checks the order of the gates behind the call button, and the balance check on buying a guard,
 * by counting which server paths were hit and what each screen started. calls counts log lines for
 * a path, so a test reads the count before an action and compares it after; an unchanged count
 * shows that gate never ran. Users come from CallJobsTest.man and callFromDetails, and dialogs are
 * driven with tap.
 */
package com.peldevel.liveapplication.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peldevel.liveapplication.Activity.MyVIPActivity;
import com.peldevel.liveapplication.Activity.MyWalletActivity;
import com.peldevel.liveapplication.Activity.OnetoOneDetailsActivity;
import com.peldevel.liveapplication.Activity.ProtectActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.AppTest;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The call gates' order (phone bind, then VIP, then balance) and the guard's balance check (5401). */
public class CallRulesTest extends AppTest {

    /** How many calls to path the server has answered. */
    private static long calls(String path) {
        // Streams the log while holding its monitor; a line counts when it begins with "front/" +
        // path + " <- ", e.g. calls("vip/checkVip") counts lines starting "front/vip/checkVip <-
        // ".
        synchronized (server().log) {
            return server().log.stream().filter(l -> l.startsWith("front/" + path + " <- ")).count();
        }
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling the main looper runs the work the dialog click queued there before the test reads
        // the result.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void anUnboundPhoneIsAskedForBeforeAnyOtherGate() throws Exception {
        JsonObject me = CallJobsTest.man("13930000011");
        // A user without a phone signs in by WeChat, QQ or one-click login, whose stand-ins never pass.
        me.remove("phone");
        // The checkVip count is taken before the call and must be unchanged after it, while
        // checkPhoneBind must have been asked at least once.
        long vipChecks = calls("vip/checkVip");
        OnetoOneDetailsActivity details = CallJobsTest.callFromDetails("1001");
        assertEquals(vipChecks, calls("vip/checkVip"));
        assertTrue(calls("user/checkPhoneBind") > 0);
        // No screen is started; the bind dialog is expected as the latest dialog instead.
        assertNull(nextStarted(details));

        Dialog bind = ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.iphoneNumber)).setText("13930000012");
        tap(bind, R.id.getCode);
        settle();
        ((EditText) bind.findViewById(R.id.code)).setText(codeFor("13930000012"));
        tap(bind, R.id.loginText);
        settle();
        // The bind writes the new phone onto the user record and closes the dialog.
        assertEquals("13930000012", me.get("phone").getAsString());
        assertFalse(bind.isShowing());
    }

    @Test
    public void withoutVipTheCallOpensTheVipPageAndNeverReachesTheBalance() throws Exception {
        CallJobsTest.man("13930000013");
        // The checkCanMeeting count must be the same after the call, because the missing VIP stops
        // the chain first.
        long balanceChecks = calls("meeting/checkCanMeeting");
        OnetoOneDetailsActivity details = CallJobsTest.callFromDetails("1001");
        Intent toVip = nextStarted(details);
        assertEquals(MyVIPActivity.class.getName(), toVip.getComponent().getClassName());
        // The VIP page gets type "1" as a string extra.
        assertEquals("1", toVip.getStringExtra("type"));
        assertEquals(balanceChecks, calls("meeting/checkCanMeeting"));
    }

    @Test
    public void aBalanceShortOfAMinuteOffersTheWalletAndPlacesNoCall() throws Exception {
        JsonObject me = CallJobsTest.man("13930000014");
        me.addProperty("vip", 1); // bought by payment, which never completes here
        // The balance is one coin below host 1001's price; if the price were 10, the balance would
        // be 9.
        me.addProperty("balance", server().find("users", "userId", "1001").get("price").getAsInt() - 1);
        OnetoOneDetailsActivity details = CallJobsTest.callFromDetails("1001");
        // No meeting is created for the caller, and the details page stays open behind the dialog.
        assertNull(CallJobsTest.lastMeeting(me));
        assertFalse(details.isFinishing());
        tap(ShadowDialog.getLatestDialog(), R.id.sureText);
        assertEquals(MyWalletActivity.class.getName(), nextStarted(details).getComponent().getClassName());
    }

    @Test
    public void aGuardIsPaidFromTheBalanceAndAShortBalanceAnswers5401() throws Exception {
        JsonObject me = CallJobsTest.man("13930000015");
        // The fresh user has no coins set here, so the first guard attempt is expected to be
        // refused and to offer the wallet.
        ScrollingActivity profile = start(new Intent(MyApplication.getInstance(), ScrollingActivity.class).putExtra("userId", "1002"));
        settle();
        click(profile, R.id.shouhuImg);
        settle();
        tap(ShadowDialog.getLatestDialog(), R.id.sureText);
        settle();
        assertEquals(MyWalletActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        // The refusal leaves no guard entry for this user and host 1002.
        assertFalse(guards(me));

        me.addProperty("balance", 100000); // coins are bought by payment, which never completes here
        click(profile, R.id.shouhuImg);
        settle();
        tap(ShadowDialog.getLatestDialog(), R.id.sureText);
        settle();
        Intent toGuards = nextStarted(profile);
        assertEquals(ProtectActivity.class.getName(), toGuards.getComponent().getClassName());
        assertEquals("1002", toGuards.getStringExtra("userId"));
        assertTrue(guards(me));
        // The guard's price comes out of the balance; the test only requires it to drop below
        // 100000.
        assertTrue(me.get("balance").getAsInt() < 100000);
    }

    private static boolean guards(JsonObject me) {
        // True when any guards entry links this user to host 1002.
        for (JsonElement e : server().list("guards")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("userId").getAsString().equals(me.get("userId").getAsString()) && g.get("anchorId").getAsString().equals("1002")) return true;
        }
        return false;
    }
}
