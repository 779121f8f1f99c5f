/*
 * Holds no fields, so one shared INSTANCE serves every caller, and a null argument comes back as
 * null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * 恒等映射
 * 直接返回输入值
 */
public final class IdentityMapperB2 implements Function1<Object, Object> {
    public static final IdentityMapperB2 INSTANCE = new IdentityMapperB2();
    
    @Override
    public final Object invoke(Object state) {
        return state;
    }
}
