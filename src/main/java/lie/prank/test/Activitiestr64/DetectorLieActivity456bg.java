package lie.prank.test.Activitiestr64;

import android.support.v7.app.AppCompatActivity;

public class DetectorLieActivity456bg extends AppCompatActivity {
}
