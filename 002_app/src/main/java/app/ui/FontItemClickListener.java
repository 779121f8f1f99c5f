/*
 * Click handler that ties one FontStyleItemView to a TextSelectFontStyleAssem. It first records
 * the item's font key as the assem's selectedFontKey, then asks the item to start its download.
 * The style is selected right away only when the item reports the font as already downloaded.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.font.TextSelectFontStyleAssem;
import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;

// click listener for font item view
public final class FontItemClickListener implements View.OnClickListener {
    public final FontStyleItemView view;
    public final TextSelectFontStyleAssem assem;

    public FontItemClickListener(FontStyleItemView view, TextSelectFontStyleAssem assem) {
        this.view = view;
        this.assem = assem;
    }

    @Override
    public void onClick(View anchor) {
        TextSelectFontStyleAssem self = assem;
        BoardTextFontStyleData fontData = this.view.getFontData();
        // When the font data or its key is null, the previous selectedFontKey stays unchanged.
        if (fontData != null) {
            String holder = fontData.getFontKey();
            if (holder != null) {
                self.selectedFontKey = holder;
            }
        }
        FontStyleItemView itemView = (FontStyleItemView) view;
        // Returns true only for status 1. Otherwise the item may hand off a download and returns
        // false, so selectFontStyle is skipped on this click.
        boolean isDownloaded = itemView.startDownloadIfNeeded();
        if (isDownloaded) {
            BoardTextFontStyleData fData = itemView.getFontData();
            self.selectFontStyle(fData);
        }
    }
}
