/*
 * Has no state, so the single INSTANCE can be shared by all callers, and null passes through as
 * null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * 恒等映射
 * 直接返回输入值，不做任何转换
 */
public final class IdentityMapperA2 implements Function1<Object, Object> {
    public static final IdentityMapperA2 INSTANCE = new IdentityMapperA2();
    
    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
