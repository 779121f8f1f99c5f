/*
 * Zero-argument factory returning a new empty HashMap keyed by MetadataType; SocialStatusCache
 * wraps it lazily so one map is shared.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class StatusMapProvider extends Lambda implements Function0<HashMap<MetadataType, UserSocialStatusStore>> {

    public StatusMapProvider() {
        super(0);
    }

    @Override
    public final HashMap<MetadataType, UserSocialStatusStore> invoke() {
        return new HashMap<>();
    }
}
