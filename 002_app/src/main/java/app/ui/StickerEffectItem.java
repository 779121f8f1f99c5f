/*
 * Render unit that carries one mutable LiveEffect field.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public final class StickerEffectItem extends RenderUnit {
    public LiveEffect effect;
}
