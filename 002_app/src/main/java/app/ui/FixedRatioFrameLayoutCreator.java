/*
 * A view node whose createView constructs a new FixedRatioFrameLayout from the given context and
 * XML attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout;

public final class FixedRatioFrameLayoutCreator extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new FixedRatioFrameLayout(context, attrs);
    }
}
