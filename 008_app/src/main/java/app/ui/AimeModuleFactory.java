/*
 * A factory function that constructs a new AIMEModuleImpl on every invoke instead of returning a
 * shared instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEModuleImpl;

import kotlin.jvm.functions.Function0;

public final class AimeModuleFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new AIMEModuleImpl();
    }

    public AimeModuleFactory() {
        super(0);
    }
}
