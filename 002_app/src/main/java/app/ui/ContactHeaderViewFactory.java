/*
 * Makes this layout node's view as a RoundCornerLayout, using the given context and attribute set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ContactHeaderViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new RoundCornerLayout(context, attributeSet);
    }
}
