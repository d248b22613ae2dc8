/*
 * A text view that loads fon/RobotoCon543.ttf from assets as its typeface each time layout
 * inflation constructs it.
 */
package lie.prank.test.Fonts54g.TextVi;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class Cons extends AppCompatTextView {



    public Cons(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fon/RobotoCon543.ttf"));
    }
}
