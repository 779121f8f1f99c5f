/*
 * Two debounced read-text actions picked by type: applying a voice-clone effect from the TTS
 * panel, and selecting an effect item through a mediator. The constructor stores its first
 * argument as panel and its second as item, the reverse of the order the fields are declared in.
 * Each handler casts them to what its case needs, and any unknown type goes to the superclass.
 */
package app.listeners;

import app.ui.ClickEvent8;
import app.ui.DebouncedClickListener2;
import app.ui.Dimens;
import app.ui.InstantCloneManager;

import android.view.View;

import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;
import com.ss.android.ugc.gamora.editor.sticker.read.panel.EditTTSPanelFragment;
import com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.VoiceCloneReadTextEffectBean;

import app.legacy.StickerConfig2;

public class ReadTextClickListener extends DebouncedClickListener2 {
    public Object item;
    public Object panel;
    public final int type;

    public ReadTextClickListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.panel = obj;
        this.item = obj2;
    }

    public static final void onEditTtsClick(ReadTextClickListener listener, View view) {
        InstantCloneManager manager = ((EditTTSPanelFragment) listener.panel).cloneManager;
        if (manager != null) {
            // The item is cast down to the voice-clone bean, so type 0 needs that subclass; a null
            // clone manager skips the call.
            manager.applyEffect((VoiceCloneReadTextEffectBean) (ReadTextEffectBean) listener.item);
        }
    }

    public static final void onEffectItemClick(ReadTextClickListener listener, View view) {
        Dimens dimens = (Dimens) listener.panel;
        ClickEvent8 effectItem = (ClickEvent8) listener.item;
        StickerConfig2 selected = dimens.getCurrentSticker();
        // Selects only when a current sticker exists and canSelect returns false for this item.
        // The state is set to 1 before select receives the item, the sticker's itemId and the
        // sticker.
        if (selected != null && !dimens.mediator.canSelect(effectItem, selected)) {
            dimens.setState(1);
            dimens.mediator.select(effectItem, selected.itemId, selected);
        }
    }

    @Override
    public final void onDebouncedClick(View v) {
        // Each case returns after its handler, so only one action runs per click.
        switch (type) {
            case 0:
                onEditTtsClick(this, v);
                return;
            case 1:
                onEffectItemClick(this, v);
                return;
            default:
                super.onDebouncedClick(v);
                return;
        }
    }
}
