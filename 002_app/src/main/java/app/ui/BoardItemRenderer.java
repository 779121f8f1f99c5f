/*
 * Contract that renders a payload into a board item view for a given context, taking the
 * continuation as its last argument.
 */
package app.ui;

import android.content.Context;

import X._03X3;
import kotlin.Unit;

public interface BoardItemRenderer {
    Object renderItem(Context context, BoardItemView boardItemView, RenderPayload payload, _03X3<? super Unit> continuation);
}
