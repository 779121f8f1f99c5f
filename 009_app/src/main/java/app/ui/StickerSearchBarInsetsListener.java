/*
 * Watches window insets on the sticker search bar and clears the search view's focus whenever the
 * keyboard is not visible.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.search.StickerSearchBarAssem;

public final class StickerSearchBarInsetsListener implements WindowInsetsListener {
    public final StickerSearchBarAssem assem;

    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Type 8 is the IME; drop focus once the keyboard is gone.
        if (!windowInsetsCompat.isVisible(8)) {
            ((View) this.assem.getSearchView()).clearFocus();
        }
        // The insets are returned exactly as received, so this listener consumes none of them.
        return windowInsetsCompat;
    }

    public StickerSearchBarInsetsListener(StickerSearchBarAssem stickerSearchBarAssem) {
        this.assem = stickerSearchBarAssem;
    }
}
