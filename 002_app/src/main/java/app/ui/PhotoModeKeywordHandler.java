/*
 * Forces a keyword result to 3 for photomode keywords that have an entry in PhotoModeStore.
 */
package app.ui;

import kotlin.text.b0;

public final class PhotoModeKeywordHandler implements KeywordHandler {
    public static final PhotoModeKeywordHandler instance = new PhotoModeKeywordHandler();

    /**
     * Returns 3 and sets the flag for str to true when b0.LJJIJIIJI(str, "photomode", false) holds
     * and PhotoModeStore.entries has a value for str. Otherwise it returns i unchanged.
     */
    @Override
    public final int applyPhotoModeOverride(int i, String str) {
        if (b0.LJJIJIIJI(str, "photomode", false)) {
            if (PhotoModeStore.entries.get(str) != null) {
                PhotoModeStore.flags.put(str, Boolean.TRUE);
                return 3;
            }
        }
        return i;
    }
}
