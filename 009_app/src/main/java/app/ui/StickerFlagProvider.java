/*
 * Returns the Boolean observable kept in the holder's componentStore, choosing where to read it
 * from by the store's stateIndex.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerFlagProvider extends Lambda implements Function0<ObservableValue<Boolean>> {
    public final ReplyStickerHolder $source;

    public StickerFlagProvider(ReplyStickerHolder nullHolder) {
        super(0);
        this.$source = nullHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ObservableValue<Boolean> invoke() {
        ComponentStore $this$stateFlow$iv = this.$source.componentStore;
        Object value;
        // A negative stateIndex sends the read to lazyValue; any other value uses cachedValue.
        if ($this$stateFlow$iv.stateIndex < 0) {
            value = $this$stateFlow$iv.lazyValue.getValue();
        } else {
            value = $this$stateFlow$iv.cachedValue;
            // Example: with stateIndex 0 and cachedValue null, the first call makes a flow that
            // starts at true and stores it, and a later call returns that same object.
            if (value == null) {
                // created on first access and cached in the store
                return (ObservableValue<Boolean>) ($this$stateFlow$iv.cachedValue = StateFlowFactory.create(Boolean.TRUE));
            }
        }
        return (ObservableValue<Boolean>) value;
    }
}
