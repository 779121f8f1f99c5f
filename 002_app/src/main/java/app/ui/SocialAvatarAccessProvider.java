/*
 * A zero-argument function that looks up the SocialAvatarAccess service from ServiceManager each
 * time it is invoked. It keeps no cached result between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SocialAvatarAccessProvider extends Lambda implements Function0 {

    public SocialAvatarAccessProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceManager.get().getService(SocialAvatarAccess.class);
    }
}
