/*
 * Drives the detector under Robolectric, whose paused main looper runs posted delays only when the
 * test idles the clock. AppTestSupport.openDetector reaches the detector through the splash, which
 * is why the splash is checked first. Glide is reset after each test.
 */
package lie.prank.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import lie.prank.test.Activitiestr64.ActivitySplash54h;
import lie.prank.test.Activitiestr64.DetectorLieActivity456bg;

@RunWith(RobolectricTestRunner.class)
public class DetectorTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        AppTestSupport.resetGlide();
    }

    @Test
    public void detectorFinishesTheSplashScansToAVerdictAndOpensTheShareDialog() {
        DetectorLieActivity456bg detector = AppTestSupport.openDetector();
        // Opening the detector must finish the splash through the splash's static reference.
        assertTrue(ActivitySplash54h.acti.isFinishing());

        TextView status = detector.findViewById(R.id.detector_status);
        View scanner = detector.findViewById(R.id.scanner);

        // A tap in the middle of a scan starts it over: no verdict until its own delay is up.
        scanner.performClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        scanner.performClick();
        // Trace: the first tap posts a verdict for 2000 ms. The tap at 1000 ms removes it and
        // posts one for 3000 ms. Idling 1999 ms more reaches 2999, one short, so the text still
        // reads scanning.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertEquals("Scanning…", status.getText().toString());

        // Each new tap scans again and ends in truth or lie; both come up.
        Set<String> verdicts = new HashSet<>();
        // The verdict is random, so the loop stops as soon as both verdicts have been seen. Forty
        // scans miss one only with odds of 2 in 2^40.
        for (int scan = 0; scan < 40 && verdicts.size() < 2; scan++) {
            scanner.performClick();
            // Each tap shows the scanning text at once, before any delay runs.
            assertEquals("Scanning…", status.getText().toString());
            ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
            verdicts.add(status.getText().toString());
        }
        assertEquals(Set.of("Truth", "Lie"), verdicts);

        assertTrue(AppTestSupport.openShareDialog(detector).getDialog().isShowing());
    }
}
