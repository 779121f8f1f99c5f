/*
 * Makes this layout node's view as a MentionEditText, using the given context and attribute set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ContactItemViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new MentionEditText(context, attributeSet);
    }
}
