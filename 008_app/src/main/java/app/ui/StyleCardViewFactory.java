/*
 * View factory that makes a new SkeletonView for the given Context, passing null and 6 to its
 * constructor, once per invoke.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class StyleCardViewFactory extends Lambda implements Function1<Context, SkeletonView> {
    public StyleCardViewFactory() {
        super(1);
    }

    @Override
    public final SkeletonView invoke(Context context) {
        return new SkeletonView(context, null, 6);
    }
}
