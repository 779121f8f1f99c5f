/*
 * Initializer behind NativeLib's lazy INSTANCE. When invoked, it loads the tt_c2pa_sdk library and
 * registers CallbackEntryImpl's entry before returning. Native code can therefore call back into
 * Java from the first SDK function onward.
 */
package fake.com.bytedance.ttc2pa;

import com.bytedance.ttc2pa.sdk.TtC2paSdkLibrary;

import fake.d.d;
import fake.functions.Supplier2;

public final class NativeLib$Companion$INSTANCE$2 extends d implements Supplier2 {
        public static final NativeLib$Companion$INSTANCE$2 INSTANCE = new NativeLib$Companion$INSTANCE$2();

        public NativeLib$Companion$INSTANCE$2() {
            super(0);
        }

        @Override
        public final NativeLib invoke() {
            NativeLib lib = (NativeLib) TtC2paSdkLibrary.load(Tt_c2pa_sdkKt._access$findLibraryName("tt_c2pa_sdk"), NativeLib.class);
            lib.set_callback_entry(CallbackEntryImpl.Companion.getEntry());
            return lib;
        }
    }
