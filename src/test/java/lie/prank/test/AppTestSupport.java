package lie.prank.test;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import lie.prank.test.Activitiestr64.ActivitySplash54h;
import lie.prank.test.Activitiestr64.DetectorLieActivity456bg;

final class AppTestSupport {

    /**
     * Does what a device does at start and Robolectric does not (the manifest's provider, the
     * INTERNET grant), starts the splash, and opens the detector that it starts after 1500 ms.
     */
    static DetectorLieActivity456bg openDetector() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "lie.prank.test.FacebookInitProvider");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);

        ActivitySplash54h splash = Robolectric.buildActivity(ActivitySplash54h.class).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(DetectorLieActivity456bg.class, next).setup().get();
    }

    /** Taps the detector's share control, as a user opens the share dialog. */
    static DialogFragment openShareDialog(DetectorLieActivity456bg detector) {
        detector.findViewById(R.id.share_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) detector.getSupportFragmentManager().findFragmentByTag("share");
    }

    /** Glide's singleton outlives a test, and a later load of the same image can hang. */
    static void resetGlide() throws ReflectiveOperationException {
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }
}
