/*
 * Creates a new instance of the imported task node creator implementation on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.tars.impl.TarsTaskNodeCreatorImpl;

import kotlin.jvm.functions.Function0;

public final class TarsTaskNodeCreatorProvider extends Lambda implements Function0<TarsTaskNodeCreatorImpl> {
    @Override
    public final Object invoke() {
        return new TarsTaskNodeCreatorImpl();
    }

    public TarsTaskNodeCreatorProvider() {
        super(0);
    }
}
