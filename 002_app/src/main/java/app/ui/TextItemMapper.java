/*
 * Maps a text item to a TextShareItem, turning a null text or starling key into an empty string;
 * the item itself must not be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.specact.model.NowShareModel$TextItem;

public final class TextItemMapper {

    public static final TextShareItem fromTextItem(NowShareModel$TextItem item) {
        String defaultText = "";
        String textVal = item.text != null ? item.text : defaultText;
        String starlingKeyVal = item.starlingKey != null ? item.starlingKey : defaultText;
        return new TextShareItem(textVal, starlingKeyVal);
    }
}
