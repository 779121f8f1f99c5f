/*
 * View subclass with only the Context constructor, so XML layout inflation cannot create it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class CustomView extends View {
    public CustomView(Context context) {
        super(context);
    }
}
