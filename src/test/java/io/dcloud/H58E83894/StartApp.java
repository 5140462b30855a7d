/*
 * Walks a first start as a person would: splash, privacy agreement, the first-run guide, then the
 * main screen. For each screen it prints the texts shown and renders a PNG under target/start/.
 * NATIVE graphics mode makes Robolectric draw real pixels, which the screenshots need. The walk
 * stops early with a message when no agree button is shown or when agreeing starts nothing.
 */
package io.dcloud.H58E83894;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import io.dcloud.H58E83894.ui.guide.GuideActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): boots the app from its manifest against the stand-in server,
 * opens the launcher, prints the texts each screen shows and saves a screenshot of it under
 * target/start/. It agrees to the privacy protocol, skips the first-run guide and goes on to the
 * main screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("== application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the launcher", () -> true);
        show(splash, "1-splash");

        View agree = splash.getWindow().getDecorView().findViewById(R.id.submit);
        if (agree == null) {
            System.out.println("== no protocol to agree to: stopped at the launcher");
            return;
        }
        agree.performClick();
        // getNextStartedActivity removes the intent from the queue, so the later read sees only
        // what the guide starts.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            System.out.println("== the launcher opened nothing after agreeing");
            return;
        }
        Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        // The page's image is loaded by Glide on its own threads.
        ViewPager pages = guide.findViewById(R.id.guide_viwepager);
        // A page child can exist before its image arrives, so the wait also needs a drawable on
        // the first page's ImageView. The cast expects that child to be an ImageView.
        waitFor("the guide's first page", () -> pages.getChildCount() > 0
                && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        show(guide, "2-guide");
        guide.findViewById(R.id.guide_jump_tv).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the main screen", () -> true);
        show(main, "3-main");
        System.out.println("== reached " + main.getClass().getSimpleName());
    }

    /**
     * Text lines are split on newlines, trimmed, and dropped when blank. The decor view is
     * measured and laid out at exactly 1080 by 1920 before drawing, because a view that was never
     * laid out has no size to draw. The bitmap has the same size and is saved as PNG, for which
     * the quality value 100 is ignored.
     */
    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        for (String text : texts(root).split("\n")) {
            if (!text.trim().isEmpty()) {
                System.out.println("   " + text.trim());
            }
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        // mkdirs creates target/start on first use. Its result is not checked, so an existing
        // directory causes no failure.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }
}
