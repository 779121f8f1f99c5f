/*
 * Function1 whose invoke discards its argument and returns DefaultConfig.localeString(). The
 * DefaultConfig receiver and the localeToString Locale-to-String signature are passed only to the
 * reflection base class.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// Bound function reference to DefaultConfig.localeToString.
public final class LocaleStringMapper extends FunctionReferenceBase implements Function1 {
    public LocaleStringMapper(DefaultConfig receiver) {
        super(1, receiver, DefaultConfig.class, "localeToString", "localeToString(Ljava/util/Locale;)Ljava/lang/String;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DefaultConfig.localeString();
    }
}
