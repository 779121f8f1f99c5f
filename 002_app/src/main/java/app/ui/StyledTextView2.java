/*
 * Styled text view that adds a title, starting empty, and a float map seeded with one entry of
 * value 0; it passes 0 as the base style argument.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Map;

import kotlin.Pair;

public final class StyledTextView2 extends BaseStyledTextView {
    public final Map<String, Float> floatValues;
    public String title;

    public StyledTextView2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.title = "";
        this.floatValues = MapUtils2.mapOf(new Pair[]{new Pair<>("", Float.valueOf(0.0f))});
    }
}
