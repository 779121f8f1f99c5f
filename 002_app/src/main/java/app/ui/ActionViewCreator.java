/*
 * A view node whose createView builds a fresh ActionItemView from the given context and
 * attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ActionViewCreator extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new ActionItemView(context, attrs);
    }
}
