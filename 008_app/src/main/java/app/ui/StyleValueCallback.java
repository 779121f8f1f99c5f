/*
 * Handles an index and value pair from an advanced setting. It stores the value in the owner's
 * pendingValues under that index, then asks the owner to replace the item at the same index with a
 * copy that carries the new value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StyleValueCallback extends LambdaBase implements Function2<Integer, Double, Unit> {
    public final AdvancedSettingComponent owner;

    public StyleValueCallback(AdvancedSettingComponent advancedSettingComponent) {
        super(2);
        this.owner = advancedSettingComponent;
    }

    @Override
    public final Unit invoke(Integer num, Double d) {
        // Both arguments must be non-null, because unboxing a null throws NullPointerException
        // before any state changes.
        int intValue = num.intValue();
        double doubleValue = d.doubleValue();

        // As with a Map put, a repeated index replaces the earlier pending value, so only the
        // latest value for each index is kept.
        this.owner.pendingValues.put(Integer.valueOf(intValue), Double.valueOf(doubleValue));
        this.owner.updateItemAt(intValue, new Function1<PanelItem2, PanelItem2>() {
            @Override
            public PanelItem2 invoke(PanelItem2 item) {
                // 4063 is the default mask: only the value argument is replaced
                return PanelItem2.copy$default(item, null, null, doubleValue, 4063);
            }
        });
        return Unit.INSTANCE;
    }
}
