/*
 * A button that loads the fon/deftone543 stylus.ttf asset as its typeface each time it is built
 * from a layout.
 */
package lie.prank.test.Fonts54g.Buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class Deftone extends AppCompatButton {



    public Deftone(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "fon/deftone543 stylus.ttf"));
    }
}
