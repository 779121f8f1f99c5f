/*
 * Maps three toolbar types to the names share, setting and save_local. Every other type gets an
 * empty string.
 */
package app.ui;

public final class ToolbarTypeNames {
    public static final String getToolbarName(ToolbarType toolbarType) {
        switch (toolbarType) {
            case SEND_TO_DM:
                return "share";
            case PRIVACY_SETTING:
                return "setting";
            case SAVE_LOCAL:
                return "save_local";
            default:
                return "";
        }
    }
}
