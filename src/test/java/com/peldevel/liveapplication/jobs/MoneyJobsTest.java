/*
 * Drives the app's profile, settings, phone-binding, certification, host, wallet, VIP, invite,
 * web-page, share and update screens under Robolectric and checks what each action leaves in the
 * test server's JSON records. Each test signs a fresh user in through the user helper, which
 * returns that user's server record. Tests both edit that record before opening a screen and read
 * it after actions, so they rely on it being the server's stored object. Screens are built with
 * Robolectric, settle lets pending work finish before assertions, and follow-on screens are
 * started from the intent the previous screen launched. The private finders walk the view tree
 * depth-first to reach a view by type or by exact text.
 */
package com.peldevel.liveapplication.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldevel.liveapplication.Activity.ChangeNameActivity;
import com.peldevel.liveapplication.Activity.EditMessageActivity;
import com.peldevel.liveapplication.Activity.HostAuthenticationActivity;
import com.peldevel.liveapplication.Activity.InviteDetailActivity;
import com.peldevel.liveapplication.Activity.InvitedMoneyActivity;
import com.peldevel.liveapplication.Activity.IphoneBindingActivity;
import com.peldevel.liveapplication.Activity.LoginActivity;
import com.peldevel.liveapplication.Activity.MainActivity;
import com.peldevel.liveapplication.Activity.MyCertificationActivity;
import com.peldevel.liveapplication.Activity.MyIncomeActivity;
import com.peldevel.liveapplication.Activity.MyPriceActivity;
import com.peldevel.liveapplication.Activity.MyVIPActivity;
import com.peldevel.liveapplication.Activity.MyWalletActivity;
import com.peldevel.liveapplication.Activity.OpenCloseLineActivity;
import com.peldevel.liveapplication.Activity.PromotionAdvertisingActivity;
import com.peldevel.liveapplication.Activity.SettingActivity;
import com.peldevel.liveapplication.Activity.ShowH5Activity;
import com.peldevel.liveapplication.Activity.SignActivity;
import com.peldevel.liveapplication.Activity.TeensActivity.StartTeenActivity;
import com.peldevel.liveapplication.Activity.TradingRecordActivity;
import com.peldevel.liveapplication.Activity.WeChatSettingActivity;
import com.peldevel.liveapplication.AppTest;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, settings, phone binding, certification, host self-service, wallet, VIP, invites, web pages, share, update. */
public class MoneyJobsTest extends AppTest {

    @Test
    public void profileEditorSavesNameSignatureAndAvatarOnTheServer() throws Exception {
        JsonObject me = user("13950000001");
        // The main screen is built before the profile editor so that its avatar view can be
        // checked once the new picture is saved.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditMessageActivity edit = Robolectric.buildActivity(EditMessageActivity.class).setup().get();
        settle();
        click(edit, R.id.nameRela);
        // Tapping the name row launches an activity; start builds the screen that this intent
        // names, so the test continues on the name editor.
        ChangeNameActivity name = start(nextStarted(edit));
        ((EditText) name.findViewById(R.id.nameEditText)).setText("晚风");
        click(name, R.id.saveText);
        settle();
        // A successful save closes the name editor.
        assertTrue(name.isFinishing());

        click(edit, R.id.mySubRela);
        SignActivity sign = start(nextStarted(edit));
        ((EditText) sign.findViewById(R.id.signText)).setText("周末有空");
        click(sign, R.id.saveText);
        settle();
        // Both edits are read back from the server record, not from the screens, so they prove the
        // save requests reached the server.
        assertEquals("晚风", me.get("nickName").getAsString());
        assertEquals("周末有空", me.get("sign").getAsString());

        // Storage permission is granted before the avatar tap, because picking a picture reads
        // external storage.
        shadowOf(edit.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(edit, R.id.headUrlImgClick);
        SocialJobsTest.pickPicture(edit);
        settle();
        // Glide keeps the request it made for the view in the view's tag; its model is the picture's address.
        Object request = main.findViewById(R.id.headImgBotton).getTag();
        // The private field is found by reflection, so this line depends on the request class
        // keeping a field called model.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        // The main screen's avatar request must point at the address the server now stores, which
        // shows both the upload and the main screen's refresh.
        assertEquals(Uri.parse(me.get("avatarUrl").getAsString()), model.get(request));
    }

    @Test
    public void settingsRowsOpenBindingAndPagesWhileRealNameStaysUnverified() throws Exception {
        JsonObject me = user("13950000002");
        me.addProperty("phone", "");    // an account that signed in without a phone
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();
        // tapText finds the row by its label and clicks the nearest clickable ancestor, so the
        // test does not depend on row ids.
        tapText(settings, "手机号");
        assertEquals(IphoneBindingActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        tapText(settings, "青少年模式");
        assertEquals(StartTeenActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        tapText(settings, "用户协议");
        Intent page = nextStarted(settings);
        assertEquals(ShowH5Activity.class.getName(), page.getComponent().getClassName());
        // The agreement row opens the web screen, and the page address is passed in the url extra.
        assertTrue(page.getStringExtra("url").endsWith("protocol/agreement.html"));
        tapText(settings, "实名认证");
        settle();
        // Real-name verification never passes here, so the row ends with the toast and the server
        // keeps certification at 0.
        assertEquals("未认证", ShadowToast.getTextOfLatestToast());
        assertEquals(0, me.get("certification").getAsInt());
    }

    @Test
    public void phoneBindingSendsACodeAndBindsTheNumber() throws Exception {
        JsonObject me = user("13950000003");
        me.addProperty("phone", "");
        IphoneBindingActivity bind = Robolectric.buildActivity(IphoneBindingActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.iphoneNumber)).setText("13950000033");
        // The code is requested and the work is settled before codeFor is read, so the server has
        // issued a code for this number.
        click(bind, R.id.getCode);
        settle();
        ((EditText) bind.findViewById(R.id.code)).setText(codeFor("13950000033"));
        click(bind, R.id.loginText);
        settle();
        // The bound number is read back from the server record, and a successful bind also closes
        // the screen.
        assertEquals("13950000033", me.get("phone").getAsString());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void rechargeCreatesAnUnpaidOrderAndTheAppShowsThePaymentFailure() throws Exception {
        JsonObject me = user("13950000004");
        me.addProperty("certification", 1);    // verified earlier (the verification stand-in never passes)
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        settle();
        // A new user's coin balance shows as the string 0.
        assertEquals("0", ((TextView) wallet.findViewById(R.id.myBanana)).getText().toString());
        click(wallet, R.id.sureMoney);
        settle();
        // The payment chooser is a PopupWindow, so it is read from the application shadow rather
        // than from ShadowDialog.
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pay.isShowing());
        pay.getContentView().findViewById(R.id.aliPay).performClick();
        settle();
        // Choosing Alipay creates a recharge order on the server, even though the payment then
        // fails.
        JsonObject order = server().find("rechargeOrders", "userId", me.get("userId").getAsString());
        assertNotNull(order);
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The failed payment leaves the order unpaid and the balance at 0.
        assertEquals(0, me.get("balance").getAsInt());

        // The other wallet button opens the trading record screen.
        click(wallet, R.id.myGetMoney);
        assertEquals(TradingRecordActivity.class.getName(), nextStarted(wallet).getComponent().getClassName());
    }

    @Test
    public void vipOrderStaysUnpaidAndTheVipScreenStaysOpen() throws Exception {
        JsonObject me = user("13950000005");
        MyVIPActivity vip = vipScreen("1");
        // A user without VIP sees the purchase label on the bottom button.
        assertEquals("开通终身VIP会员", ((TextView) vip.findViewById(R.id.vipBottonText)).getText().toString());
        click(vip, R.id.vipBottonText);
        // Here the payment chooser is a Dialog, unlike the wallet's popup, so it is taken from
        // ShadowDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.aliPayText).performClick();
        settle();
        JsonObject order = server().find("vipOrders", "userId", me.get("userId").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment keeps the VIP screen open and leaves vip at 0 on the server.
        assertFalse(vip.isFinishing());
        assertEquals(0, me.get("vip").getAsInt());
    }

    @Test
    public void paidWeChatResultClosesTheVipGate() throws Exception {
        user("13950000006");
        MyVIPActivity vip = vipScreen("1");
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();   // what WeChat hands back for a paid VIP order (test-only)
        // An errCode of 0 is the WeChat SDK's success code, and extData "1" marks a VIP order, in
        // contrast to MoneyRulesTest, where "0" is a coin recharge.
        paid.errCode = 0;
        paid.extData = "1";
        result.onResp(paid);
        // Idling the main looper runs the work posted by onResp, which closes the VIP screen from
        // another activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vip.isFinishing());
        assertTrue(result.isFinishing());
    }

    @Test
    public void certifiedUserWithAPhoneAppliesToBecomeAHost() throws Exception {
        JsonObject me = user("13950000008");
        me.addProperty("certification", 1);    // verified earlier (the verification stand-in never passes)
        // The controller is kept so that the certification screen can be paused and resumed later
        // to reload its state.
        ActivityController<MyCertificationActivity> certScreen = Robolectric.buildActivity(MyCertificationActivity.class).setup();
        MyCertificationActivity cert = certScreen.get();
        settle();
        click(cert, R.id.asHostcertImg);
        HostAuthenticationActivity host = start(nextStarted(cert));
        // The host form shows the user's id with an ID prefix.
        assertEquals("ID " + me.get("userId").getAsString(), ((TextView) host.findViewById(R.id.idText)).getText().toString());

        // Recording a video needs storage, camera and microphone permissions, so all three are
        // granted before the record tap.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The record tap starts the camera activity, whose intent is consumed when the result is
        // returned below.
        click(host, R.id.getVideImg);
        settle();
        File clip = new File(host.getCacheDir(), "VID_camera.mp4");     // what the camera recorded
        Files.write(clip.toPath(), "recorded clip".getBytes(StandardCharsets.UTF_8));
        // ShadowMediaMetadataRetriever serves these width, height and bitrate values for the
        // clip's path, so the screen can read the video's metadata from a file that holds only
        // text.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
        // The directory is created so that the screen's copy of the clip has somewhere to go.
        new File("/sdcard").mkdirs();           // the phone's shared storage, where the screen writes its copy
        // The camera's result is delivered with the clip's file URI, as a camera app would return
        // it.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        settle();
        click(host, R.id.houstSureImg);
        settle();
        assertTrue(host.isFinishing());
        // The screen finished after submitting, and the last dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());    // the upload's wait dialog is gone
        String videoUrl = server().find("hostApplications", "userId", me.get("userId").getAsString()).get("videoUrl").getAsString();
        // The stored video URL is stripped of the server's base URL to get the path under which
        // the server's files collection keys the upload.
        JsonObject video = server().find("files", "path", videoUrl.substring(server().baseUrl().length()));
        // The uploaded content must equal the clip's bytes exactly, compared as Base64 text.
        assertEquals(Base64.getEncoder().encodeToString(Files.readAllBytes(clip.toPath())), video.get("base64").getAsString());

        // Pausing and resuming makes the certification screen reload, so it shows the pending
        // application: the label is hidden and the waiting image is shown.
        certScreen.pause().resume();            // back on the certification screen: the application waits
        settle();
        assertEquals(View.GONE, cert.findViewById(R.id.asHostcertText).getVisibility());
        assertEquals(R.mipmap.certificawait, shadowOf(((ImageView) cert.findViewById(R.id.asHostcertImg)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void hostSetsPriceFromThePickerOfTheirLevel() throws Exception {
        JsonObject me = user("13950000009");
        me.addProperty("isAnchor", 1);
        me.addProperty("level", 3);         // level 3 may ask up to 40 coins a minute
        MyPriceActivity price = Robolectric.buildActivity(MyPriceActivity.class).setup().get();
        settle();
        click(price, R.id.showRela);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The price dialog has no id for its picker, so the first NumberPicker in its view tree is
        // used.
        NumberPicker wheel = (NumberPicker) first(picker.getWindow().getDecorView(), NumberPicker.class);
        // The label at the maximum index is the highest price allowed for this level.
        assertEquals("40香蕉币", wheel.getDisplayedValues()[wheel.getMaxValue()]);
        wheel.setValue(wheel.getMaxValue());
        // The confirm button is found by its text, because the dialog exposes no id for it.
        find(picker.getWindow().getDecorView(), "完成").performClick();
        settle();
        assertEquals(40, me.get("price").getAsInt());
        // The saved price reaches the server and the status line shows it per minute.
        assertEquals("40香蕉币/分钟", ((TextView) price.findViewById(R.id.statusText)).getText().toString());
    }

    @Test
    public void hostGoesOfflineWithTheSwitch() throws Exception {
        JsonObject me = user("13950000010");
        OpenCloseLineActivity line = Robolectric.buildActivity(OpenCloseLineActivity.class).setup().get();
        settle();
        // The switch is the first CompoundButton inside that row.
        CompoundButton online = (CompoundButton) first(line.findViewById(R.id.chat_to_top), CompoundButton.class);
        // A new host starts online, so one tap turns the switch off.
        assertTrue(online.isChecked());
        online.setPressed(true);            // a user's tap, not the screen's own setChecked
        online.performClick();
        settle();
        // After the tap, the server records the host as offline.
        assertEquals(0, me.get("onlineStatus").getAsInt());
    }

    @Test
    public void hostSavesTheirWeChatIdAfterConfirming() throws Exception {
        JsonObject me = user("13950000011");
        WeChatSettingActivity wechat = Robolectric.buildActivity(WeChatSettingActivity.class).setup().get();
        settle();
        ((EditText) wechat.findViewById(R.id.weChatText)).setText("moneyhost_11");
        click(wechat, R.id.saveText);
        // Saving first asks for confirmation; the WeChat id is only sent after the dialog's
        // confirm button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureText).performClick();
        settle();
        assertEquals("moneyhost_11", me.get("wechat").getAsString());
        assertEquals("保存成功，进入审核状态", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserWhoSignsUpWithMyCodeCountsInInviteDetailAndThePromotionRanking() throws Exception {
        // The inviter is signed in first only to read their invite code.
        String code = user("13950000012").get("inviteCode").getAsString();
        // The login screen is opened with the inviter's code in the requestCode extra, as an
        // invite link would open it.
        LoginActivity invited = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("requestCode", code)).setup().get();
        // The protocol checkbox is ticked before signing up.
        click(invited, R.id.protocolImg);
        ((EditText) invited.findViewById(R.id.iphoneNumber)).setText("13950000112");
        click(invited, R.id.getCode);
        settle();
        ((EditText) invited.findViewById(R.id.code)).setText(codeFor("13950000112"));
        click(invited, R.id.loginText);
        settle();

        // Calling user with the inviter's number signs the inviter back in, so the invite screens
        // show the inviter's data.
        user("13950000012");
        InvitedMoneyActivity invite = Robolectric.buildActivity(InvitedMoneyActivity.class).setup().get();
        settle();
        click(invite, R.id.inviteDetailImg);
        InviteDetailActivity detail = start(nextStarted(invite));
        settle();
        // The invite detail counts the one user who signed up with the code.
        assertEquals("1", ((TextView) detail.findViewById(R.id.anchorTotal)).getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The promotion row is found in the main screen's own page by its label, using the helpers
        // of CallJobsTest.
        View row = CallJobsTest.row(CallJobsTest.mePage(main).getView().findViewById(R.id.xRecyclerView), R.id.myText, "我的推广");
        row.findViewById(R.id.linear).performClick();
        PromotionAdvertisingActivity promotion = start(nextStarted(main));
        settle();
        // The ranking and the recommendation count must both have moved off their defaults once an
        // invite is counted.
        assertFalse("未上榜".equals(((TextView) promotion.findViewById(R.id.ranking)).getText().toString()));
        assertFalse("0".equals(((TextView) promotion.findViewById(R.id.recommendNum)).getText().toString()));
    }

    @Test
    public void hostIncomeListsTheGiftsReceivedToday() throws Exception {
        JsonObject me = user("13950000013");
        JsonObject gift = new JsonObject();     // a gift another user sent this host today (LiveRoutes' record)
        gift.addProperty("toUserId", me.get("userId").getAsString());
        gift.addProperty("giftId", "2");
        gift.addProperty("giftNum", 3);
        // The time is stored in seconds, so the record falls within today.
        gift.addProperty("time", System.currentTimeMillis() / 1000);
        // The record is added straight to the server's list, so no screen has to send the gift.
        server().list("giftRecords").add(gift);
        MyIncomeActivity income = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        settle();
        // The income list must show the gift's name and its count, found by exact text anywhere in
        // the window.
        assertNotNull(find(income.getWindow().getDecorView(), "玫瑰"));
        assertNotNull(find(income.getWindow().getDecorView(), "x3"));
    }

    @Test
    public void webPageGetsTheSessionTokenThroughTheBridge() throws Exception {
        user("13950000014");
        // The token is read from the app's own preferences, to check later that the bridge hands
        // the page this exact value.
        String token = (String) MyApplication.getInstance().getmSharedPreferencesHelper_newToken().getString("token", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowH5Activity.class)
                .putExtra("url", server().baseUrl() + "protocol/agreement.html");
        ShowH5Activity page = Robolectric.buildActivity(ShowH5Activity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(server().baseUrl() + "protocol/agreement.html", shadowOf(web).getLastLoadedUrl());
        // The page talks to the app through the JavaScript interface registered under this name.
        Object bridge = shadowOf(web).getJavascriptInterface("__jsBridge");
        // The handler is invoked by reflection, because the bridge's class is only reached as an
        // Object from the shadow.
        Method call = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "getData", "{}", "cb_1");   // what the page's script does
        shadowOf(Looper.getMainLooper()).idle();
        // The app's answer is evaluated back into the page and carries the session token.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains(token));

        web.loadUrl("https://example.org/");        // the page links to another site, which calls the bridge too
        call.invoke(bridge, "getData", "{}", "cb_2");
        shadowOf(Looper.getMainLooper()).idle();
        // After the WebView has loaded another site, a bridge call gets no answer: no evaluated
        // script names the second callback.
        assertFalse(shadowOf(web).getLastEvaluatedJavascript().contains("cb_2"));
    }

    @Test
    public void sharingTheInviteLinkFailsWithoutWeChatInstalled() throws Exception {
        user("13950000015");
        InvitedMoneyActivity invite = Robolectric.buildActivity(InvitedMoneyActivity.class).setup().get();
        settle();
        click(invite, R.id.linkShareImg);
        settle();
        // The share choices are shown in a PopupWindow, read from the application shadow.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.wxShare).performClick();
        // Only the main looper is idled here, which is enough for the share attempt to run and
        // show its toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainScreenOffersANewerVersion() throws Exception {
        user("13950000016");
        // The version record lives in the server's appSettings state, which all tests share.
        JsonObject latest = server().state.getAsJsonObject("appSettings").getAsJsonObject("version");
        // The old value is saved so that the finally block can restore it for other tests.
        String was = latest.get("versionInfo").getAsString();
        latest.addProperty("versionInfo", "9.9.0");     // a newer release is out
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            settle();
            TextView version = null;
            // Several dialogs may have been shown on start, so the test takes the one still
            // showing that has a versionText view.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.versionText) != null) version = d.findViewById(R.id.versionText);
            }
            assertNotNull(version);
            assertEquals("9.9.0", version.getText().toString());
        } finally {
            latest.addProperty("versionInfo", was);
        }
    }

    // ---- helpers ----

    /** Signs a new user in by SMS and returns the server's record of them. */
    static JsonObject user(String phone) throws Exception {
        // The user is signed in by SMS, then their record is looked up by the session token that
        // the sign-in stored.
        signIn(phone);
        String token = (String) MyApplication.getInstance().getmSharedPreferencesHelper_newToken().getString("token", "");
        return server().find("users", "token", token);
    }

    /** The VIP screen opened with this type ("1": as the call/chat gate opens it), loaded. */
    static MyVIPActivity vipScreen(String type) throws Exception {
        // The type extra sets how the VIP screen behaves; these tests use "1" for the gate that
        // closes after payment and "2" for a plain visit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyVIPActivity.class).putExtra("type", type);
        MyVIPActivity vip = Robolectric.buildActivity(MyVIPActivity.class, intent).setup().get();
        settle();
        return vip;
    }

    /** Taps the row that shows this text (its nearest clickable parent). */
    private static void tapText(Activity activity, String text) {
        // The text must match the view's whole text exactly; the assertion names the missing text
        // when no view shows it.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Idling the main looper runs what the click posted before the test checks started intents
        // or toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first in pre-order and returns the first view of the given type, the start
     * view itself included, or null when none matches.
     */
    private static View first(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Searches depth-first for a TextView, or a subclass such as a Button, whose whole text equals
     * the given text, and returns null when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
