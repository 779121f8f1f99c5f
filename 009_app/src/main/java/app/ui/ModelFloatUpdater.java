package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModelFloatUpdater extends Lambda implements Function1<EditorState, EditorState> {

    public final float value;

    public ModelFloatUpdater(float value) {
        super(1);
        this.value = value;
    }

    /**
     * Mask 15359 is 0x3FFF minus 0x400, so only bit 10 is clear across the fourteen parameters.
     */
    @Override // kotlin.jvm.functions.Function1
    public final EditorState invoke(EditorState it) {
        // the mask keeps every property except the eleventh, which takes the new value
        return EditorState.copy$default(it, null, false, 0L, 0L, false, 0L, null, 0.0f, 0.0f, 0.0f, this.value, null, false, false, 15359);
    }

}
