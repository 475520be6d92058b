/*
 * Robolectric tests that drive the app's social screens as a user does (taps, typed text, a picked
 * picture, a swipe) and then check the result in the fake server's JSON records from server() or
 * in the IM's stored messages. Most tests start with user(), which signs a new account in and sets
 * its balance on its server record. The tests later read that same record to see what the app
 * charged or changed, so they depend on server().find handing back the record the app itself
 * updates. Screens are chained by starting the intent each screen launched, taken from
 * nextStarted. The static view-search and chat helpers at the bottom are also imported by
 * SocialRulesTest.
 */
package com.peldevel.liveapplication.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldevel.liveapplication.Activity.CreateGroupChatActivity;
import com.peldevel.liveapplication.Activity.FriendDetailsActivity;
import com.peldevel.liveapplication.Activity.GroupMemberActivity;
import com.peldevel.liveapplication.Activity.HasJoinedGroupActivity;
import com.peldevel.liveapplication.Activity.HotChatActivity;
import com.peldevel.liveapplication.Activity.InteractionMessageActivity;
import com.peldevel.liveapplication.Activity.JoinGroupChatActivity;
import com.peldevel.liveapplication.Activity.JubaoActivity;
import com.peldevel.liveapplication.Activity.MyConditionActivity;
import com.peldevel.liveapplication.Activity.MyGroupChatActivity;
import com.peldevel.liveapplication.Activity.MyinteractionActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.Activity.SelectSexActivity;
import com.peldevel.liveapplication.Activity.SendFriendStateActivity;
import com.peldevel.liveapplication.Activity.chat.ChatActivity;
import com.peldevel.liveapplication.Activity.chat.FriendProfileActivity;
import com.peldevel.liveapplication.AppTest;
import com.peldevel.liveapplication.MainFragment.ConversationFragment;
import com.peldevel.liveapplication.MainFragment.FankaFragment;
import com.peldevel.liveapplication.MainFragment.FriendCircleFragment;
import com.peldevel.liveapplication.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMServerApi;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Private chat, groups, moments, interactions, swipe cards, report and block. */
public class SocialJobsTest extends AppTest {

    /** A profile's chat button opens the private chat; a text sent there is in the conversation. */
    @Test
    public void privateChatFromAProfileSendsATextIntoTheConversation() throws Exception {
        JsonObject u = user("13940000001", 100);
        ChatActivity chat = openChat("1001");
        send(chat, "你好，交个朋友");
        settle();
        // history asks the IM for the stored one-to-one messages with 1001, so this checks that
        // the text reached the IM and not only the screen.
        assertTrue(history("1001").contains("你好，交个朋友"));
        ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout().getGiftImgview().performClick();
        // The gift icon on the input bar opens the panel holding sendGift, which is clicked once
        // the panel has had time to show.
        settle();
        click(chat, R.id.sendGift);
        settle();
        // user() set the balance to 100, so reaching 99 means the gift sent here cost 1.
        assertEquals(99, u.get("balance").getAsInt());
        // The gift's message played its picture, which flies up the screen.
        assertTrue(chat.findViewById(R.id.SmallGiftAnimation).getTranslationY() < 0);
    }

    /** The conversation list shows an incoming chat and opens it. */
    @Test
    public void conversationListShowsAnIncomingChatAndOpensIt() throws Exception {
        String me = id(user("13940000002", 0));
        // Injected from the server side, from 1002 to the new user, before the fragment is hosted,
        // so the message is already there when the list first loads.
        V2TIMServerApi.sendC2CTextMessage("1002", me, "在吗？一起聊聊");
        FragmentActivity host = host(new ConversationFragment());
        settle();
        clickText(host.getWindow().getDecorView(), "在吗？一起聊聊");
        Intent toChat = nextStarted(host);
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        // The chat screen is told its peer by a serialized ChatInfo in the "chatInfo" extra, and
        // its id must be the sender, 1002.
        assertEquals("1002", ((ChatInfo) toChat.getSerializableExtra("chatInfo")).getId());
    }

    /** The WeChat icon unlocks the host's WeChat id with the unlock gift, paid from the balance. */
    @Test
    public void unlockingAWechatIdSendsTheGiftAndThenShowsTheId() throws Exception {
        JsonObject u = user("13940000003", 200);
        ChatActivity chat = openChat("1001");
        ((ChatLayout) chat.findViewById(R.id.chat_layout)).getWechatImg().performClick();
        settle();
        // The WeChat icon has not been paid for yet, so the newest dialog is the unlock offer
        // rather than the id.
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertEquals("马上送礼解锁", ((TextView) unlock.findViewById(R.id.textClick)).getText().toString());
        unlock.findViewById(R.id.textClick).performClick();
        settle();
        // From 200 down to 101, so the unlock gift costs 99.
        assertEquals(101, u.get("balance").getAsInt());
        ((ChatLayout) chat.findViewById(R.id.chat_layout)).getWechatImg().performClick();
        // After payment the same icon gives a different dialog, one that shows the id instead of
        // the offer.
        settle();
        assertEquals("xiaolu_2020", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.weChatText)).getText().toString());
    }

    /** A host's group list (from her profile) leads to joining her group and into its chat. */
    @Test
    public void joiningAGroupFromAHostsGroupListEntersItsChat() throws Exception {
        String me = id(user("13940000004", 0));
        ScrollingActivity profile = start(new Intent(RuntimeEnvironment.getApplication(), ScrollingActivity.class).putExtra("userId", "1001"));
        settle();
        // The host's profile list holds her groups; the row is picked by its group name and its
        // groupRela view takes the tap.
        CallJobsTest.row(profile.findViewById(R.id.xRecyclerView), R.id.groupNameText, "小鹿的夜聊群").findViewById(R.id.groupRela).performClick();
        HotChatActivity groups = start(nextStarted(profile));
        settle();
        clickText(groups.getWindow().getDecorView(), "小鹿的夜聊群");
        JoinGroupChatActivity join = start(nextStarted(groups));
        settle();
        click(join, R.id.joinGroupText);
        // Joining asks for confirmation first, and only sureText goes on to the join.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureText).performClick();
        settle();
        // The members array is checked as JSON text with the id in quotes, so an id such as "100"
        // is not counted as found inside "1001".
        assertTrue(server().find("groups", "groupId", "1001").getAsJsonArray("members").toString().contains("\"" + me + "\""));
        Intent toChat = nextStarted(join);
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        assertEquals("1001", ((ChatInfo) toChat.getSerializableExtra("chatInfo")).getId());
        ChatActivity chat = start(toChat);
        settle();
        ((View) ((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar().getRightIcon().getParent()).performClick();
        // The tap goes to the parent of the title bar's right icon, and that opens the group's
        // settings screen.
        HasJoinedGroupActivity settings = start(nextStarted(chat));
        settle();
        click(settings, R.id.lookPeopleRela);
        GroupMemberActivity members = start(nextStarted(settings));
        settle();
        assertNotNull(findText(members.getWindow().getDecorView(), "小鹿乱撞"));
    }

    /** "My group chats" creates the user's own group with an avatar, a name and a notice. */
    @Test
    public void creatingAGroupFromMyGroupChats() throws Exception {
        String me = id(user("13940000009", 0));
        // Granted up front so the avatar step is not held at a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MyGroupChatActivity mine = start(new Intent(RuntimeEnvironment.getApplication(), MyGroupChatActivity.class));
        settle();
        mine.findViewById(R.id.createGroupImg).performClick();
        CreateGroupChatActivity create = start(nextStarted(mine));
        click(create, R.id.headUrlImgClick);
        // headUrlImgClick started the picker; pickPicture answers that request with a real image
        // file.
        pickPicture(create);
        settle();
        ((EditText) create.findViewById(R.id.nameEditText)).setText("周末爬山群");
        ((EditText) create.findViewById(R.id.messageEditText)).setText("每周六早上集合");
        click(create, R.id.createGroupText);
        settle();
        // The new group is looked up with the creator's user id as its groupId, which is how this
        // test expects a user's own group to be stored.
        JsonObject group = server().find("groups", "groupId", me);
        assertEquals("周末爬山群", group.get("name").getAsString());
        // A non-empty avatarUrl shows that the picked picture made it into the group record.
        assertFalse(group.get("avatarUrl").getAsString().isEmpty());
        assertTrue(create.isFinishing());
    }

    /** "My moments" publishes a post through the post editor. */
    @Test
    public void publishingAMomentFromMyMoments() throws Exception {
        String me = id(user("13940000005", 0));
        MyConditionActivity moments = start(new Intent(RuntimeEnvironment.getApplication(), MyConditionActivity.class));
        settle();
        click(moments, R.id.publishImg);
        settle();
        SendFriendStateActivity editor = start(nextStarted(moments));
        ((EditText) editor.findViewById(R.id.editText)).setText("第一次发动态");
        click(editor, R.id.commitText);
        settle();
        assertTrue(editor.isFinishing());
        // post() matches on both author and text, so another user's post with the same words would
        // not count.
        assertNotNull(post(me, "第一次发动态"));
    }

    /** The moments list praises a post and opens it; a comment there reaches the post. */
    @Test
    public void praisingAndCommentingOnAMoment() throws Exception {
        String me = id(user("13940000006", 0));
        FragmentActivity host = host(new FriendCircleFragment());
        settle();
        // Read after the list has loaded; the two comments are written straight into this server
        // record, so only the details screen, opened later, can show them.
        JsonObject post = post("1006", "周末有人一起去爬山吗？");
        post.getAsJsonArray("comments").add(JsonParser.parseString("{commentId:'898',userId:'1001',content:'一起吧',publishTime:'2026-12-15 10:00:00',parentId:'',replyUserId:''}"));
        // Comment 899 has parentId 898, which makes it a reply to the first comment and not a new
        // one.
        post.getAsJsonArray("comments").add(JsonParser.parseString("{commentId:'899',userId:'1006',content:'好',parentId:'898',replyUserId:''}"));
        // The row is found from the author name it shows, then walked up to its itemLinear
        // container, where the heart and the row's own click live.
        View row = ancestor(findText(host.getWindow().getDecorView(), "阿杰"), R.id.itemLinear);
        row.findViewById(R.id.heartLinear).performClick();
        settle();
        // The praises array must now hold the signed-in user's quoted id.
        assertTrue(post.getAsJsonArray("praises").toString().contains("\"" + me + "\""));
        row.performClick();
        FriendDetailsActivity details = start(nextStarted(host));
        settle();
        // The reply is shown as "name: text", so 阿杰 must be the name the app shows for 1006, the
        // author of both the post and the reply.
        assertNotNull(findText(details.getWindow().getDecorView(), "阿杰: 好"));
        click(details, R.id.rl_inputdlg_view);
        Dialog input = ShadowDialog.getLatestDialog();
        // The input dialog's first visible EditText takes the comment.
        find(input.getWindow().getDecorView(), EditText.class).setText("我也想去");
        clickText(input.getWindow().getDecorView(), "发送");
        settle();
        assertTrue(post.getAsJsonArray("comments").toString().contains("我也想去"));
    }

    /** My interactions and the interaction messages list who commented on my post. */
    @Test
    public void interactionsListWhoCommentedOnMyPost() throws Exception {
        // An existing account is used here instead of user(), because the names and comment text
        // asserted below must already be on the server for it.
        signIn("13800000001");
        MyinteractionActivity mine = start(new Intent(RuntimeEnvironment.getApplication(), MyinteractionActivity.class));
        settle();
        assertNotNull(findText(mine.getWindow().getDecorView(), "阿杰"));
        InteractionMessageActivity messages = start(new Intent(RuntimeEnvironment.getApplication(), InteractionMessageActivity.class));
        settle();
        assertNotNull(findText(messages.getWindow().getDecorView(), "好漂亮！"));
    }

    /** Swiping a card right likes that user. */
    @Test
    public void swipingACardRightLikesTheUser() throws Exception {
        String me = id(user("13940000007", 0));
        FragmentActivity host = host(new FankaFragment());
        settle();
        View cards = host.findViewById(R.id.cards);
        swipeRight(cards);
        settle();
        boolean liked = false;
        // Any cardLikes record from this user with action 1 counts; |= keeps the result true once
        // a match is seen.
        for (JsonElement e : server().list("cardLikes")) {
            JsonObject l = e.getAsJsonObject();
            liked |= me.equals(l.get("fromUserId").getAsString()) && l.get("action").getAsInt() == 1;
        }
        assertTrue(liked);
    }

    /** The chat partner's settings block them and report them with a chosen reason. */
    @Test
    public void blockingAndReportingAChatPartner() throws Exception {
        JsonObject u = user("13940000008", 0);
        ChatActivity chat = openChat("1002");
        ((View) ((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar().getRightIcon().getParent()).performClick();
        FriendProfileActivity profile = start(nextStarted(chat));
        // The profile's first visible Switch is the block toggle; checking it is enough to trigger
        // the block.
        find(profile.getWindow().getDecorView(), Switch.class).setChecked(true);
        settle();
        // The block is stored on the user's own record as a list of quoted ids.
        assertTrue(u.getAsJsonArray("blocks").toString().contains("\"1002\""));
        clickText(profile.getWindow().getDecorView(), "举报");
        JubaoActivity report = start(nextStarted(profile));
        settle();
        GridView reasons = report.findViewById(R.id.gridView);
        // Position 2 is the third reason in the grid, and the report must carry cateId "3", so the
        // category is the position plus one; the grid must have laid out at least three children
        // for getChildAt(2) to be one.
        reasons.performItemClick(reasons.getChildAt(2), 2, 2);
        click(report, R.id.commitText);
        settle();
        assertTrue(report.isFinishing());
        JsonObject filed = server().find("reports", "fromUserId", id(u));
        assertEquals("1002", filed.get("targetId").getAsString());
        assertEquals("3", filed.get("cateId").getAsString());
    }

    // ---- helpers ----

    /** Signs a new user in, chooses "man" as the app asks, and gives them a balance on the server. */
    static JsonObject user(String phone, int balance) throws Exception {
        // signIn returns the intent for the sex choice screen, which a new account must pass
        // before the app lets it in.
        SelectSexActivity sex = start(signIn(phone));
        click(sex, R.id.man);
        click(sex, R.id.into);
        settle();
        JsonObject u = server().find("users", "phone", phone);
        // Overwrites whatever balance sign-up left, so each test starts with exactly the amount it
        // asks for.
        u.addProperty("balance", balance);
        return u;
    }

    static String id(JsonObject user) {
        return user.get("userId").getAsString();
    }

    /** Opens a private chat the way a user does: the chat button on the other user's profile. */
    static ChatActivity openChat(String userId) throws Exception {
        ScrollingActivity profile = start(new Intent(RuntimeEnvironment.getApplication(), ScrollingActivity.class).putExtra("userId", userId));
        settle();
        // Opens the chat through the profile's chat button, so the chat screen gets the same
        // intent a real tap sends.
        click(profile, R.id.chatImg);
        ChatActivity chat = start(nextStarted(profile));
        settle();
        return chat;
    }

    /** Types text into the chat's input and taps its send button. */
    static void send(Activity chat, String text) {
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        // find searches depth-first, so these are the first visible EditText and the first visible
        // Button in the input bar.
        find(layout.getInputLayout(), EditText.class).setText(text);
        find(layout.getInputLayout(), Button.class).performClick();
        // Runs the work the send posted to the main thread, so the message is handed on before the
        // caller continues.
        ShadowLooper.idleMainLooper();
    }

    /** Picks a picture in the image picker the screen opened, as a user does: its path comes back. */
    static void pickPicture(Activity screen) throws Exception {
        File picture = new File(screen.getCacheDir(), "picture.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 8x8 PNG is written, so the file exists and can be decoded by whatever the screen
        // does with it.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(picture.toPath(), png.toByteArray());
        // Answers the newest activity the screen started with RESULT_OK and a one-path "result"
        // list; the screen must already have started the picker, since getNextStartedActivity
        // reads that start and removes it from the queue.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
    }

    static FragmentActivity host(Fragment fragment) {
        // A bare FragmentActivity is enough to host the fragment without the app's main screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views exist when this returns; the idle
        // below lets work it posted run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    static JsonObject post(String userId, String content) {
        // A linear scan that returns the first post matching both author and text, or null when
        // none does, which lets tests assert that a post was not made.
        for (JsonElement e : server().list("posts")) {
            JsonObject p = e.getAsJsonObject();
            if (userId.equals(p.get("userId").getAsString()) && content.equals(p.get("content").getAsString())) return p;
        }
        return null;
    }

    static void swipeRight(View cards) {
        long t = android.os.SystemClock.uptimeMillis();
        // Starts in the middle of the height, a quarter of the way across; with a width of 400 the
        // finger goes 100, 200, 300, so the drag covers half the width. A view not yet laid out
        // has width and height 0, so every point would be 0 and nothing would move.
        float y = cards.getHeight() / 2f, x = cards.getWidth() / 4f;
        cards.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // All four events share the down time t and are 100 ms apart, so the move reads as one
        // continuous gesture.
        cards.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x + cards.getWidth() / 4f, y, 0));
        cards.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_MOVE, x + cards.getWidth() / 2f, y, 0));
        cards.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_UP, x + cards.getWidth() / 2f, y, 0));
        ShadowLooper.idleMainLooper();
    }

    static <V extends View> V find(View view, Class<V> type) {
        // Only the view's own visibility is checked, not its parents', and the search is
        // depth-first, so the first match in layout order wins; null means none.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView findText(View view, String text) {
        // Matches the whole text exactly and ignores visibility; the first match in depth-first
        // order is returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View ancestor(View view, int id) {
        while (view != null && view.getId() != id) view = (View) view.getParent();
        return view;
    }

    /** Taps the text as a user does: the nearest clickable view around it takes the tap. */
    static void clickText(View root, String text) {
        View view = findText(root, text);
        // Fails the test with the missing text named, instead of failing with a null pointer
        // below.
        assertNotNull("no \"" + text + "\" on screen", view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the signed-in user's one-to-one conversation with peer, from the IM. */
    static List<String> history(String peer) {
        final List<String> texts = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage m : messages) {
                    if (m.getTextElem() != null) texts.add(m.getTextElem().getText());
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // The callback may be posted to the main thread, and the list is filled only if it runs
        // during this idle; otherwise the caller gets it empty.
        ShadowLooper.idleMainLooper();
        return texts;
    }
}
