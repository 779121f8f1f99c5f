/*
 * Creates a loading skeleton view for a given Context. It sets an 800 ms animation, a width of -1
 * and a height from SkeletonSizeUtils for that context, and turns loading on before returning the
 * view.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class SkeletonViewFactory extends LambdaBase implements Function1<Context, SkeletonView> {
    @Override
    public final Object invoke(Object p1) {
        Context context = (Context) p1;
        SkeletonView view = new SkeletonView(context, null, 6);
        view.setAnimationDuration(800L);
        view.setSkeletonWidth(-1);
        view.setSkeletonHeight(SkeletonSizeUtils.heightFor(context));
        view.setLoading(true);
        return view;
    }

    public SkeletonViewFactory() {
        super(1);
    }
}
