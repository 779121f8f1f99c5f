package app.ui;

import com.ss.android.ugc.aweme.service.IMMediaServiceImpl;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new IMMediaServiceImpl on every call, so instances are never shared.
 */
public final class MediaServiceImplFactory extends LambdaBase implements Function0<IMMediaServiceImpl> {
    public MediaServiceImplFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final IMMediaServiceImpl invoke() {
        return new IMMediaServiceImpl();
    }
}
