/*
 * Resolves the ShortVideoContext from the dependency container of the owner's host activity,
 * looking it up by class.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import kotlin.jvm.functions.Function0;

public final class ShortVideoContextProvider3 extends LambdaBase implements Function0<ShortVideoContext> {
    public final I2ILoadingComponent owner;

    public ShortVideoContextProvider3(I2ILoadingComponent owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        HostActivity activity = owner.getActivity9();
        ActivityHost host = ActivityHelper.from(activity);
        DiContainer container = host.getContainer();
        // A host with no container yields null rather than an exception, so callers must handle a
        // missing context.
        if (container != null) {
            return container.get(null, ShortVideoContext.class);
        }
        return null;
    }
}
