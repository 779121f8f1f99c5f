/*
 * Factory function that builds a ThoughtConfig from its owner's session key. The key is read at
 * each call, so a later change to the owner shows up in the next config.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ThoughtConfigProvider extends Lambda implements Function0 {

    public final ThoughtOwner owner;

    public ThoughtConfigProvider(ThoughtOwner jx) {
        super(0);
        this.owner = jx;
    }

    @Override
    public final Object invoke() {
        String sessionKey = this.owner.sessionKey;
        // Every other argument is fixed, so two calls differ only in the session key.
        return new ThoughtConfig(sessionKey, false, false, false, false, false, true, null, null, 386);
    }
}
