/*
 * Builds a row inside a RowContainer: binds a RowClickListener to the container and stores the
 * container as holder.container. It then creates a LinearLayout with params from
 * LayoutParamsFactory, configures it through HorizontalRowInit, and adds it to the container.
 */
package app.ui;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RowBuilder extends ArityLambda implements Function1<RowContainer, Unit> {
    public final RowLayoutHolder holder;

    public RowBuilder(RowLayoutHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(RowContainer container) {
        RowContainer containerView = container;
        {
            RowLayoutHolder holder = this.holder;
            ViewUtils.bindClickListener(new RowClickListener(containerView, holder), containerView);
            holder.container = containerView;
            LinearLayout layout = new LinearLayout(containerView.getContext());
            // The params are applied before HorizontalRowInit runs and before addView, so the
            // layout already carries them when it joins the container.
            ViewUtils.applyLayoutParams(layout, LayoutParamsFactory.createLayoutParams(-2, -1, 0, 0, null, null, null, 508));
            new HorizontalRowInit(holder).invoke(layout);
            containerView.addView(layout);
        }
        return Unit.INSTANCE;
    }

}
