package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.control.setting.LiveMktAndQualToFoundationBoardConvertSetting;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemStyle;

/**
 * Converts board items of type 4 into a copy with a white color theme and no fonts;
 * the copy's type becomes 7 when LiveMktAndQualToFoundationBoardConvertSetting is enabled.
 */
public final class FoundationBoardItemConverter implements BoardItemConverter {
    public static final FoundationBoardItemConverter INSTANCE = new FoundationBoardItemConverter();

    @Override
    public final BoardItem convert(BoardItem item) {
        // Items that aren't type 4 return the same instance, which BoardConverter2 treats as
        // unchanged.
        if (item.boardItemType != 4) {
            return item;
        }

        // Type changes only when the setting is on
        BoardItem result = item.copy();
        if (LiveMktAndQualToFoundationBoardConvertSetting.INSTANCE.getValue()) {
            result.boardItemType = 7;
        }
        BoardItemStyle style = result.style;
        // A missing style starts from a new default style.
        BoardItemStyle newStyle = style != null ? style : new BoardItemStyle();
        // The style is copied before its theme and fonts are edited, so the copy, not the item's
        // current style object, gets the changes.
        newStyle = newStyle.copy();
        newStyle.colorTheme = "#FFFFFF";
        newStyle.fonts.clear();
        result.style = newStyle;
        return result;
    }
}
