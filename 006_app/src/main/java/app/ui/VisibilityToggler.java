/*
 * Shows or hides the title text on the scene's view holder from a boolean. It skips silently when
 * the holder or the title is missing.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityToggler extends LambdaBase implements Function1<Boolean, Unit> {
    public final CameoPlayerScene presenter;

    public VisibilityToggler(CameoPlayerScene presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object it) {
        boolean visible = ((Boolean) it).booleanValue();
        CardItemHolder2 holder = presenter.viewHolder;
        if (holder != null) {
            TuxTextView title = holder.titleText;
            if (title != null) {
                // 0 and 8 are Android's VISIBLE and GONE values, so a hidden title takes no layout
                // space.
                ViewUtils.setVisibility(title, visible ? 0 : 8);
            }
        }
        return Unit.INSTANCE;
    }
}
