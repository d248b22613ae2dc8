package lie.prank.test.Activitiestr64;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

import lie.prank.test.Frag.FragmentShareDialog;
import lie.prank.test.R;

/**
 * The finger lie detector: a tap on the scanner scans for a moment, then shows truth or lie at
 * random.
 */
public class DetectorLieActivity456bg extends AppCompatActivity {

    private final Handler handler = new Handler();

    private final Random random = new Random();

    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detector);

        // The splash swallows Back: finishing it lets Back on this screen leave the app.
        if (ActivitySplash54h.acti != null) {
            ActivitySplash54h.acti.finish();
        }

        status = findViewById(R.id.detector_status);

        findViewById(R.id.scanner).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scan();
            }
        });

        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new FragmentShareDialog().show(getSupportFragmentManager(), "share");
            }
        });
    }

    private void scan() {
        // A new tap starts the scan over, so only its own verdict shows.
        handler.removeCallbacksAndMessages(null);
        status.setText(R.string.scanning);

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                status.setText(random.nextBoolean() ? R.string.truth : R.string.lie);
            }
        }, 2000L);
    }
}
