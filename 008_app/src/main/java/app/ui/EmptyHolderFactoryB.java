/*
 * Zero-argument function that returns a newly built PreviewViewHolder on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyHolderFactoryB extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new PreviewViewHolder();
    }

    public EmptyHolderFactoryB() {
        super(0);
    }
}
