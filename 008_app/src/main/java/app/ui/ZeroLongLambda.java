/*
 * Supplier that ignores the captured debug fragment and always returns 0 as a boxed Long.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.debug.AMEDebugFragment;

import kotlin.jvm.functions.Function0;

public final class ZeroLongLambda extends LambdaBase implements Function0<Long> {
    public final AMEDebugFragment fragment;

    public ZeroLongLambda(AMEDebugFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The literal is autoboxed to Long to satisfy Function0<Long>.
        return 0L;
    }
}
