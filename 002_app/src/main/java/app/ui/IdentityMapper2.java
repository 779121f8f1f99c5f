/*
 * Arity-one function that returns whatever it receives, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * 恒等映射：Function1.invoke(input) 返回输入本身。
 */
public final class IdentityMapper2 extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        // 不做任何变换，直接把入参返回
        return input;
    }

    public IdentityMapper2() {
        super(1);
    }
}
