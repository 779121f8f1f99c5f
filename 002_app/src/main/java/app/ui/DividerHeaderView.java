/*
 * Inflates a header with a title and a divider through an inflater bound to a theme. It then gives
 * the divider a small rounded background colored from a theme attribute.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

/**
 * A LinearLayout that displays a title and a divider view with a rounded background.
 * Inflated with a themed inflater from a layout resource.
 */
public final class DividerHeaderView extends LinearLayout {
    public final View dividerView;
    public final TuxTextView titleView;

    public DividerHeaderView(Context context) {
        super(context, null, 0);

        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.acy);
        // cloneInContext makes the inflated views resolve their attributes against the wrapper's
        // theme instead of the plain context.
        LayoutInflater inflater = Holder.inflater(context).cloneInContext(wrapper);
        if (inflater != null) {
            Holder.inflate(
                    R.layout.byz,
                    inflater,
                    this);
        }

        this.titleView = (TuxTextView) findViewById(R.id.z65);
        this.dividerView = findViewById(R.id.l8r);

        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        // The corner radius is 2dp converted to pixels, then cast to float.
        builder.cornerRadius = (float) DimenExtensionsKt.toPixels(DpExtensionsKt.dp(2));
        builder.backgroundAttr = R.attr.a2i;
        dividerView.setBackground(builder.build(context));
    }

}
