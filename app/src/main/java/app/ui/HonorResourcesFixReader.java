/*
 * Reads a named integer from APK assets, defaulting to 0, and wraps a thrown error as a
 * ResultFailure.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HonorResourcesFixReader extends LambdaBase implements Function0 {

    public HonorResourcesFixReader() {
        super(0);
    }

    @Override
    public Object invoke() {
        Object o;
        try {
            o = ApkAssetsConfigReader.getInt(AppContextHolder2.get(),
                    0,
                    "honor_resources_fix_crash");
            Result2.constructor_impl(o);
        } catch (Throwable e) {
            o = new ResultFailure(e);
            Result2.constructor_impl(o);
        }
        Integer b = 0;
        // A failed read yields 0, so every BitmaskFlags check is then false.
        if (Result2.isFailure_impl(o)) {
            return b;
        }
        return o;
    }
}
