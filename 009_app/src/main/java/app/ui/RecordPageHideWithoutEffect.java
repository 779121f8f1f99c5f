/*
 * Sets value 4 on seven record components: EXIT, TOOL_BAR, TITLE, ALBUM_ENTRANCE, EFFECT_ENTRANCE,
 * RECORD_BUTTON and TNS_NOTICE, in the same set and order as RecordPageHideAllButtons. Any
 * component not named here keeps whatever visibility it had.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;

public final class RecordPageHideWithoutEffect extends _02pH implements Function1<ComponentVisibilityHolder, Unit> {
    @Override
    public final Unit invoke(ComponentVisibilityHolder holder) {
        holder.setVisibility(RecordComponentId.EXIT, 4);
        holder.setVisibility(RecordComponentId.TOOL_BAR, 4);
        holder.setVisibility(RecordComponentId.TITLE, 4);
        holder.setVisibility(RecordComponentId.ALBUM_ENTRANCE, 4);
        holder.setVisibility(RecordComponentId.EFFECT_ENTRANCE, 4);
        holder.setVisibility(RecordComponentId.RECORD_BUTTON, 4);
        holder.setVisibility(RecordComponentId.TNS_NOTICE, 4);
        return Unit.INSTANCE;
    }

    public RecordPageHideWithoutEffect() {
        super(1);
    }
}
