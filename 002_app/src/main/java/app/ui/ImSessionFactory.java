/*
 * Builds an ImSession from the config of a registered service wrapper, or returns null when the
 * registry has none.
 */
package app.ui;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ImSessionFactory {

    // Bits of flags mark arguments left at their defaults.
    public static ImSession createSession(String biz, int[] conversationType, int entrance, List params, boolean isUserContentEnabled, int flags) {
        // Bit 8 replaces params with an empty list; bit 16 forces safeguarding off.
        List subBizGroup = (flags & 8) != 0 ? EmptyList.INSTANCE : params;
        boolean safeguardEnabled = (flags & 16) == 0 && isUserContentEnabled;
        // Without bit 32 the registry is queried with null. For example, flags 40 (8|32) uses the
        // fixed type and an empty list.
        ImBizType targetBiz = (flags & 32) != 0 ? ImBizType.TIKTOK_SOCIAL_IM : null;
        ImServiceWrapper service = ImServiceRegistry.get(targetBiz);
        if (service != null) {
            return new ImSession(biz, conversationType, entrance, subBizGroup, ((ImServiceWrapperImpl) service).config, safeguardEnabled);
        }
        return null;
    }
}
