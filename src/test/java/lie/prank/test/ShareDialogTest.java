/*
 * Each test opens the share dialog from a detector reached through the splash. The tests then
 * check the dialog's window or what each share image starts. shareWith clicks an image, idles the
 * main looper so the click's work and the dismissal run, checks that the dialog closed, and
 * returns the intent recorded on the detector. The last test hosts the fragment in a bare
 * activity. A host that implements OnDismissListener must receive the dismissed dialog.
 */
package lie.prank.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.FacebookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lie.prank.test.Activitiestr64.DetectorLieActivity456bg;
import lie.prank.test.Frag.FragmentShareDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    /**
     * The link every share must carry: Facebook's link parameter, the tweet's url query, and the
     * end of the plain-text message.
     */
    private static final String LINK = "https://play.google.com/store/apps/details?id=lie.prank.test";

    private DetectorLieActivity456bg detector;

    private DialogFragment share;

    /**
     * Runs before each test, so every test gets a fresh detector and an open dialog.
     */
    @Before
    public void openFromTheDetector() {
        detector = AppTestSupport.openDetector();
        share = AppTestSupport.openShareDialog(detector);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        AppTestSupport.resetGlide();
    }

    /** The dialog closes, and the share screen that the image started is returned. */
    private Intent shareWith(int image) {
        // The dialog is held before the click so that the same dialog can be checked once the
        // click has closed it.
        Dialog dialog = share.getDialog();
        share.getView().findViewById(image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // getNextStartedActivity takes the intent off the shadow's record, so each call returns
        // the next one started.
        return shadowOf(detector).getNextStartedActivity();
    }

    @Test
    public void dialogHasNoTitleIsFullWidthCentredAndStaysOnATouchOutside() {
        Window window = share.getDialog().getWindow();
        WindowManager.LayoutParams layout = window.getAttributes();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.width);
        // The height is the dialog_height43 dimension in pixels, while the width fills the parent.
        assertEquals(detector.getResources().getDimensionPixelSize(R.dimen.dialog_height43), layout.height);
        assertEquals(Gravity.CENTER, layout.gravity);
        // A touch outside the dialog must not cancel it.
        assertFalse(shadowOf(share.getDialog()).isCancelableOnTouchOutside());
    }

    @Test
    public void facebookShowsFacebooksShareDialogWithTheLink() {
        Intent facebook = shareWith(R.id.share_button_facebook);
        // Facebook's share runs through FacebookActivity. Its arguments sit in a bundle under the
        // METHOD_ARGS key, then under "params".
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        Bundle params = facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params");
        assertEquals(LINK, params.getString("link"));
        assertEquals("Lie Detector Simulator - Android Apps on Google Play", params.getString("quote"));
        assertEquals("#LieDetector", params.getString("hashtag"));
    }

    @Test
    public void twitterOpensTheTweetComposerWithTheTextAndLink() {
        Intent twitter = shareWith(R.id.share_button_twitter);
        Uri tweet = twitter.getData();
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        // Host and path are joined so the check ignores the scheme.
        assertEquals("twitter.com/intent/tweet", tweet.getHost() + tweet.getPath());
        // getQueryParameter decodes the value, so the newline and '#' compare as written.
        assertEquals("I love this Lie Detector Simulator app! You have to try it! \n #fingerliedetector",
                tweet.getQueryParameter("text"));
        assertEquals(LINK, tweet.getQueryParameter("url"));
    }

    @Test
    public void shareWithAnyAppOpensTheChooserOverPlainText() {
        Intent chooser = shareWith(R.id.share_button_all);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share link using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text joins title, hashtag and link with " \n " separators, and the link ends it.
        assertEquals("Lie Detector Simulator - Android Apps on Google Play \n #fingerliedetector \n" + LINK,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * A minimal host activity that keeps the last dialog passed to onDismiss.
     */
    public static class Host extends FragmentActivity implements DialogInterface.OnDismissListener {
        DialogInterface dismissed;

        @Override
        public void onDismiss(DialogInterface dialog) {
            dismissed = dialog;
        }
    }

    @Test
    public void aHostThatListensHearsOfTheDismissal() {
        Host host = Robolectric.setupActivity(Host.class);
        FragmentShareDialog hosted = new FragmentShareDialog();
        hosted.show(host.getSupportFragmentManager(), "share");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = hosted.getDialog();
        // Dismissing directly, then idling, lets the fragment pass the dismissal on to its host.
        // assertSame proves it is this very dialog.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(dialog, host.dismissed);
    }
}
