/*
 * Tests the refusal branches of the social flows: a text without enough balance, a group fee
 * without the money, the VIP-only like list and posting without a bound phone. Each test first
 * sets up the blocking state on the server record, checks that nothing was sent, joined or posted,
 * and checks which screen or dialog the app offers instead. Where a test then lifts the block
 * (more money, VIP, a bound phone), it checks the same action again succeeds. The setup, chat and
 * view helpers come from SocialJobsTest.
 */
package com.peldevel.liveapplication.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peldevel.liveapplication.Activity.FankaLikeActivity;
import com.peldevel.liveapplication.Activity.JoinGroupChatActivity;
import com.peldevel.liveapplication.Activity.MyVIPActivity;
import com.peldevel.liveapplication.Activity.MyWalletActivity;
import com.peldevel.liveapplication.Activity.SendFriendStateActivity;
import com.peldevel.liveapplication.Activity.chat.ChatActivity;
import com.peldevel.liveapplication.AppTest;
import com.peldevel.liveapplication.MainFragment.FankaFragment;
import com.peldevel.liveapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static com.peldevel.liveapplication.jobs.SocialJobsTest.findText;
import static com.peldevel.liveapplication.jobs.SocialJobsTest.history;
import static com.peldevel.liveapplication.jobs.SocialJobsTest.host;
import static com.peldevel.liveapplication.jobs.SocialJobsTest.id;
import static com.peldevel.liveapplication.jobs.SocialJobsTest.openChat;
import static com.peldevel.liveapplication.jobs.SocialJobsTest.post;
import static com.peldevel.liveapplication.jobs.SocialJobsTest.send;
import static com.peldevel.liveapplication.jobs.SocialJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the social jobs rest on: the balance check before a paid message, the group join fee, VIP-only likes, the phone-bind gate of posting. */
public class SocialRulesTest extends AppTest {

    /** checkBalanceIsEnough answers 3401: the text stays unsent and the recharge dialog leads to the wallet. */
    @Test
    public void aPrivateTextWithoutTheBalanceIsNotSentAndOffersARecharge() throws Exception {
        // A balance of 5 is set before chatting with 1003, and it is not enough for a text to be
        // sent.
        user("13940000101", 5);
        ChatActivity chat = openChat("1003");
        send(chat, "能认识一下吗");
        settle();
        // Checked in the IM history, so the text must not have gone out even if it appeared on
        // screen.
        assertFalse(history("1003").contains("能认识一下吗"));
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertNotNull(findText(recharge.getWindow().getDecorView(), "香蕉币不足"));
        // The recharge dialog's confirm button must lead to the wallet screen.
        recharge.findViewById(R.id.sureText).performClick();
        assertEquals(MyWalletActivity.class.getName(), nextStarted(chat).getComponent().getClassName());
    }

    /** A paid group (ConMap "joingroupchat"): without the fee the wallet opens; with it the fee is charged. */
    @Test
    public void aGroupsJoinFeeIsChargedOrSendsToTheWallet() throws Exception {
        // 50 is less than the fee, so this join has to send the user to the wallet.
        JsonObject poor = user("13940000102", 50);
        JoinGroupChatActivity join = joinPaidGroup();
        assertEquals(MyWalletActivity.class.getName(), nextStarted(join).getComponent().getClassName());
        // Members are compared as JSON text with the id in quotes.
        assertFalse(members("1002").contains("\"" + id(poor) + "\""));

        // user() signs this second account in, so the next join acts as the richer user.
        JsonObject rich = user("13940000103", 150);
        join = joinPaidGroup();
        assertEquals(ChatActivity.class.getName(), nextStarted(join).getComponent().getClassName());
        assertTrue(members("1002").contains("\"" + id(rich) + "\""));
        // From 150 down to 50, so the group's fee is 100, which is also why 50 was not enough.
        assertEquals(50, rich.get("balance").getAsInt());
    }

    /** "Who liked me" on the cards page: a VIP overlay for others, the list for a VIP. */
    @Test
    public void whoLikedMeIsForVipsOnly() throws Exception {
        JsonObject me = user("13940000104", 0);
        FragmentActivity cards = host(new FankaFragment());
        settle();
        // A non-VIP tapping likeLinear gets an overlay whose vipText leads to the VIP screen.
        click(cards, R.id.likeLinear);
        click(cards, R.id.vipText);
        Intent toVip = nextStarted(cards);
        assertEquals(MyVIPActivity.class.getName(), toVip.getComponent().getClassName());
        // The VIP screen is opened with type "1".
        assertEquals("1", toVip.getStringExtra("type"));

        // VIP is granted by writing the flag straight onto the server record, and one like to this
        // user is added by hand.
        me.addProperty("vip", 1);
        JsonObject like = new JsonObject();
        like.addProperty("fromUserId", "1007");
        like.addProperty("toUserId", id(me));
        like.addProperty("action", 1);
        like.addProperty("time", "2026-12-16 10:00:00");
        server().list("cardLikes").add(like);
        // A new fragment is hosted so it loads again and sees the VIP flag and the new like.
        cards = host(new FankaFragment());
        settle();
        click(cards, R.id.likeLinear);
        FankaLikeActivity likes = start(nextStarted(cards));
        settle();
        // The header counts the one like just added, since this new account had none before.
        assertNotNull(findText(likes.getWindow().getDecorView(), "1人喜欢了你"));
    }

    /** Posting a moment needs a bound phone: the SMS bind dialog comes first, then the post goes out. */
    @Test
    public void aMomentWaitsForABoundPhone() throws Exception {
        JsonObject me = user("13940000105", 0);
        // Blanking the phone makes the account count as unbound.
        me.addProperty("phone", "");
        SendFriendStateActivity editor = start(new Intent(RuntimeEnvironment.getApplication(), SendFriendStateActivity.class));
        ((EditText) editor.findViewById(R.id.editText)).setText("绑定后再发");
        click(editor, R.id.commitText);
        settle();
        // The first attempt must post nothing while no phone is bound.
        assertNull(post(id(me), "绑定后再发"));

        Dialog bind = ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.iphoneNumber)).setText("13940000106");
        bind.findViewById(R.id.getCode).performClick();
        settle();
        ((EditText) bind.findViewById(R.id.code)).setText(codeFor("13940000106"));
        bind.findViewById(R.id.loginText).performClick();
        settle();
        // The bound number is written onto the user's server record.
        assertEquals("13940000106", me.get("phone").getAsString());
        // The same draft is sent again and now goes through.
        click(editor, R.id.commitText);
        settle();
        assertNotNull(post(id(me), "绑定后再发"));
    }

    private static JoinGroupChatActivity joinPaidGroup() throws Exception {
        // Opens group 1002's join screen directly by its groupId, without going through a host's
        // profile.
        JoinGroupChatActivity join = start(new Intent(RuntimeEnvironment.getApplication(), JoinGroupChatActivity.class).putExtra("groupId", "1002"));
        settle();
        click(join, R.id.joinGroupText);
        // Confirms the join dialog; the caller then reads where the app went from nextStarted.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureText).performClick();
        settle();
        return join;
    }

    private static String members(String groupId) {
        // Returns the members array as JSON text, so callers search it for ids in quotes.
        return server().find("groups", "groupId", groupId).getAsJsonArray("members").toString();
    }
}
