/*
 * Adapts ECUpdateListener to an IAVPublishExtension.Callback and forwards each non-null entrance
 * state to its own callback method.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension;

public final class ECUpdateAdapter implements ECUpdateListener {
    public final IAVPublishExtension.Callback callback;

    public ECUpdateAdapter(IAVPublishExtension.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onUpdate(ECUpdateInfo bcInfo, ECUpdateInfo boInfo) {
        // Each side is checked separately, so a null bcInfo still lets boInfo through, and the
        // other way round.
        if (bcInfo != null) {
            this.callback.onECUpdateBC(bcInfo.bcEnabled, bcInfo.secondaryEnabled, bcInfo.level);
        }
        if (boInfo != null) {
            // The BO callback takes only two flags, so level is dropped here.
            this.callback.onECUpdateBO(boInfo.bcEnabled, boInfo.secondaryEnabled);
        }
    }
}
