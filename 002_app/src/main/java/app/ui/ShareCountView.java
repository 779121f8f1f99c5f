/*
 * Abstract view base for widgets that display a share count. Subclasses decide how setCount
 * renders a value, which may be null.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class ShareCountView extends View {
    public abstract void setCount(Integer shareCount);

    public ShareCountView(Context context) {
        // The one-argument constructor passes null attributes and style 0 to the three-argument
        // View constructor.
        super(context, null, 0);
    }

    public ShareCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
