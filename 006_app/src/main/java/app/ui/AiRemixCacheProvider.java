/*
 * Returns the Keva repository named ai_remix_quick_action_cache each time it is invoked, so a
 * caller can hold it as a no-argument function and fetch the repository lazily.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AiRemixCacheProvider extends Lambda implements Function0<Keva> {

    public AiRemixCacheProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Keva.getRepo("ai_remix_quick_action_cache");
    }
}
