/*
 * Configures an AssemBuilder for a reused UI slot by setting its dependency container to the
 * captured provider, a fixed content id and the default component mode. It changes the builder
 * passed in and returns Unit.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlotConfigurer extends LambdaBase implements Function1<AssemBuilder, Unit> {
    public final AssemComponent<? extends ReusedUISlotAssem<? extends ChatContentType>> slotProvider;
    
    @Override
    public final Object invoke(Object o) {
        AssemBuilder assemBuilder2 = (AssemBuilder) o;
        assemBuilder2.diContainer = slotProvider;
        assemBuilder2.contentId = 1678114990;
        assemBuilder2.policy = ComponentMode.DEFAULT;
        return Unit.INSTANCE;
    }
    
    public SlotConfigurer(AssemComponent<? extends ReusedUISlotAssem<? extends ChatContentType>> assemBuilder) {
        super(1);
        slotProvider = assemBuilder;
    }
}
