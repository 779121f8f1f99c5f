/*
 * Sets up a background view for a row: records it as holder.backgroundView, resets it through
 * ViewUtil.resetState, then sets a drawable loaded from the context captured at construction.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackgroundInit extends ArityLambda implements Function1<View, Unit> {
    public final RowHolder holder;
    public final Context context;

    public BackgroundInit(RowHolder holder, Context context) {
        super(1);
        this.holder = holder;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        View vBackground = view;
        holder.backgroundView = vBackground;

        // The reset runs before the background is set, so the drawable set next is the last
        // background written here.
        ViewUtil.resetState(vBackground);

        vBackground.setBackground(context.getDrawable(1678049326));
        return Unit.INSTANCE;
    }
}
