/*
 * Each invoke builds a new IMCustomizeServiceImpl. The factory keeps no reference, so every call
 * returns a separate service object.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.IMCustomizeServiceImpl;

import kotlin.jvm.functions.Function0;

public final class CustomizeServiceImplFactory extends LambdaBase implements Function0<IMCustomizeServiceImpl> {
    public CustomizeServiceImplFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final IMCustomizeServiceImpl invoke() {
        return new IMCustomizeServiceImpl();
    }
}
