/*
 * Configures an AssemBuilder from a slot provider and a CardSlotConfig. It asks the provider for
 * an assem class, then copies the config's slot index, key and data into the builder. A null assem
 * class throws IllegalArgumentException before the builder is changed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlotConfigApplier extends Lambda implements Function1 {
    public final SlotProvider slotProvider;
    public final CardSlotConfig config;

    public SlotConfigApplier(SlotProvider slotProvider, CardSlotConfig config) {
        super(1);
        this.slotProvider = slotProvider;
        this.config = config;
    }

    @Override
    public final Object invoke(Object o) {
        AssemBuilder builder = (AssemBuilder) o;
        AssemClass assemClass = slotProvider.createAssem();
        if (assemClass == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        builder.assemClass = assemClass;
        CardSlotConfig slotConfig = config;
        // Config fields are read at invoke time, so changes made to config after construction are
        // applied.
        builder.slotIndex = slotConfig.slotIndex;
        builder.slotKey = slotConfig.slotKey;
        builder.slotData = slotConfig.slotData;
        return Unit.INSTANCE;
    }
}
