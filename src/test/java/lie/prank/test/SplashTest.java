/*
 * Checks the splash: a title-less fullscreen window, the ads initialisation log, the icon load,
 * Back being ignored, and the delayed start of the detector. A second test builds each font
 * control class by name and checks the asset font it loads. The wait for the detector is computed
 * from the uptime taken before setup, so it lands on the 1500 ms boundary whatever the clock moved
 * meanwhile.
 */
package lie.prank.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import lie.prank.test.Activitiestr64.ActivitySplash54h;
import lie.prank.test.Activitiestr64.DetectorLieActivity456bg;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        AppTestSupport.resetGlide();
    }

    @Test
    public void splashShowsItsIconThenOpensTheDetectorAfter1500ms() throws InterruptedException {
        // Taken before setup so that later waits count from the splash's start.
        long start = SystemClock.uptimeMillis();
        ActivitySplash54h splash = Robolectric.buildActivity(ActivitySplash54h.class).setup().get();

        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // FLAG_FULLSCREEN is one bit of the window flags, hence the mask.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(splash.getSupportActionBar().isShowing());
        // The first log under the MobileAds tag shows that setup called initialize with the app's
        // id.
        assertEquals("initialize ca-app-pub-0000000000000000~0000000000",
                ShadowLog.getLogsForTag("MobileAds").get(0).msg);

        // Glide decodes on its own threads; its request for the icon is the view's tag.
        ImageView icon = splash.findViewById(R.id.screen_icon);
        Request load = (Request) icon.getTag();
        // Up to 100 rounds of 50 ms, about five seconds. Each sleep gives Glide's threads real
        // time, and each idle runs the completion work they post to the main looper.
        for (int i = 0; i < 100 && !load.isComplete(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(load.isComplete());
        assertNotNull(icon.getDrawable());

        // Back must not finish the splash.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        ShadowActivity shadow = shadowOf(splash);
        // Idling to 1499 ms after start, nothing has started yet. peek leaves the record intact.
        // One more millisecond reaches 1500, and get takes the start.
        ShadowLooper.idleMainLooper(start + 1499 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadow.peekNextStartedActivityForResult());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        // The detector is started for a result with request code 0 and the no-animation flag.
        assertEquals(0, next.requestCode);
        assertEquals(DetectorLieActivity456bg.class.getName(), next.intent.getComponent().getClassName());
        assertTrue((next.intent.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
    }

    @Test
    public void eachFontControlTakesItsOwnAssetFont() throws ReflectiveOperationException {
        // Each row pairs a class name under Fonts54g with the asset path expected as its
        // typeface's family name.
        String[][] fonts = {
                {"Buttons.AmazingBro", "fon/amazin435g.ttf"},
                {"Buttons.Deftone", "fon/deftone543 stylus.ttf"},
                {"Buttons.Released", "fon/atla5ntis.ttf"},
                {"Buttons.ZektonRegular", "fon/Roboto-Bold453.ttf"},
                {"TextVi.AmazingBro", "fon/amazin435g.ttf"},
                {"TextVi.BariolBold", "fon/Roboto-Regu645lar.ttf"},
                {"TextVi.BariolLight", "fon/zek4532ton_rg.ttf"},
                {"TextVi.BariolRegular", "fon/zek4532ton_rg.ttf"},
                {"TextVi.Cons", "fon/RobotoCon543.ttf"},
                {"TextVi.Released", "fon/atla5ntis.ttf"},
                {"TextVi.SuperMario", "fon/welb345ro.ttf"},
                {"TextVi.ZektonDots", "fon/zekt3452ondo.ttf"},
        };
        Context context = RuntimeEnvironment.getApplication();
        for (String[] font : fonts) {
            // The constructor that a layout calls.
            TextView control = (TextView) Class.forName("lie.prank.test.Fonts54g." + font[0])
                    .getConstructor(Context.class, AttributeSet.class).newInstance(context, null);
            // The class name is the failure message, so a failing row names itself.
            assertEquals(font[0], font[1], shadowOf(control.getTypeface()).getFontDescription().getFamilyName());
        }
    }
}
