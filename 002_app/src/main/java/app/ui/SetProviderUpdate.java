/*
 * State reducer returning a ChatState copy with the captured SheetPage at argument 8 after the
 * state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetProviderUpdate extends Lambda implements Function1 {
    public final SheetPage $provider;

    public SetProviderUpdate(SheetPage sheetPage) {
        super(1);
        this.$provider = sheetPage;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // Mask 524031 is 524287 minus 256, clearing only bit 8, the provider's position; all other
        // arguments are zero, null or false.
        return ChatState.copy(setState, 0.0d, 0, null, false, 0, false, false, null, this.$provider, null, null, null, null, null, null, null, false, null, null, 524031);
    }
}
