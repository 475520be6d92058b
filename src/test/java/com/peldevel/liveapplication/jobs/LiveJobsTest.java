/*
 * Drives the live-room jobs end to end under Robolectric: viewer signs a new user in, screens are
 * opened with start, and tests check both views and the JSON rows the backend holds. View lookup
 * rests on collect, a depth-first walk by id that all wraps. inWindows runs collect over every
 * window root known to WindowManagerGlobal, so dialogs and popups are searched too. tap clicks the
 * view held in a fragment field matched to the id's name. goLive chains viewer, certification,
 * permissions and the beauty-setting screen; room opens LiveVideoActivity and returns its
 * ChatFragment. The package-visible helpers are reused by LiveRulesTest.
 */
package com.peldevel.liveapplication.jobs;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.Activity.MainActivity;
import com.peldevel.liveapplication.Activity.PlayFragment.ChatFragment;
import com.peldevel.liveapplication.Activity.PlayFragment.LiveVideoActivity;
import com.peldevel.liveapplication.Activity.SearchActivity;
import com.peldevel.liveapplication.Activity.ScreenStreaming.ScreenStreamingActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.Activity.SelectSexActivity;
import com.peldevel.liveapplication.Activity.SettingMeiyanActivity;
import com.peldevel.liveapplication.Activity.ThreeZhibo.ThreeZhiboActivity;
import com.peldevel.liveapplication.AppTest;
import com.peldevel.liveapplication.MainFragment.FirstFragment;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.widget.ThreeControlFragment;
import com.peldevel.liveapplication.widget.ThreePeopleControlFragment;
import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNSourceType;
import com.qiniu.droid.rtc.QNTrackInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live-room jobs as users do them: the home feed and search lead into rooms; a viewer follows, looks at the
 * viewers, sends a gift, recharges and reports in a single-host room; a guest applies for a seat in
 * a three-person room; a host goes live (single or three-person) and asks another host for a PK.
 */
public class LiveJobsTest extends AppTest {

    @Test
    public void homeFeedOpensTheRecommendedHostsRoom() throws Exception {
        MainActivity main = start(viewer("13920000901"));
        settle();
        View card = null;
        // The first nickname view reading 小鹿乱撞 is kept; later matches are ignored.
        for (View name : all(main.getWindow().getDecorView(), R.id.nickNameTv)) {
            if (card == null && "小鹿乱撞".equals(((TextView) name).getText().toString())) card = name;
        }
        while (card.getId() != R.id.roomRela) card = (View) card.getParent();
        card.performClick();
        Intent toRoom = nextStarted(main);
        assertEquals(LiveVideoActivity.class.getName(), toRoom.getComponent().getClassName());
        assertEquals("1001", toRoom.getStringExtra("roomId"));
    }

    @Test
    public void searchFindsAHostFollowsAndOpensTheRoom() throws Exception {
        start(viewer("13920000902"));
        SearchActivity search = start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        EditText edit = search.findViewById(R.id.searchEdit);
        shadowOf(search).setCurrentFocus(edit);
        edit.setText("甜甜圈");
        // Sending IME_ACTION_SEARCH to the field runs the screen's editor-action handling, just as
        // the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The follow button is looked up again for the label check below rather than kept in a
        // variable.
        all(search.getWindow().getDecorView(), R.id.guanzhuBotton).get(0).performClick();
        settle();
        JsonObject me = server().find("users", "phone", "13920000902");
        assertTrue(me.getAsJsonArray("follows").toString().contains("1002"));
        assertEquals("已关注", ((TextView) all(search.getWindow().getDecorView(), R.id.guanzhuBotton).get(0)).getText().toString());
        // nameLinear and headLinear in the same row lead to different places: the profile (userId)
        // and the room (roomId), both "1002".
        all(search.getWindow().getDecorView(), R.id.nameLinear).get(0).performClick();
        Intent toProfile = nextStarted(search);
        assertEquals(ScrollingActivity.class.getName(), toProfile.getComponent().getClassName());
        assertEquals("1002", toProfile.getStringExtra("userId"));
        all(search.getWindow().getDecorView(), R.id.headLinear).get(0).performClick();
        Intent toRoom = nextStarted(search);
        assertEquals(LiveVideoActivity.class.getName(), toRoom.getComponent().getClassName());
        assertEquals("1002", toRoom.getStringExtra("roomId"));
    }

    @Test
    public void viewerEntersARoomSeesTheHostAndFollows() throws Exception {
        start(viewer("13920000903"));
        ChatFragment chat = room("1001");
        View root = chat.getView();
        assertEquals("小鹿乱撞", ((TextView) root.findViewById(R.id.name)).getText().toString());
        String me = server().find("users", "phone", "13920000903").get("userId").getAsString();
        // Entering a room records the viewer's userId in that room's visitors array.
        assertTrue(server().find("liveRooms", "roomId", "1001").getAsJsonArray("visitors").toString().contains(me));
        tap(chat, R.id.aboutText);
        settle();
        assertTrue(server().find("users", "userId", me).getAsJsonArray("follows").toString().contains("1001"));
        assertEquals("已关注", ((TextView) root.findViewById(R.id.aboutText)).getText().toString());
        // The viewer list opens in its own window, so names are gathered with inWindows. A new
        // user's nickname is 用户 plus the last four digits of the phone: 13920000903 gives 用户0903.
        tap(chat, R.id.showLookPeople);
        settle();
        List<String> viewers = new ArrayList<>();
        for (View name : inWindows(R.id.name)) viewers.add(((TextView) name).getText().toString());
        assertTrue(viewers.contains("用户0903"));

        room("1005");   // 星河 auctions a private meeting with him: the room asks for its bids
        boolean asked = false;
        // The log is locked while it is read.
        synchronized (server().log) {
            // With |=, asked stays true once any line is a getPrivateMeetingBidInfo call for
            // meetingId 601.
            for (String line : server().log) asked |= line.startsWith("front/meeting/getPrivateMeetingBidInfo") && line.contains("\"meetingId\":\"601\"");
        }
        assertTrue(asked);
    }

    @Test
    public void aGiftSentInARoomLowersTheSendersBalance() throws Exception {
        start(viewer("13920000904"));
        JsonObject me = server().find("users", "phone", "13920000904");
        // The balance and certification are set on the server row before entering. The default
        // gift costs 1, so 100 becomes 99, both on the server and in the bananaNum label.
        me.addProperty("balance", 100);
        me.addProperty("certification", 1);
        ChatFragment chat = room("1001");
        View root = chat.getView();
        tap(chat, R.id.giftImg);
        settle();
        tap(chat, R.id.sendGift);
        settle();
        assertEquals(99, me.get("balance").getAsInt());
        assertEquals("99", ((TextView) root.findViewById(R.id.bananaNum)).getText().toString());

        me.addProperty("balance", 520);
        // Grid position 5 is clicked with a null view. The gift's effect is checked by reading the
        // private svgaImg field for an SVGADrawable.
        SocialJobsTest.find(root, GridView.class).performItemClick(null, 5, 5);    // the ring, which has an effect
        tap(chat, R.id.sendGift);
        settle();
        Field effect = ChatFragment.class.getDeclaredField("svgaImg");
        effect.setAccessible(true);
        assertTrue(((SVGAImageView) effect.get(chat)).getDrawable() instanceof SVGADrawable);
    }

    @Test
    public void aRechargeInARoomCreatesAnOrderThePaymentLeavesUnpaid() throws Exception {
        start(viewer("13920000909"));
        JsonObject me = server().find("users", "phone", "13920000909");
        me.addProperty("certification", 1);
        ChatFragment chat = room("1001");
        tap(chat, R.id.Recharge);
        settle();
        // The option at index 1 leads to an order with vMoney 300.
        inWindows(R.id.click).get(1).performClick();
        inWindows(R.id.recharge).get(0).performClick();
        settle();
        // The payment step reports 支付失败, so the order stays unpaid and the new user's balance
        // stays 0.
        inWindows(R.id.aliPay).get(0).performClick();
        settle();
        JsonObject order = server().find("rechargeOrders", "userId", me.get("userId").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(300, order.get("vMoney").getAsInt());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, me.get("balance").getAsInt());
    }

    @Test
    public void aViewerReportsTheHostFromTheirCard() throws Exception {
        start(viewer("13920000910"));
        ChatFragment chat = room("1001");
        tap(chat, R.id.zhiboHead);
        settle();
        inWindows(R.id.jubao).get(0).performClick();
        settle();
        View form = inWindows(R.id.jubaoText).get(0).getRootView();
        GridView reasons = (GridView) all(form, R.id.gridView).get(0);
        // The adapter's own item view is passed so the listener gets a real view. Position 0 is
        // stored as cateId "1".
        reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);
        ((EditText) form.findViewById(R.id.jubaoText)).setText("直播内容低俗");
        form.findViewById(R.id.commit).performClick();
        settle();
        String me = server().find("users", "phone", "13920000910").get("userId").getAsString();
        JsonObject report = server().find("reports", "fromUserId", me);
        assertEquals("1001", report.get("targetId").getAsString());
        assertEquals("1", report.get("cateId").getAsString());
        assertEquals("直播内容低俗", report.get("reason").getAsString());
    }

    @Test
    public void aGuestInAThreePersonRoomAppliesForASeat() throws Exception {
        start(viewer("13920000906"));
        // Camera, microphone and storage are granted before the room opens, so its permission
        // checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AV);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreeZhiboActivity.class);
        intent.putExtra("roomId", "1004");
        ThreeZhiboActivity three = start(intent);
        settle();
        // A non-host in a three-person room gets ThreePeopleControlFragment. Its apply button adds
        // the user's id to the room's applicants.
        Fragment guest = three.getSupportFragmentManager().findFragmentById(R.id.control_fragment_container);
        assertTrue(guest instanceof ThreePeopleControlFragment);
        tap(guest, R.id.applyImgView);
        settle();
        String me = server().find("users", "phone", "13920000906").get("userId").getAsString();
        assertTrue(server().find("liveRooms", "roomId", "1004").getAsJsonArray("applicants").toString().contains(me));
    }

    @Test
    public void aHostOpensAThreePersonRoomWithTheHostControls() throws Exception {
        Intent toThree = goLive("13920000917", R.id.startThreeZhibo);
        assertEquals(ThreeZhiboActivity.class.getName(), toThree.getComponent().getClassName());
        ThreeZhiboActivity three = start(toThree);
        settle();
        assertTrue(three.getSupportFragmentManager().findFragmentById(R.id.control_fragment_container) instanceof ThreeControlFragment);
        String me = server().find("users", "phone", "13920000917").get("userId").getAsString();
        // A host's room is found by roomId equal to the host's userId. roomType 2 marks a
        // three-person room, against 1 for a single-host room.
        JsonObject room = server().find("liveRooms", "roomId", me);
        assertEquals(2, room.get("roomType").getAsInt());
        assertEquals(1, room.get("isLiving").getAsInt());

        // A guest on the left seat shows, then turns the camera off (as the RTC SDK reports it).
        QNTrackInfo guestCamera = QNRTCEngine.createEngine(three, null, three).createTrackInfoBuilder()
                .setSourceType(QNSourceType.VIDEO_CAMERA).setTag("1001").create();
        three.onSubscribed("guest", Collections.singletonList(guestCamera));
        View guestVideo = ((ViewGroup) three.findViewById(R.id.track_window_a)).getChildAt(0);
        assertEquals(View.VISIBLE, guestVideo.getVisibility());
        guestCamera.setMuted(true);
        three.onRemoteUserMuted("guest", Collections.singletonList(guestCamera));
        assertEquals(View.GONE, guestVideo.getVisibility());
    }

    @Test
    public void aCertifiedUserGoesLiveFromTheHomeTab() throws Exception {
        Intent toStreaming = goLive("13920000907", R.id.startOneZhibo);
        assertEquals(ScreenStreamingActivity.class.getName(), toStreaming.getComponent().getClassName());
        String me = server().find("users", "phone", "13920000907").get("userId").getAsString();
        JsonObject room = server().find("liveRooms", "roomId", me);
        assertEquals(1, room.get("isLiving").getAsInt());
        assertEquals(1, room.get("roomType").getAsInt());
        // The streaming screen is given the liveId of the room the server opened.
        assertEquals(room.get("liveId").getAsString(), toStreaming.getStringExtra("liveId"));
    }

    @Test
    public void aLiveHostAsksAnotherHostForAPk() throws Exception {
        ScreenStreamingActivity streaming = start(goLive("13920000908", R.id.startOneZhibo));
        settle();
        // The streaming screen's chat overlay is found by the tag ScreenChatFragment.
        Fragment chat = streaming.getSupportFragmentManager().findFragmentByTag("ScreenChatFragment");
        tap(chat, R.id.PKImg);
        settle();
        // Tapping the first entry in the PK list sends the request, leaving a pkRecords row from
        // the host's room in status waiting.
        inWindows(R.id.pkview).get(0).performClick();
        settle();
        String me = server().find("users", "phone", "13920000908").get("userId").getAsString();
        JsonObject pk = server().find("pkRecords", "fromRoomId", me);
        assertNotNull(pk);
        assertEquals("waiting", pk.get("status").getAsString());
    }

    // ---- helpers ----

    /** Signs a new user in and chooses a sex; returns the intent for MainActivity. */
    static Intent viewer(String phone) throws Exception {
        // For a new user, the sign-in intent leads to SelectSexActivity. Choosing man and going on
        // yields the intent for MainActivity.
        SelectSexActivity sex = start(signIn(phone));
        click(sex, R.id.man);
        click(sex, R.id.into);
        settle();
        return nextStarted(sex);
    }

    /**
     * Storage, camera and microphone, granted before any screen that records.
     */
    private static final String[] AV = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO};

    /**
     * A new user, certified on the server as a completed real-name check would leave them (the
     * verification stand-in never passes), taps "go live" on the home tab, allows camera and
     * microphone and starts a room of the given kind. Returns the screen the app went on to.
     */
    private static Intent goLive(String phone, int startButton) throws Exception {
        MainActivity main = start(viewer(phone));
        // Certification is set on the server before the go-live tap, which is where real name is
        // checked.
        server().find("users", "phone", phone).addProperty("certification", 1);
        shadowOf(main.getApplication()).grantPermissions(AV);
        // The go-live button sits in FirstFragment, found among MainActivity's fragments. The tap
        // opens SettingMeiyanActivity, where startButton picks single or three-person.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstFragment) tap(f, R.id.zhiBo);
        }
        settle();
        Intent toSetting = nextStarted(main);
        assertEquals(SettingMeiyanActivity.class.getName(), toSetting.getComponent().getClassName());
        SettingMeiyanActivity setting = start(toSetting);
        settle();
        setting.findViewById(startButton).performClick();
        settle();
        return nextStarted(setting);
    }

    /** Views with this id in every window on screen (activities, dialogs, popups). */
    @SuppressWarnings("unchecked")
    static List<View> inWindows(int id) throws Exception {
        // WindowManagerGlobal is hidden, so it is reached by reflection. Its private mViews holds
        // the root of every attached window.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> out = new ArrayList<>();
        // The list is copied before walking so that windows opened or closed during the walk do
        // not disturb the iteration.
        for (View root : new ArrayList<>((List<View>) views.get(global))) collect(root, id, out);
        return out;
    }

    /** Opens a live room as the feeds do and returns its chat overlay once the room has answered. */
    static ChatFragment room(String roomId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveVideoActivity.class);
        intent.putExtra("roomId", roomId);
        LiveVideoActivity live = start(intent);
        settle();
        // The chat overlay is found by the tag ChatFragment. The assertion fails if the room never
        // added it.
        Fragment chat = live.getSupportFragmentManager().findFragmentByTag("ChatFragment");
        assertNotNull(chat);
        return (ChatFragment) chat;
    }

    /** Taps the fragment's bound view with this id (the gift animations reuse some ids, so not the first by id). */
    static void tap(Fragment fragment, int id) throws Exception {
        // The id's resource name, with underscores removed, is matched to a declared field name
        // ignoring case: R.id.giftImg matches a field giftImg. Only the fragment's own class is
        // searched, not its superclasses.
        String name = fragment.getResources().getResourceEntryName(id).replace("_", "");
        for (Field f : fragment.getClass().getDeclaredFields()) {
            if (f.getName().equalsIgnoreCase(name)) {
                f.setAccessible(true);
                ((View) f.get(fragment)).performClick();
                // The main looper is idled so work posted by the click runs before the caller goes
                // on.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No field matched the id's name.
        throw new AssertionError("no bound view " + name);
    }

    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    /**
     * Pre-order depth-first walk that includes v itself. Matches are appended in tree order, so
     * get(0) is the first in layout order.
     */
    static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }
}
