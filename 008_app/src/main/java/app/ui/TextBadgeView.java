/*
 * Builds a frame layout with a drawable background and a single text view child. The child's
 * layout params come from LayoutParamsFactory and its look comes from TextViewStyler.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextBadgeView extends FrameLayout {
    public TextBadgeView(Context context) {
        super(context, null, 0);
        setBackground(context.getDrawable(1678049318));
        AppCompatTextView appCompatTextView = new AppCompatTextView(context, null);
        ViewUtils.applyLayoutParams(appCompatTextView, LayoutParamsFactory.create(-2, -2, DpConverter.dp(14), 0, null, null, 17, 248));
        // Styling happens before addView, so the child is attached already styled.
        new TextViewStyler(context).invoke(appCompatTextView);
        addView(appCompatTextView);
    }
}
