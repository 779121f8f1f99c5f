/*
 * JNA binding to the tt_c2pa_sdk native library. Each SDK function takes its argument in a
 * RustBuffer and reports success, error or panic through the RustCallStatus passed in, which
 * callers then inspect. Companion exposes one lazily created instance, so the library is loaded
 * and the callback entry registered only when getINSTANCE first asks the delegate for its value,
 * not at class load.
 */
package fake.com.bytedance.ttc2pa;

import com.sun.jna.Library;

import fake.core.Lazy;
import fake.core.LazyKt;
import fake.d.c;

public interface NativeLib extends Library {
    Companion COMPANION = Companion.$$INSTANCE;

    RustBuffer.ByValue uniffi_rustbuffer_from_bytes(ForeignBytes.ByValue foreignBytes, RustCallStatus rustCallStatus);

    void uniffi_rustbuffer_free(RustBuffer.ByValue rustBuffer, RustCallStatus rustCallStatus);

    RustBuffer.ByValue uniffi_rustbuffer_alloc(int i);

    /**
     * Gives native code the one entry through which it invokes every registered Java callback.
     */
    void set_callback_entry(CallbackEntry callbackEntry);

    RustBuffer.ByValue molten_ffi_tt_c2pa_sdk_ttc2pa_read_ingredient_from_path_c567(RustBuffer.ByValue str, RustCallStatus rustCallStatus);

    RustBuffer.ByValue molten_ffi_tt_c2pa_sdk_ttc2pa_read_and_verify_from_path_0e1a(RustBuffer.ByValue str, RustCallStatus rustCallStatus);

    RustBuffer.ByValue molten_ffi_tt_c2pa_sdk_ttc2pa_write_and_sign_manifest_c606(RustBuffer.ByValue str, RustCallStatus rustCallStatus);

    RustBuffer.ByValue molten_ffi_tt_c2pa_sdk_ttc2pa_set_temp_dir_7e8f(RustBuffer.ByValue str, RustCallStatus rustCallStatus);

    RustBuffer.ByValue molten_ffi_tt_c2pa_sdk_check_sign_cert_available_9089(RustBuffer.ByValue str, RustCallStatus rustCallStatus);

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();
        public static final Lazy INSTANCE$delegate = LazyKt.lazy(NativeLib$Companion$INSTANCE$2.INSTANCE);

        public final NativeLib getINSTANCE$ttc2pa_release() {
            Object value = INSTANCE$delegate.getValue();
            c.a(value, "<get-INSTANCE>(...)");
            return (NativeLib) value;
        }
    }
}
