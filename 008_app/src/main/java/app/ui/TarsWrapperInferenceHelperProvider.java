/*
 * Returns a freshly created instance of the imported inference helper implementation each time it
 * is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.tars.wrap.TarsWrapperInferenceHelperImpl;

import kotlin.jvm.functions.Function0;

public final class TarsWrapperInferenceHelperProvider extends Lambda implements Function0<TarsWrapperInferenceHelperImpl> {
    @Override
    public final Object invoke() {
        return new TarsWrapperInferenceHelperImpl();
    }

    public TarsWrapperInferenceHelperProvider() {
        super(0);
    }
}
