/*
 * Keeps static inbox popup state. It reports a click on the add-as-post action with the current
 * enter method, a fixed click action type and the given publish type.
 */
package app.ui;

public final class InboxPopupTracker {
    public static boolean popupShown;
    /**
     * Read when a report is built, so a changed value affects later reports.
     */
    public static String enterMethod = "inbox_activity";

    public static final void reportAddAsPostClick(final String publishType) {
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.putEncoded("enter_method", InboxPopupTracker.enterMethod);
        paramBuilder.putEncoded("action_type", "click");
        paramBuilder.putEncoded("publish_type", publishType);
        EventTracker2.track("inbox_popup_add_as_post", paramBuilder.values);
    }
}
