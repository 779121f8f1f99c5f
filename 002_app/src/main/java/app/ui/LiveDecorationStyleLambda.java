/*
 * Styles an action button for a decoration cell by selection state. It builds a gradient
 * background, bolds the text, and takes the text color from theme attributes resolved under
 * R.style.z6.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveDecorationCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class LiveDecorationStyleLambda extends LambdaBase implements Function1 {
    public final Context context;
    public final LiveDecorationCell cell;
    public final boolean selected;

    @Override
    public final Object invoke(Object view) {
        // The argument must be an ActionButton2, or the cast throws.
        ActionButton2 view2 = (ActionButton2) view;
        boolean z = this.selected;
        Context context = this.context;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        // Selected buttons hand an attribute id to the builder to resolve; unselected ones resolve
        // a color now and leave the builder's color unset if none is found.
        if (z) {
            builder.colorAttr = R.attr.f2i;
        } else {
            // Wrapping the context in R.style.z6 resolves the attribute against that style instead
            // of the caller's theme.
            Integer color = AttrResolver.resolveColor(R.attr.cbc, new ContextThemeWrapper(context, R.style.z6));
            if (color != null) {
                builder.color = color.intValue();
            }
        }
        view2.setBackground(builder.build(context));
        view2.setTextBold(true);
        if (this.selected) {
            // The selected text color reuses the attribute that gives the unselected background.
            Integer color2 = AttrResolver.resolveColor(R.attr.cbc, new ContextThemeWrapper(this.context, R.style.z6));
            if (color2 != null) {
                view2.setTextColor(color2.intValue());
            }
        } else {
            // This branch resolves against the cell's own context instead of the stored one; a
            // null color leaves the text color unchanged.
            Integer color3 = AttrResolver.resolveColor(R.attr.c89, new ContextThemeWrapper(this.cell.getContext(), R.style.z6));
            if (color3 != null) {
                view2.setTextColor(color3.intValue());
            }
        }
        return Unit.INSTANCE;
    }

    public LiveDecorationStyleLambda(Context context2, boolean z, LiveDecorationCell liveDecorationCell) {
        super(1);
        this.context = context2;
        this.selected = z;
        this.cell = liveDecorationCell;
    }
}
