/*
 * Creates the AiLiveHostContext for the edit root scene from a DiContainer by delegating to the
 * provider singleton. It does this only while EditRootSceneFlags.enabled is set.
 */
package com.ss.android.ugc.aweme.social.creation.edit.util;

import app.ui.AiLiveHostContext;
import app.ui.DiContainer;
import app.ui.EditRootSceneFlags;
import app.ui.SocialEditRootSceneProvider;

import com.ss.android.ugc.aweme.social.creation.api.ISocialEditRootSceneFactory;

public final class SocialEditRootSceneFactoryImpl implements ISocialEditRootSceneFactory {
    @Override
    public final AiLiveHostContext createHostContext$social_creation_edit_release(DiContainer diContainer) {
        if (EditRootSceneFlags.enabled) {
            SocialEditRootSceneProvider socialEditRootSceneProvider = SocialEditRootSceneProvider.instance;
            if (socialEditRootSceneProvider != null) {
                return socialEditRootSceneProvider.create(diContainer);
            }
        }
        // Reached when the flag is off or the provider instance is null. Both cases throw
        // IllegalArgumentException instead of returning null, so callers never receive a null
        // context.
        String str = "Required value was null.";
        str.toString();
        throw new IllegalArgumentException(str);
    }
}
