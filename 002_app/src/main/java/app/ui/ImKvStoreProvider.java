/*
 * Returns the KV data-access object of the social IM service core, or null when no such service is
 * registered.
 */
package app.ui;

public final class ImKvStoreProvider {
    public static ImKvDao getStore() {
        ImService imService = ImServiceRegistry.get(ImBusinessType.TIKTOK_SOCIAL_IM);
        if (imService != null) {
            return ((ImServiceImpl) imService).core.getKvDao();
        }
        return null;
    }
}
