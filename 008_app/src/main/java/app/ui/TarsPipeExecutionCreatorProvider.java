/*
 * Creates a new instance of the imported pipe execution creator implementation each time it is
 * invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.tars.impl.TarsPipeExecutionCreatorImpl;

import kotlin.jvm.functions.Function0;

public final class TarsPipeExecutionCreatorProvider extends Lambda implements Function0<TarsPipeExecutionCreatorImpl> {
    @Override
    public final Object invoke() {
        return new TarsPipeExecutionCreatorImpl();
    }

    public TarsPipeExecutionCreatorProvider() {
        super(0);
    }
}
