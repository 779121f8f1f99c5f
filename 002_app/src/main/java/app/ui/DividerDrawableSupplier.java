/*
 * Zero-argument function that resolves a theme color attribute against the context of the
 * assembly's divider view and wraps the result in a ColorDrawable.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.video.SearchPovCardDocAssem;

import kotlin.jvm.functions.Function0;

/** Builds a ColorDrawable from the themed color attribute, or null when it does not resolve. */
public final class DividerDrawableSupplier extends LambdaBase implements Function0<Drawable> {
    public final SearchPovCardDocAssem assembly;

    public DividerDrawableSupplier(final SearchPovCardDocAssem assembly) {
        super(0);
        this.assembly = assembly;
    }

    public Drawable invoke() {
        Integer color = AttrResolver.resolve(online.lihon.tiktok.R.attr.bv, assembly.getDividerView().getContext());
        // An unresolved attribute makes this return null instead of a drawable, so callers must
        // cope with no divider; the view and context are fetched again on every call.
        return color != null ? new ColorDrawable(color) : null;
    }
}
