/*
 * A text view that loads the fon/zekt3452ondo.ttf asset as its typeface each time it is built from
 * a layout.
 */
package lie.prank.test.Fonts54g.TextVi;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ZektonDots extends AppCompatTextView {



    public ZektonDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fon/zekt3452ondo.ttf"));
    }
}
