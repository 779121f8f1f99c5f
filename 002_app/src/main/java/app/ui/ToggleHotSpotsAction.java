/*
 * A callback that flips the hot-spot checkboxes of a comment debug cell and shows a toast naming
 * the new state.
 */
package app.ui;

import android.widget.Toast;

import com.ss.android.ugc.aweme.commentv2.debug.hotspot.CommentHotSpotCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleHotSpotsAction extends LambdaBase implements Function0<Unit> {

    public final CommentHotSpotCell cell;

    public ToggleHotSpotsAction(CommentHotSpotCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override
    public Unit invoke() {
        // The new state is the opposite of the static HotSpotInspector flag, and every checkbox in
        // the cell is set to it. With no checkboxes, only the toast appears.
        boolean enabled = !HotSpotInspector.enabled;
        for (CheckBoxView box : cell.checkBoxes.values()) {
            box.setChecked(enabled);
        }
        // The toast text follows the computed state: when hot spots are currently off it shows
        // "show hot spots".
        ViewUtils.showToast(Toast.makeText(cell.itemView.getContext(), enabled ? "show hot spots" : "hide hot spots", Toast.LENGTH_SHORT));
        return Unit.INSTANCE;
    }
}
