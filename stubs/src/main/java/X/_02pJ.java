// Stand-in for the maker's obfuscated runtime helper: builds a lazy value, handed on to Kotlin's lazy.
package X;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class _02pJ {
    private _02pJ() {
    }

    public static <T> _02pL<T> LIZ(_02pE mode, Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
        return lazy::getValue;
    }
}
