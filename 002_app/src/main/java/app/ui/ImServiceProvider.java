/*
 * Looks up the service registered for the TIKTOK_SOCIAL_IM business type and returns its
 * socialImService. It returns null when the registry has no such service.
 */
package app.ui;

public final class ImServiceProvider {
    public static final ImServiceProvider INSTANCE = new ImServiceProvider();

    public static SocialImService getSocialImService(ImServiceProvider provider) {
        ImBizType bizType = ImBizType.TIKTOK_SOCIAL_IM;
        ServiceWrapper service = ServiceRegistry.getService(bizType);
        if (service != null) {
            return ((SocialImServiceImpl) service).socialImService;
        }
        return null;
    }
}
