/*
 * Checks the rules behind the live-room jobs, reusing LiveJobsTest's helpers to sign viewers in,
 * open rooms and search windows, and asserting on toasts, dialogs, started intents and the
 * backend's JSON rows. liveTab and tapRoom reach a room through the room list on MainActivity's
 * third tab, where the passphrase and fee gates sit. recharge opens the wallet so the risk-check
 * answer can show. Every test signs in with its own phone number.
 */
package com.peldevel.liveapplication.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peldevel.liveapplication.Activity.CodeDialogActivity;
import com.peldevel.liveapplication.Activity.MainActivity;
import com.peldevel.liveapplication.Activity.NewIphonebindingActivity;
import com.peldevel.liveapplication.Activity.PayDialogActivity;
import com.peldevel.liveapplication.Activity.PlayFragment.ChatFragment;
import com.peldevel.liveapplication.Activity.PlayFragment.LiveVideoActivity;
import com.peldevel.liveapplication.AppTest;
import com.peldevel.liveapplication.MainFragment.FirstFragment;
import com.peldevel.liveapplication.MainFragment.ThirdFragment;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.fragment.fourFragment;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the live-room jobs rest on: a passphrase room opens only with its passphrase, a paid room takes its
 * fee once and not beyond the balance, a gift beyond the balance (3401) is refused and offers a
 * recharge, a recharge first passes the risk check (1412 bind a phone, 1413 real name), and going
 * live needs real name.
 */
public class LiveRulesTest extends AppTest {

    @Test
    public void aPassphraseRoomOpensOnlyWithItsPassphrase() throws Exception {
        MainActivity main = liveTab(LiveJobsTest.viewer("13920000911"));
        // 甜甜圈's room is passphrase-guarded, so the tap opens CodeDialogActivity instead of the
        // room.
        tapRoom(main, "甜甜圈");
        Intent toCode = nextStarted(main);
        assertEquals(CodeDialogActivity.class.getName(), toCode.getComponent().getClassName());
        CodeDialogActivity code = start(toCode);
        EditText passphrase = code.findViewById(R.id.numberText);

        // Two wrong entries get different toasts: five characters get 口令错误, and a wrong
        // six-character one gets 口令错误，请重新输入. Neither opens anything.
        passphrase.setText("12345");
        click(code, R.id.startText);
        settle();
        assertEquals("口令错误", ShadowToast.getTextOfLatestToast());
        passphrase.setText("654321");
        click(code, R.id.startText);
        settle();
        assertEquals("口令错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(code));

        // The right passphrase opens room "1002".
        passphrase.setText("123456");
        click(code, R.id.startText);
        settle();
        Intent toRoom = nextStarted(code);
        assertEquals(LiveVideoActivity.class.getName(), toRoom.getComponent().getClassName());
        assertEquals("1002", toRoom.getStringExtra("roomId"));
    }

    @Test
    public void aPaidRoomTakesItsFeeOnceAndNotBeyondTheBalance() throws Exception {
        MainActivity main = liveTab(LiveJobsTest.viewer("13920000912"));
        JsonObject me = server().find("users", "phone", "13920000912");
        tapRoom(main, "夏天的风");
        Intent toPay = nextStarted(main);
        assertEquals(PayDialogActivity.class.getName(), toPay.getComponent().getClassName());
        // The fee of 30 reaches the pay screen as the enterBanana extra.
        assertEquals("30", toPay.getStringExtra("enterBanana"));
        PayDialogActivity pay = start(toPay);

        // A new user's balance is below 30, so paying is refused.
        click(pay, R.id.startText);
        settle();
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(pay));

        // With 50, paying 30 opens the room and leaves 20.
        me.addProperty("balance", 50);
        click(pay, R.id.startText);
        settle();
        assertEquals(LiveVideoActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        assertEquals(20, me.get("balance").getAsInt());

        // A second entry goes straight to the room, and the balance stays at 20, so the fee is
        // taken only once.
        tapRoom(main, "夏天的风");
        Intent again = nextStarted(main);
        assertEquals(LiveVideoActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(20, me.get("balance").getAsInt());
    }

    @Test
    public void aGiftBeyondTheBalanceIsRefusedAndOffersARecharge() throws Exception {
        start(LiveJobsTest.viewer("13920000913"));
        JsonObject me = server().find("users", "phone", "13920000913");
        me.addProperty("certification", 1);
        ChatFragment chat = LiveJobsTest.room("1001");
        LiveJobsTest.tap(chat, R.id.giftImg);
        settle();
        // A new user's balance is 0. The send is refused: the balance is unchanged, no giftRecords
        // row comes from this user, and a recharge view is offered in some window.
        LiveJobsTest.tap(chat, R.id.sendGift);
        settle();
        assertEquals(0, me.get("balance").getAsInt());
        for (JsonElement g : server().list("giftRecords")) {
            assertFalse(g.getAsJsonObject().get("fromUserId").getAsString().equals(me.get("userId").getAsString()));
        }
        assertFalse(LiveJobsTest.inWindows(R.id.recharge).isEmpty());
    }

    @Test
    public void aRechargeInARoomAsksForAPhoneThenForRealName() throws Exception {
        start(LiveJobsTest.viewer("13920000914"));
        // A user without a phone on the account (as after a WeChat sign-in) gets risk 1412.
        server().find("users", "phone", "13920000914").addProperty("phone", "");
        ChatFragment chat = LiveJobsTest.room("1001");
        recharge(chat);
        assertEquals("绑定手机号", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Intent toBind = nextStarted(chat.getActivity());
        assertEquals(NewIphonebindingActivity.class.getName(), toBind.getComponent().getClassName());

        // A user with a phone but no real name gets 1413. Confirming starts a verification that
        // leaves a verifyToken, reports 未认证, keeps certification at 0 and creates no recharge
        // order.
        start(LiveJobsTest.viewer("13920000915"));
        JsonObject me = server().find("users", "phone", "13920000915");
        chat = LiveJobsTest.room("1001");
        recharge(chat);
        assertEquals("提示", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        settle();
        assertTrue(me.has("verifyToken"));
        assertEquals("未认证", ShadowToast.getTextOfLatestToast());
        assertEquals(0, me.get("certification").getAsInt());
        assertNull(server().find("rechargeOrders", "userId", me.get("userId").getAsString()));
    }

    @Test
    public void goingLiveWithoutRealNameAsksForItInstead() throws Exception {
        MainActivity main = start(LiveJobsTest.viewer("13920000916"));
        // Permissions are granted so the only thing that can stop going live is the missing real
        // name.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstFragment) LiveJobsTest.tap(f, R.id.zhiBo);
        }
        settle();
        // Nothing is started. The real-name dialog appears instead, and confirming it starts
        // verification without moving on.
        assertNull(nextStarted(main));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("实名后才能开播，请实名！", ((TextView) dialog.findViewById(R.id.context)).getText().toString());
        dialog.findViewById(R.id.sure).performClick();
        settle();
        JsonObject me = server().find("users", "phone", "13920000916");
        assertTrue(me.has("verifyToken"));
        assertEquals(0, me.get("certification").getAsInt());
        assertNull(nextStarted(main));
    }

    // ---- helpers ----

    /** Opens MainActivity on its third tab, whose second page lists the live rooms. */
    private static MainActivity liveTab(Intent toMain) throws Exception {
        MainActivity main = start(toMain);
        // The third tab holds the page that lists the live rooms.
        click(main, R.id.third);
        settle();
        return main;
    }

    /** Taps the room of this host in the live-room list (fourFragment). */
    private static void tapRoom(MainActivity main, String host) throws Exception {
        View list = null;
        // fourFragment is a child of ThirdFragment, so it is searched for in ThirdFragment's child
        // fragment manager. If none is found, list stays null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThirdFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof fourFragment) list = page.getView();
                }
            }
        }
        CallJobsTest.row(list.findViewById(R.id.xRecyclerView), R.id.nickNameTv, host);   // laid out tall enough for every room
        for (View name : LiveJobsTest.all(list, R.id.nickNameTv)) {
            if (host.equals(((TextView) name).getText().toString())) {
                View v = name;
                while (v.getId() != R.id.roomRela) v = (View) v.getParent();
                v.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no room of " + host + " in the list");
    }

    /** Opens the room's wallet from the gift panel and taps "recharge" (the risk check runs first). */
    private static void recharge(ChatFragment chat) throws Exception {
        // Recharge is tapped through its bound field. The wallet's recharge button is then found
        // in whichever window it opened in.
        LiveJobsTest.tap(chat, R.id.Recharge);
        settle();
        LiveJobsTest.inWindows(R.id.recharge).get(0).performClick();
        settle();
    }

}
