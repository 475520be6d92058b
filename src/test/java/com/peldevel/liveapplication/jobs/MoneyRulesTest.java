/*
 * Checks the guard rules that the money and account-settings screens enforce. Recharge waits first
 * for a bound phone and then for real-name verification. Phone binding refuses a wrong code and a
 * number held by another account, the host application requires verification, and VIP members get
 * no purchase dialog. A WeChat payment result closes the VIP gate only for a paid VIP order. Users
 * come from MoneyJobsTest.user and VIP screens from MoneyJobsTest.vipScreen, while payResult feeds
 * a hand-built PayResp to WXPayEntryActivity.
 */
package com.peldevel.liveapplication.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldevel.liveapplication.Activity.IphoneBindingActivity;
import com.peldevel.liveapplication.Activity.MyCertificationActivity;
import com.peldevel.liveapplication.Activity.MyVIPActivity;
import com.peldevel.liveapplication.Activity.MyWalletActivity;
import com.peldevel.liveapplication.Activity.NewIphonebindingActivity;
import com.peldevel.liveapplication.AppTest;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the money and account-settings jobs rest on: risk check, VIP gate, phone-bind code, host gate. */
public class MoneyRulesTest extends AppTest {

    @Test
    public void riskCheckSendsRechargeToPhoneBindingThenToRealNameBeforeAnyPayment() throws Exception {
        JsonObject me = MoneyJobsTest.user("13950000101");
        me.addProperty("phone", "");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        settle();

        click(wallet, R.id.sureMoney);      // 1412: no phone
        settle();
        // The recharge tap shows a reminder dialog whose title asks the user to bind a phone,
        // instead of the payment chooser.
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertEquals("绑定手机号", ((TextView) reminder.findViewById(R.id.title)).getText().toString());
        reminder.findViewById(R.id.sure).performClick();
        Intent toBind = nextStarted(wallet);
        // Recharge sends the user to NewIphonebindingActivity, not to the IphoneBindingActivity
        // that settings uses.
        assertEquals(NewIphonebindingActivity.class.getName(), toBind.getComponent().getClassName());
        NewIphonebindingActivity bind = start(toBind);
        ((EditText) bind.findViewById(R.id.iphoneNumber)).setText("13950000191");
        click(bind, R.id.getCode);
        settle();
        ((EditText) bind.findViewById(R.id.code)).setText(codeFor("13950000191"));
        click(bind, R.id.loginText);
        settle();
        assertEquals("13950000191", me.get("phone").getAsString());
        assertTrue(bind.isFinishing());

        click(wallet, R.id.sureMoney);      // 1413: not verified; the verification stand-in never passes
        settle();
        reminder = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) reminder.findViewById(R.id.title)).getText().toString());
        reminder.findViewById(R.id.sure).performClick();
        settle();
        assertEquals("未认证", ShadowToast.getTextOfLatestToast());
        // Refused verification ends the flow: no payment popup was shown and no recharge order
        // exists on the server.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNull(server().find("rechargeOrders", "userId", me.get("userId").getAsString()));
    }

    @Test
    public void phoneBindingRefusesAWrongCodeAndANumberOfAnotherAccount() throws Exception {
        // This account signs in first, so that number already belongs to another user.
        MoneyJobsTest.user("13950000103");                // another account, bound to 13950000103
        JsonObject me = MoneyJobsTest.user("13950000102");
        me.addProperty("phone", "");
        IphoneBindingActivity bind = Robolectric.buildActivity(IphoneBindingActivity.class).setup().get();
        EditText phone = bind.findViewById(R.id.iphoneNumber);
        EditText code = bind.findViewById(R.id.code);
        phone.setText("13950000192");
        click(bind, R.id.getCode);
        settle();
        String right = codeFor("13950000192");
        // The chosen code always differs from the issued one: if the right code is 000000 the test
        // types 111111, and otherwise it types 000000.
        code.setText(right.equals("000000") ? "111111" : "000000");
        click(bind, R.id.loginText);
        settle();
        // A wrong code leaves the server's phone field empty.
        assertEquals("", me.get("phone").getAsString());

        phone.setText("13950000103");
        click(bind, R.id.getCode);
        settle();
        // The right code is sent this time, yet the bind is still refused, because the number
        // belongs to the other account.
        code.setText(codeFor("13950000103"));
        click(bind, R.id.loginText);
        settle();
        assertEquals("", me.get("phone").getAsString());
        // Both refusals leave the binding screen open.
        assertFalse(bind.isFinishing());
    }

    @Test
    public void hostApplicationNeedsRealNameFirst() throws Exception {
        MoneyJobsTest.user("13950000104");
        MyCertificationActivity cert = Robolectric.buildActivity(MyCertificationActivity.class).setup().get();
        settle();
        click(cert, R.id.asHostcertImg);
        // Without verification, the host tap only shows a toast and starts no activity.
        assertEquals("请先完成实名和手机认证", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(cert));
    }

    @Test
    public void vipMemberGetsNoPurchaseDialog() throws Exception {
        JsonObject me = MoneyJobsTest.user("13950000105");
        // The user is marked as VIP before the screen opens, so the screen loads the member state.
        me.addProperty("vip", 1);
        MyVIPActivity vip = MoneyJobsTest.vipScreen("2");
        assertEquals("会员权益保障中", ((TextView) vip.findViewById(R.id.vipBottonText)).getText().toString());
        click(vip, R.id.vipBottonText);
        // Tapping the member label opens no payment dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void weChatResultClosesTheVipGateOnlyForAPaidVipOrder() throws Exception {
        MoneyJobsTest.user("13950000106");
        MyVIPActivity vip = MoneyJobsTest.vipScreen("1");
        payResult(-2, "1");                 // the user left WeChat's cashier
        assertFalse(vip.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        payResult(0, "0");                  // a paid coin recharge is no VIP order
        // A successful result without the VIP marker leaves the gate open as well.
        assertFalse(vip.isFinishing());
    }

    // ---- helpers ----

    /** WeChat's answer to a PayReq as WXPayEntryActivity receives it (test-only). */
    private static void payResult(int errCode, String extData) {
        // Each call builds a new result activity, as WeChat starts a fresh one for every answer,
        // and idles the looper so that its reaction runs before the caller checks.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        result.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
