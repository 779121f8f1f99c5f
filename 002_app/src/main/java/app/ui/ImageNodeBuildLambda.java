/*
 * One-argument callback that adds the legacy parameters to a NodeSpec through LegacyInputHelper,
 * using the creation context, source id and flag captured at construction;
 * ImageNodeConfigureLambda creates it with the builder's node id.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageNodeBuildLambda extends Lambda implements Function1 {

    public final CreationContextRef<AigcCreationContext<Object>> creationState;
    public final boolean flag;
    public final String sourceId;

    public ImageNodeBuildLambda(CreationContextRef<AigcCreationContext<Object>> creationState, String sourceId, boolean flag) {
        super(1);
        this.creationState = creationState;
        this.sourceId = sourceId;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a NodeSpec, otherwise the cast throws ClassCastException.
        LegacyInputHelper.addLegacyParams((NodeSpec) obj, creationState, sourceId, flag);
        return Unit.INSTANCE;
    }
}
