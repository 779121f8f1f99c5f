package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.feed.groupshot.AIGroupShotPreviewCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * On a tap, forwards the last touch position recorded by the cell's touch tracker to the scope of
 * the cell's current item. It does this only when the captured item is enabled, both coordinates
 * are present and ExperimentFlag is on. Otherwise it does nothing.
 */
public final class GroupShotTouchAction extends LambdaBase implements Function0<Unit> {
    public final GroupShotItem item;
    public final AIGroupShotPreviewCell cell;

    public GroupShotTouchAction(GroupShotItem item, AIGroupShotPreviewCell aIGroupShotPreviewCell) {
        super(0);
        this.item = item;
        this.cell = aIGroupShotPreviewCell;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        CellHolder cellHolder;
        CellScope cellScope;
        if (this.item.enabled && this.cell.getTouchTracker().getLastX() != null && this.cell.getTouchTracker().getLastY() != null && ExperimentFlag.isEnabled()) {
            // The item is re-read from the cell instead of using the captured one, so the tap goes
            // to whatever item the cell holds now. A missing item, holder or scope skips the tap
            // without error.
            GroupShotItem it = (GroupShotItem) ((PowerCell) this.cell).getItem();
            if (!(it == null || (cellHolder = it.holder) == null || (cellScope = cellHolder.scope) == null)) {
                // The coordinates are read again after the check above. If either has become null
                // in between, an IllegalArgumentException is thrown instead of skipping the tap.
                Float lastX = this.cell.getTouchTracker().getLastX();
                if (lastX != null) {
                    float floatValue = lastX.floatValue();
                    Float lastY = this.cell.getTouchTracker().getLastY();
                    if (lastY != null) {
                        cellScope.handleTap(floatValue, lastY.floatValue());
                    } else {
                        String str = "Required value was null.".toString();
                        throw new IllegalArgumentException(str);
                    }
                } else {
                    String str2 = "Required value was null.".toString();
                    throw new IllegalArgumentException(str2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
