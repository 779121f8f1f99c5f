/*
 * One-argument function that ignores its input and always returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// 空实现：固定返回 null
public final class NullResultLambda extends Lambda implements Function1 {
    public NullResultLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return null;
    }
}
