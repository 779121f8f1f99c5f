/*
 * Closure holding a buffer and a status. Invoking it calls uniffi_rustbuffer_free on NativeLib's
 * shared instance and returns Unit2.INSTANCE as its no-value result.
 */
package fake.com.bytedance.ttc2pa;

import fake.core.Unit2;
import fake.d.d;
import fake.functions.Supplier2;

public final class RustBuffer$Companion$free$1$1 extends d implements Supplier2 {
    public final RustBuffer.ByValue $buf;
    public final RustCallStatus $status;

    public RustBuffer$Companion$free$1$1(RustBuffer.ByValue $buf, RustCallStatus $status) {
        super(0);
        this.$buf = $buf;
        this.$status = $status;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit2.INSTANCE;
    }

    public final void invoke_2() {
        NativeLib.COMPANION.getINSTANCE$ttc2pa_release().uniffi_rustbuffer_free(this.$buf, this.$status);
    }
}
