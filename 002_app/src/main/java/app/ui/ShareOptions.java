/*
 * Share settings for idea and title toggles plus a default title.
 */
package app.ui;

public final class ShareOptions {
    public final String defaultTitle;
    public final boolean ideaEnabled;
    public final boolean titleEnabled;

    public ShareOptions(boolean z, boolean z2, int i) {
        // Bit 4 of i loads the default title; otherwise the title stays null. Bits 1 and 2 force
        // idea and title to false, so mask 3 ignores both booleans.
        String str = (i & 4) != 0 ? SocialEditModelHelper.getDefaultTitle() : null;
        boolean z3 = (i & 1) != 0 ? false : z;
        boolean z4 = (i & 2) != 0 ? false : z2;
        this.ideaEnabled = z3;
        this.titleEnabled = z4;
        this.defaultTitle = str;
    }
}
