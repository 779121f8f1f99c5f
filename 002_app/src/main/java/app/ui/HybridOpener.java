package app.ui;

import android.content.Context;

/**
 * Registrable component that opens the given string with a context and spark info.
 */
public interface HybridOpener extends HybridRegistrable {
    void open(Context context, String str, SparkContextInfo sparkContextInfo);
}
