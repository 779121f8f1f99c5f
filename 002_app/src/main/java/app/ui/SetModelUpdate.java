/*
 * State reducer returning a ChatState copy whose argument 12 after the state holds the captured
 * ModelInfo in a new ValueHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetModelUpdate extends Lambda implements Function1 {
    public final ModelInfo $model;

    public SetModelUpdate(ModelInfo modelInfo) {
        super(1);
        this.$model = modelInfo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatState setState = (ChatState) obj;
        // Mask 520191 is 524287 minus 4096, clearing only bit 12; a new holder is built on every
        // call, even for the same model.
        return ChatState.copy(setState, 0.0d, 0, null, false, 0, false, false, null, null, null, null, null, new ValueHolder<>(this.$model), null, null, null, false, null, null, 520191);
    }
}
