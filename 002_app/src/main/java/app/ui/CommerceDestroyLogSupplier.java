/*
 * Builds a destroy log line for a commerce video delegate only when invoked. The line has the form
 * "ON_DESTROY <holder class simple name>, <exposure source>".
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

import kotlin.jvm.functions.Function0;

public final class CommerceDestroyLogSupplier extends BaseLambda<Object> implements Function0<Object> {
    public final CommerceVideoDelegateKt delegate;

    public CommerceDestroyLogSupplier(CommerceVideoDelegateKt commerceVideoDelegateKt) {
        // The arity of 0 matches the no-argument invoke of Function0.
        super(0);
        this.delegate = commerceVideoDelegateKt;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("ON_DESTROY ").append(this.delegate.baseHolder.getClass().getSimpleName()).append(", ").append(this.delegate.exposureSourceDelegate.exposureSource));
    }
}
