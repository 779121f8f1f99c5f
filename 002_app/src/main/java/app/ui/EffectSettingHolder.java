/*
 * Immutable carrier for an effect, an optional enabled flag and a callback, used as the payload of
 * a guest-setting change event.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public final class EffectSettingHolder {
    public final LiveEffect effect;
    /**
     * Boxed, so it may be null.
     */
    public final Boolean enabled;
    public final GuestSettingCallback callback;

    public EffectSettingHolder(final LiveEffect effect, final Boolean enabled, final GuestSettingCallback callback) {
        this.effect = effect;
        this.enabled = enabled;
        this.callback = callback;
    }
}
