/*
 * A view node whose createView constructs a new RadiusLayout from the given context and XML
 * attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.widget.RadiusLayout;

public final class RadiusLayoutCreator extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new RadiusLayout(context, attrs);
    }
}
