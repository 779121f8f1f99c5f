/*
 * Callbacks a FontStyleItemView forwards: applying a font style and changes in download state.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;

public interface FontDownloadCallback {
    void applyFontStyle(BoardTextFontStyleData data, boolean isSelected);
    void onDownloadStateChanged(boolean isDownloading);
}
