/*
 * Maps a link mic controller to a state code: 0 when link mic is enabled, otherwise 2 or 1
 * depending on the link-active check.
 */
package app.ui;

public final class InviteStateResolver {
    public static final int resolveState(LinkMicController linkMicController) {
        if (CommonExtensions.isTrue(linkMicController != null ? Boolean.valueOf(linkMicController.isLinkMicEnabled()) : null)) {
            return 0;
        }
        return CommonExtensions.isNotNull(linkMicController != null ? Boolean.valueOf(linkMicController.isLinkActive()) : null) ? 2 : 1;
    }
}
