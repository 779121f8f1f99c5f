/*
 * Sets value 4 on six record components: EXIT, TOOL_BAR, TITLE, ALBUM_ENTRANCE, EFFECT_ENTRANCE
 * and TNS_NOTICE. RECORD_BUTTON is not touched and keeps its current visibility, which is what
 * separates this from RecordPageHideAllButtons.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;

public final class RecordPageHideWithoutRecord extends _02pH implements Function1<ComponentVisibilityHolder, Unit> {
    @Override
    public final Unit invoke(ComponentVisibilityHolder holder) {
        holder.setVisibility(RecordComponentId.EXIT, 4);
        holder.setVisibility(RecordComponentId.TOOL_BAR, 4);
        holder.setVisibility(RecordComponentId.TITLE, 4);
        holder.setVisibility(RecordComponentId.ALBUM_ENTRANCE, 4);
        holder.setVisibility(RecordComponentId.EFFECT_ENTRANCE, 4);
        holder.setVisibility(RecordComponentId.TNS_NOTICE, 4);
        return Unit.INSTANCE;
    }

    public RecordPageHideWithoutRecord() {
        super(1);
    }
}
