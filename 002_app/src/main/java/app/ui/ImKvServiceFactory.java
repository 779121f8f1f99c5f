/*
 * Builds an ImKvOperator for the given owner on the social IM service core, or returns null when
 * that service is not registered.
 */
package app.ui;

public final class ImKvServiceFactory {
    public static ImKvOperator create(KvOwner kvOwner) {
        ImService imService = ImServiceRegistry.get(ImBusinessType.TIKTOK_SOCIAL_IM);
        if (imService != null) {
            return new ImKvOperator(kvOwner, ((ImServiceImpl) imService).core);
        }
        return null;
    }
}
