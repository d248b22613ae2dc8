/*
 * A text view that loads fon/zek4532ton_rg.ttf from assets as its typeface, the same file
 * BariolLight uses, on each construction.
 */
package lie.prank.test.Fonts54g.TextVi;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class BariolRegular extends AppCompatTextView {


    public BariolRegular(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "fon/zek4532ton_rg.ttf"));
    }
}
