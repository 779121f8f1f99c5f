/*
 * Stateless shared INSTANCE that returns its argument, null included, as the same reference.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * 恒等映射
 */
public final class IdentityMapperC implements Function1<Object, Object> {
    public static final IdentityMapperC INSTANCE = new IdentityMapperC();
    
    @Override
    public final Object invoke(Object context) {
        return context;
    }
}
