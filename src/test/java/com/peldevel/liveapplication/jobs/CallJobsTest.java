/*
 * Exercises the one-to-one call flows end to end, plus the profile and me-page features around
 * them. CallRulesTest reuses the static helpers. man signs in a fresh male user and returns his
 * server record. callFromDetails opens a host's details page, grants permissions and taps call.
 * newest and lastMeeting scan a server list for that user's latest entry. Tests set fields such as
 * vip, balance or moderator on the record man returns, expect the app's later requests to see
 * them, and read status and balance back from the same objects. Several flows switch identity with
 * signIn and replay a push payload through WelActivity to reach the other side's screen.
 */
package com.peldevel.liveapplication.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peldevel.liveapplication.Activity.GetIphoneActivity;
import com.peldevel.liveapplication.Activity.GetUserIphoneActivity;
import com.peldevel.liveapplication.Activity.LookVideoActivity;
import com.peldevel.liveapplication.Activity.LookVideoListActivity;
import com.peldevel.liveapplication.Activity.MainActivity;
import com.peldevel.liveapplication.Activity.OneToOneLiveRoomActivity;
import com.peldevel.liveapplication.Activity.OnetoOneDetailsActivity;
import com.peldevel.liveapplication.Activity.OnetooneCloseActivity;
import com.peldevel.liveapplication.Activity.OnetooneMeiyanSettingActivity;
import com.peldevel.liveapplication.Activity.RecordActivity;
import com.peldevel.liveapplication.Activity.RequestChatActivity;
import com.peldevel.liveapplication.Activity.RobWaitActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.Activity.SelectSexActivity;
import com.peldevel.liveapplication.Activity.WelActivity;
import com.peldevel.liveapplication.AppTest;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getGrTuiBean;
import com.peldevel.liveapplication.MainFragment.SecondFragment;
import com.peldevel.liveapplication.MainFragment.ThirdFragment;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.fragment.RequestChatFragment;
import com.peldevel.liveapplication.fragment.RobChatFragment;
import com.peldevel.liveapplication.fragment.thirdFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one-to-one hosts and calls, and the profile pages around them. */
public class CallJobsTest extends AppTest {

    /** Signs a new man in through the SMS login and the sex choice; answers his server record. */
    static JsonObject man(String phone) throws Exception {
        // signIn returns the intent a first login leads to, opened here as the sex screen;
        // choosing man and confirming completes registration.
        SelectSexActivity sex = start(signIn(phone));
        click(sex, R.id.man);
        click(sex, R.id.into);
        settle();
        nextStarted(sex); // MainActivity, which each test opens itself where it needs it
        // The record is looked up by phone after the sex choice; callers read userId and nickName
        // from it and write vip and balance onto it.
        return server().find("users", "phone", phone);
    }

    /** Camera, microphone and storage, which the call buttons ask for before anything else. */
    static void grantCallPermissions(Activity activity) {
        // Robolectric grants these on the shadow application, so the permission checks behind the
        // call buttons pass without a system prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The caller's newest call on the server, or null. */
    static JsonObject lastMeeting(JsonObject caller) {
        return newest("meetings", caller);
    }

    /** The user's newest entry in one of the server's lists (by its userId), or null. */
    static JsonObject newest(String list, JsonObject user) {
        // Later matches overwrite earlier ones, so the last match in list order wins: for entries
        // of users A, B, A, the second A entry is returned. Each entry must have a userId, or
        // getAsString is called on null.
        JsonObject last = null;
        for (JsonElement e : server().list(list)) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(user.get("userId").getAsString())) last = e.getAsJsonObject();
        }
        return last;
    }

    /** Taps "video call" on a host's details page and lets the gate chain answer. */
    static OnetoOneDetailsActivity callFromDetails(String hostId) throws Exception {
        // The host is chosen by the userId extra; settling lets the page load that host before the
        // call button is tapped.
        OnetoOneDetailsActivity details = start(new Intent(MyApplication.getInstance(), OnetoOneDetailsActivity.class).putExtra("userId", hostId));
        settle();
        // Permissions are granted before the tap, so the button's permission request does not stop
        // the flow ahead of the gates.
        grantCallPermissions(details);
        click(details, R.id.startOnetooneImg);
        // This settle lets the chain of server checks behind the button answer; callers then look
        // at the started intent, the latest dialog or the server lists.
        settle();
        return details;
    }

    /** The row of a RecyclerView (laid out tall enough) whose view textId reads text, or null. */
    static View row(RecyclerView list, int textId, String text) {
        // A RecyclerView creates views only for rows that fit, so an exact 1080 by 20000 measure
        // and layout gives views to rows that would fall below a normal screen; rows past 20000
        // pixels still have none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Only attached children are scanned, and the first whose textId view reads exactly text
        // is returned; rows without that view are skipped by the null check.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(textId);
            if (name != null && text.equals(name.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** The "me" page (MainActivity's avatar tab), loaded. */
    static SecondFragment mePage(MainActivity main) throws Exception {
        // Tapping the avatar tab adds SecondFragment; after settling it is picked out of the
        // fragment manager by type, and null comes back if it was never added.
        click(main, R.id.headImgBotton);
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SecondFragment) return (SecondFragment) f;
        }
        return null;
    }

    @Test
    public void browsesHostsOnTheThirdTabAndOpensOnesDetails() throws Exception {
        // The caller only needs an account here, so the returned record is ignored.
        man("13930000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.third);
        settle();
        RecyclerView list = null;
        // The hosts list sits two fragments deep: ThirdFragment holds child pages, and the
        // thirdFragment page owns the RecyclerView. If several such pages exist, the last one
        // found is used.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof ThirdFragment)) continue;
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof thirdFragment) list = page.getView().findViewById(R.id.xRecyclerView);
            }
        }
        View row = row(list, R.id.nameText, "甜甜圈");
        assertNotNull(row);
        // The click goes to the row's onetooneItem view, which must start the details screen with
        // the host's userId, here 1002.
        row.findViewById(R.id.onetooneItem).performClick();
        Intent next = nextStarted(main);
        assertEquals(OnetoOneDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("userId"));
        OnetoOneDetailsActivity details = start(next);
        settle();
        // The details page shows the name loaded for userId 1002, the same as the row it came
        // from.
        assertEquals("甜甜圈", ((TextView) details.findViewById(R.id.nameText)).getText().toString());
    }

    @Test
    public void callPassesTheGatesRingsTheHostAndHangsUpUnanswered() throws Exception {
        JsonObject me = man("13930000002");
        // VIP and coins are bought by payment, which never completes here.
        me.addProperty("vip", 1);
        me.addProperty("balance", 100);
        // With vip 1 and balance 100 every gate passes, so the details page starts the room
        // directly.
        OnetoOneDetailsActivity details = callFromDetails("1002");
        Intent toRoom = nextStarted(details);
        assertEquals(OneToOneLiveRoomActivity.class.getName(), toRoom.getComponent().getClassName());
        // The meeting this call created is the caller's last one in meetings, and its id must be
        // the one handed to the room.
        JsonObject meeting = lastMeeting(me);
        assertEquals(meeting.get("meetingId").getAsString(), toRoom.getStringExtra("meetingId"));
        assertEquals("1002", meeting.get("anchorId").getAsString());

        OneToOneLiveRoomActivity room = start(toRoom);
        settle();
        // The RTC stand-in never lets the host join, so the caller is still ringing when hanging up.
        room.findViewById(R.id.cancelImg).performClick();
        settle();
        assertEquals(4, meeting.get("status").getAsInt()); // missed
        assertTrue(room.isFinishing());
        Intent after = nextStarted(room);
        // Hanging up before the host joins starts nothing, or something other than the after-call
        // screen.
        assertTrue(after == null || !after.getComponent().getClassName().equals(OnetooneCloseActivity.class.getName()));
        // An unanswered call costs nothing: the balance is still the 100 set above.
        assertEquals(100, me.get("balance").getAsInt());
    }

    @Test
    public void hostDeclinesAnIncomingCallFromItsPush() throws Exception {
        JsonObject me = man("13930000003");
        me.addProperty("vip", 1); // bought by payment, which never completes here
        me.addProperty("balance", 100);
        // Calling host 1003 records a meeting and a push addressed to 1003.
        callFromDetails("1003");
        JsonObject meeting = lastMeeting(me);
        String payload = null;
        // The push for this call is the one to 1003 whose payload text contains the meeting id;
        // the last such push is kept, and null fails the assertion below.
        for (JsonElement e : server().list("pushes")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("toUserId").getAsString().equals("1003") && p.get("payload").getAsString().contains(meeting.get("meetingId").getAsString())) {
                payload = p.get("payload").getAsString();
            }
        }
        assertNotNull(payload);

        // The host, signed in with MainActivity open, taps the push: WelActivity routes it.
        signIn("13800000003");
        Robolectric.buildActivity(MainActivity.class).setup();
        // WelActivity receives the push through its payload extra and must route it to the ringing
        // screen.
        WelActivity wel = Robolectric.buildActivity(WelActivity.class,
                new Intent(MyApplication.getInstance(), WelActivity.class).putExtra("payload", payload)).setup().get();
        settle();
        Intent toRinging = nextStarted(wel);
        assertEquals(GetIphoneActivity.class.getName(), toRinging.getComponent().getClassName());
        GetIphoneActivity ringing = start(toRinging);
        // The ringing screen shows the caller's nickName as read from the push.
        assertEquals(me.get("nickName").getAsString(), ((TextView) ringing.findViewById(R.id.nameText)).getText().toString());
        // Tapping calcel declines: the server stores status 3 on the meeting and the ringing
        // screen finishes.
        click(ringing, R.id.calcel);
        settle();
        assertEquals(3, meeting.get("status").getAsInt()); // rejected
        assertTrue(ringing.isFinishing());
    }

    @Test
    public void userAcceptsAHostsInvitationThroughTheGates() throws Exception {
        JsonObject me = man("13930000005");
        me.addProperty("vip", 1); // bought by payment, which never completes here
        me.addProperty("balance", 100);
        // Push 7 (a host inviting a user) as WelActivity hands it on; the server stand-in sends none.
        JsonObject host = server().find("users", "userId", "1004");
        JsonObject push = new JsonObject();
        push.addProperty("pushId", 7);
        for (String key : new String[]{"userId", "nickName", "avatarUrl", "age", "sex", "price", "city"}) push.add(key, host.get(key));
        // FastJsonTools builds the getGrTuiBean that GetUserIphoneActivity reads from its
        // iphoneData extra.
        getGrTuiBean invitation = FastJsonTools.getBean(push.toString(), getGrTuiBean.class);
        GetUserIphoneActivity invited = start(new Intent(MyApplication.getInstance(), GetUserIphoneActivity.class).putExtra("iphoneData", invitation));
        grantCallPermissions(invited);
        // Accepting goes through the same gates as calling from details, then starts the room and
        // closes the invitation screen.
        click(invited, R.id.sure);
        settle();
        Intent toRoom = nextStarted(invited);
        assertEquals(OneToOneLiveRoomActivity.class.getName(), toRoom.getComponent().getClassName());
        JsonObject meeting = lastMeeting(me);
        // The new meeting is placed with the inviting host 1004.
        assertEquals("1004", meeting.get("anchorId").getAsString());
        assertEquals(meeting.get("meetingId").getAsString(), toRoom.getStringExtra("meetingId"));
        assertTrue(invited.isFinishing());
    }

    /** A user posts a chat request, a host grabs it, and the user's push 8 leads to the call. */
    @Test
    public void chatRequestIsGrabbedByAHostAndTheUserCallsThem() throws Exception {
        JsonObject me = man("13930000008");
        me.addProperty("vip", 1); // bought by payment, which never completes here
        me.addProperty("balance", 100);
        // SocialJobsTest.host shows the request fragment in an activity so its list can be
        // searched and clicked.
        FragmentActivity asking = SocialJobsTest.host(new RequestChatFragment());
        settle();
        grantCallPermissions(asking);
        // The row is found by its start button's text, and that same button is clicked to post the
        // request.
        row(asking.findViewById(R.id.xRecyclerView), R.id.startText, "立即开启缘分").findViewById(R.id.startText).performClick();
        settle();
        JsonObject ask = newest("asks", me);
        // The posted request is stored with price 30.
        assertEquals(30, ask.get("price").getAsInt());
        // Once posted, the same row shows the cancel label, found by the same lookup.
        assertNotNull(row(asking.findViewById(R.id.xRecyclerView), R.id.startText, "取消"));

        signIn("13800000001"); // seeded host 1001
        FragmentActivity grabbing = SocialJobsTest.host(new RobChatFragment());
        settle();
        grantCallPermissions(grabbing);
        // Only the first laid-out child is taken, which relies on the list putting the newest
        // request first.
        View first = ((RecyclerView) grabbing.findViewById(R.id.xRecyclerView)).getChildAt(0);
        first.findViewById(R.id.robItemRela).performClick(); // newest first: this user's request
        settle();
        // Grabbing writes the host's id onto the request and starts the waiting screen with that
        // request's askId.
        assertEquals("1001", ask.get("anchorId").getAsString());
        Intent toWait = nextStarted(grabbing);
        assertEquals(RobWaitActivity.class.getName(), toWait.getComponent().getClassName());
        assertEquals(ask.get("askId").getAsString(), toWait.getStringExtra("AskId"));

        String payload = null;
        // The user's push with pushId 8 tells of the grab; the last one to this user is kept, and
        // payload stays null if none was sent.
        for (JsonElement e : server().list("pushes")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("toUserId").getAsString().equals(me.get("userId").getAsString()) && p.get("pushId").getAsInt() == 8) {
                payload = p.get("payload").getAsString();
            }
        }
        // Switching back to the user and opening MainActivity before WelActivity follows the same
        // order as the host side in hostDeclinesAnIncomingCallFromItsPush.
        signIn("13930000008");
        Robolectric.buildActivity(MainActivity.class).setup();
        WelActivity wel = Robolectric.buildActivity(WelActivity.class,
                new Intent(MyApplication.getInstance(), WelActivity.class).putExtra("payload", payload)).setup().get();
        settle();
        // WelActivity routes push 8 to the request-chat screen, whose start button places the
        // call.
        RequestChatActivity request = start(nextStarted(wel));
        grantCallPermissions(request);
        click(request, R.id.startLinear);
        settle();
        Intent toRoom = nextStarted(request);
        assertEquals(OneToOneLiveRoomActivity.class.getName(), toRoom.getComponent().getClassName());
        // The new meeting goes to host 1001, the one that grabbed the request.
        assertEquals("1001", lastMeeting(me).get("anchorId").getAsString());
    }

    @Test
    public void profilePageFollowsSaysHelloAndSendsAGift() throws Exception {
        JsonObject me = man("13930000004");
        OnetoOneDetailsActivity details = start(new Intent(MyApplication.getInstance(), OnetoOneDetailsActivity.class).putExtra("userId", "1004"));
        settle();
        // The avatar on the details page opens the scrolling profile for the same host.
        click(details, R.id.headUrlImg);
        ScrollingActivity profile = start(nextStarted(details));
        settle();
        profile.findViewById(R.id.guanZhuImg).performClick();
        settle();
        // The follows array is matched as JSON text with the id in quotes, so only the exact
        // string "1004" counts; a user with no follows array would fail on null.
        assertTrue(me.getAsJsonArray("follows").toString().contains("\"1004\""));
        click(profile, R.id.hiImg);
        settle();
        boolean hello = false;
        // Every hello is scanned and the flag ORed, so any hello from this user to 1004 passes,
        // whatever the order or duplicates.
        for (JsonElement e : server().list("hellos")) {
            JsonObject h = e.getAsJsonObject();
            hello |= h.get("fromUserId").getAsString().equals(me.get("userId").getAsString()) && h.get("toUserId").getAsString().equals("1004");
        }
        assertTrue(hello);
        // The balance is set just before the gift, so the charge below is measured from 100.
        me.addProperty("balance", 100);
        click(profile, R.id.mygitfImg);
        settle();
        click(profile, R.id.sendGift);
        settle();
        // The gift costs one coin: 100 becomes 99.
        assertEquals(99, me.get("balance").getAsInt());
        // The gift's picture has flown up the screen: the animation leaves it half a screen higher.
        assertTrue(profile.findViewById(R.id.SmallGiftAnimation).getTranslationY() < 0);
    }

    @Test
    public void followsCounterOnTheMePageListsWhomTheUserFollows() throws Exception {
        signIn("13800000001"); // seeded host 1001, who follows 1002
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SecondFragment me = mePage(main);
        // The follow counter on the me page opens the record screen.
        me.getView().findViewById(R.id.guanZhuNumLinear).performClick();
        Intent toRecord = nextStarted(main);
        assertEquals(RecordActivity.class.getName(), toRecord.getComponent().getClassName());
        RecordActivity record = start(toRecord);
        settle();
        View followed = null;
        // RecordActivity holds several pages; the one whose type argument is "1" lists follows,
        // and host 1002's row is looked for there by name. A page with no arguments would fail on
        // null here.
        for (Fragment page : record.getSupportFragmentManager().getFragments()) {
            if ("1".equals(page.getArguments().getString("type"))) {
                followed = row(page.getView().findViewById(R.id.recyclerView), R.id.nameText, "甜甜圈");
            }
        }
        assertNotNull(followed);
    }

    @Test
    public void beautySettingsFromTheMeMenuAreKept() throws Exception {
        man("13930000006");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SecondFragment me = mePage(main);
        // The menu row is found by its label text and opened through its linear view.
        View beauty = row(me.getView().findViewById(R.id.xRecyclerView), R.id.myText, "美颜设置");
        beauty.findViewById(R.id.linear).performClick();
        Intent toBeauty = nextStarted(main);
        assertEquals(OnetooneMeiyanSettingActivity.class.getName(), toBeauty.getComponent().getClassName());
        OnetooneMeiyanSettingActivity setting = start(toBeauty);
        // The first SeekBar under fu_beauty_control, in depth-first order, is taken as the control
        // to move.
        SeekBar blur = firstSeekBar((ViewGroup) setting.findViewById(R.id.fu_beauty_control));
        // Focus plus a DPAD_RIGHT key press moves the SeekBar by its key increment through its own
        // key handling, so the listener sees a change made by the user.
        blur.requestFocus();
        blur.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Slot 0 of the beauty preferences holds the saved value, -1 if nothing was stored; it
        // must equal progress divided by 100, e.g. progress 71 is saved as 0.71.
        float saved = (Float) MyApplication.getInstance().getmSharedPreferencesHelper_Meifu().get(0, -1f);
        assertEquals(blur.getProgress() / 100f, saved, 0.001f);
        // The value must also differ from 0.7, so a 0.7 left in slot 0 does not count as the save.
        assertNotEquals(0.7f, saved, 0.001f);
    }

    /**
     * Children are checked in order, and a ViewGroup is searched fully before its later siblings,
     * so the first SeekBar in layout order is returned; null when there is none.
     */
    private static SeekBar firstSeekBar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SeekBar) return (SeekBar) child;
            if (child instanceof ViewGroup) {
                SeekBar found = firstSeekBar((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void moderatorWatchesACallAndEndsIt() throws Exception {
        JsonObject me = man("13930000007");
        // The moderator role is given by the platform's backend; the app has no way to ask for it.
        me.addProperty("moderator", 1);
        // A call under way: both sides joined, which the RTC stand-in can't do, so it is set here.
        JsonObject call = new JsonObject();
        call.addProperty("meetingId", "7700001");
        call.addProperty("userId", "1006");
        call.addProperty("anchorId", "1005");
        call.addProperty("roomId", "meeting7700001");
        call.addProperty("price", 10);
        // Status 1 is the value the moderation flow must change to 2 below; user 1006 and host
        // 1005 are referred to only by id.
        call.addProperty("status", 1);
        call.addProperty("createTime", "2026-12-16 10:00:00");
        call.addProperty("startTime", "2026-12-16 10:00:00");
        // The test expects the record added to this list to show up in the moderation list, just
        // as its edits to user records are seen.
        server().list("meetings").add(call);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SecondFragment mePage = mePage(main);
        // The moderation menu row is found by its label and opened through its linear view.
        row(mePage.getView().findViewById(R.id.xRecyclerView), R.id.myText, "视频审核").findViewById(R.id.linear).performClick();
        Intent toList = nextStarted(main);
        assertEquals(LookVideoListActivity.class.getName(), toList.getComponent().getClassName());
        LookVideoListActivity list = start(toList);
        settle();
        // The list row is looked up by host 1005's nickName as the server holds it.
        View host = row(list.findViewById(R.id.xRecyclerView), R.id.nameText, server().find("users", "userId", "1005").get("nickName").getAsString());
        assertNotNull(host);
        host.findViewById(R.id.lookButton).performClick();
        Intent toWatch = nextStarted(list);
        assertEquals(LookVideoActivity.class.getName(), toWatch.getComponent().getClassName());
        LookVideoActivity watch = start(toWatch);
        settle();
        click(watch, R.id.FirstCloseBotton); // the host's stream breaks the rules
        settle();
        assertEquals(2, call.get("status").getAsInt()); // ended and billed
        // The host is also barred from further calls: forbidMeeting becomes 1.
        assertEquals(1, server().find("users", "userId", "1005").get("forbidMeeting").getAsInt());
    }
}
