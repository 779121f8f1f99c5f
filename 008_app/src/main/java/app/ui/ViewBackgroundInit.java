/*
 * Does for an ExtraHolder2 what BackgroundInit does for a RowHolder: stores the view as
 * holder.extraView, resets it, then sets the same drawable, here loaded from the view's own
 * context rather than a captured one.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewBackgroundInit extends ArityLambda implements Function1<View, Unit> {
    public final ExtraHolder2 holder;

    public ViewBackgroundInit(ExtraHolder2 holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(View view) {
        View vBackground = view;
        holder.extraView = vBackground;

        ViewUtil.resetState(vBackground);

        vBackground.setBackground(vBackground.getContext().getDrawable(1678049326));

        return Unit.INSTANCE;
    }
}
