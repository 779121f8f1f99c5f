/*
 * Supplies a divider view tagged IconTag.DIVIDER; getIcon builds a new View with a fixed id and
 * background drawable on each call, so callers get distinct instances.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class DividerIcon implements SkylightIconTagged {
    public final Context context;
    public final IconTag tag;

    public DividerIcon(Context context) {
        this.context = context;
        this.tag = IconTag.DIVIDER;
    }

    @Override
    public final View getIcon() {
        View view = new View(this.context);
        view.setId(2131370542);
        view.setBackground(view.getContext().getDrawable(2130973982));
        return view;
    }

    @Override
    public final IconTag getTag() {
        return this.tag;
    }
}
