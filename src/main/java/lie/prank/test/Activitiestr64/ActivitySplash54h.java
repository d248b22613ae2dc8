/*
 * Shows a full-screen splash with an image loaded by Glide, starts the Mobile Ads SDK from a
 * background task's pre-execute step, then opens DetectorLieActivity456bg after 1.5 seconds with
 * no transition animation. A static field points at the running instance while it is alive.
 * onDestroy clears that field and drops the pending launch, so a splash destroyed before the delay
 * ends opens nothing. Back presses are swallowed for the whole time the splash is shown.
 */
package lie.prank.test.Activitiestr64;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import lie.prank.test.R;

public class ActivitySplash54h extends AppCompatActivity {

    private InterstitialAd interAd;

    /**
     * Passed as the application ID argument to MobileAds.initialize in LongOperation.onPreExecute.
     */
    private String unitID = "ca-app-pub-0000000000000000~0000000000";

    private ImageView imageView;

    public static Activity acti;

    private ProgressBar progressBar;

    private ProgressBar proBar;

    private static int SPLASH_TIME_OUT;

    /**
     * Created during construction on the main thread, so the delayed launch Runnable also runs on
     * the main thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashtr);

        // The ad initialization sits in onPreExecute, which runs on the calling main thread before
        // the empty background step.
        new LongOperation().execute();
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        imageView = findViewById(R.id.screen_icon);
        Glide.with(this).load(R.drawable.aaaa).into(imageView);
        

        // Static handle to this splash so other screens can reach it; onDestroy clears it.
        acti = this;






        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent i = new Intent(ActivitySplash54h.this, DetectorLieActivity456bg.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The launch uses request code 0, and overridePendingTransition(0, 0) right after
                // it cancels the enter and exit animations.
                startActivityForResult(i, 0);
                overridePendingTransition(0, 0);
            }
        }, 1500L);




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash destroyed within the delay (e.g. recreated) opens nothing; its new instance does.
        handler.removeCallbacksAndMessages(null);
        acti = null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }



    /**
     * Not calling super means Back can't finish the splash before the delayed launch fires.
     */
    @Override
    public void onBackPressed () {
        // do nothing.
    }




    private class LongOperation extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {


            MobileAds.initialize(ActivitySplash54h.this, unitID);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {

        }

        @Override
        protected void onProgressUpdate(Void... values) { }
    }
}
