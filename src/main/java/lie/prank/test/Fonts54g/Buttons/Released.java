/*
 * A button that loads fon/atla5ntis.ttf from assets as its typeface each time layout inflation
 * constructs it.
 */
package lie.prank.test.Fonts54g.Buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class Released extends AppCompatButton {


    public Released(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "fon/atla5ntis.ttf"));
    }
}
