/*
 * A view node whose createView constructs a new TuxSpinner loading view from the given context and
 * attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.status.loading.TuxSpinner;

public final class TuxSpinnerCreator extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new TuxSpinner(context, attrs);
    }
}
