/*
 * Walks the app's launch path screen by screen. start() builds the launcher activity, then, for up
 * to eight screens, lets pending calls settle, records the activity's window and any showing
 * dialog through show(), and builds the next activity the app asked for. show() gathers texts with
 * collect(), a depth-first walk that skips hidden views, prints them and renders the view into a
 * PNG. The walk ends early at the first screen that starts no other activity.
 */
package com.peldevel.liveapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldevel.liveapplication.Activity.WelActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the README's start command: the backend stand-in runs (AppTest), the app
 * starts from its launcher activity, and each activity it starts is started in turn, as the system
 * would. Each screen's visible texts are printed and a PNG of it is written under target/screens/.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // The main action and launcher category are set so the first activity receives the intent
        // a launcher sends, not the bare one buildActivity would make.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.peldevel.liveapplication", WelActivity.class.getName());
        // setup() runs create, start, resume and visible, so the first screen is laid out before
        // the loop measures and draws it.
        Activity activity = Robolectric.buildActivity(WelActivity.class, intent).setup().get();
        // The folder must exist before show() opens files in it; mkdirs returns false when it
        // already exists, and that result is ignored.
        new File("target/screens").mkdirs();
        // The cap of eight ends the test even when the app keeps starting activities.
        for (int screen = 1; screen <= 8 && activity != null; screen++) {
            // Each screen gets its calls answered before capture, so texts filled in from replies
            // appear in the output.
            settle();
            show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView(), screen);
            // This is the latest dialog created anywhere in the run, not one per activity; only a
            // dialog still showing is recorded, under the current activity's name with "-dialog"
            // added.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show(activity.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView(), screen);
            }
            // The activity's own started intents are checked first, then the application's, since
            // screens may also be started from the Application context.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            // The started intent's component names the class to build; when nothing was started,
            // activity becomes null and the loop stops. Earlier activities are never finished, so
            // they stay alive.
            activity = next == null ? null
                    : (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(String name, View root, int screen) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== screen " + screen + ": " + name + texts);
        // A view not yet laid out has width or height 0, which createBitmap rejects, so each side
        // is at least 1 pixel and such a view gives a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screen number leads the name so files sort in visiting order, e.g. screen 1 of
        // WelActivity gives target/screens/1-WelActivity.png.
        File png = new File("target/screens/" + screen + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   " + png.getPath());
    }

    /**
     * Children are visited in index order, so texts print in the order the hierarchy holds them.
     */
    private static void collect(View view, StringBuilder texts) {
        // Returning here skips the whole subtree, so children of a GONE or INVISIBLE group are
        // never listed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews too, so labels and typed input are listed; a field
        // showing only its hint has empty text and is skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
