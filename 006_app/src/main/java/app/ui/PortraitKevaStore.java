/*
 * Persists a first-entry flag for the portrait feature in a Keva repository: isFirstEnter reads
 * it, defaulting to true, and markEntered stores false.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class PortraitKevaStore implements PortraitEnterStore {
    public Keva keva;
    public final int mode = FeatureFlags52.mode;
    /**
     * A negative flag mode fetches the repository through a lazy PortraitKevaProvider. Otherwise
     * both methods open the named repository on first use and cache it in keva.
     */
    public final LazyValue lazyKeva = this.mode < 0 ? LazyFactory.create(new PortraitKevaProvider()) : null;

    @Override
    public final boolean isFirstEnter() {
        Keva value;
        if (this.mode < 0) {
            value = (Keva) this.lazyKeva.getValue();
        } else {
            value = this.keva;
            if (value == null) {
                value = Keva.getRepo("ai_portrait_keva_repo");
                this.keva = value;
            }
        }
        return value.getBoolean("is_first_enter", true);
    }

    @Override
    public final void markEntered() {
        Keva value;
        if (this.mode < 0) {
            value = (Keva) this.lazyKeva.getValue();
        } else {
            value = this.keva;
            if (value == null) {
                value = Keva.getRepo("ai_portrait_keva_repo");
                this.keva = value;
            }
        }
        value.storeBoolean("is_first_enter", false);
    }
}
