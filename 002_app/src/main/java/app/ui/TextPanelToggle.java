/*
 * Shows and dismisses the text editing panel for the controller's current sticker. On show, the
 * sticker's center is saved once in the delegate and the sticker is moved to the edit center point
 * from its data; on dismiss, the saved center is put back when editing has ended, or a transform
 * reset is posted to the view while it has not. Dismiss also clears or acts on the controller's
 * pendingTextAudio flag, possibly scheduling text audio 200 ms later. Both paths post a Boolean
 * pair to the sticker source's state observer and end by reporting panel visibility with the
 * current sticker.
 */
package app.ui;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;

import kotlin.Pair;

public final class TextPanelToggle implements PanelToggle {
    public final TextPanelController controller;

    public TextPanelToggle(TextPanelController controller) {
        this.controller = controller;
    }

    @Override
    public final void show() {
        StickerItem6 sticker = this.controller.currentSticker;
        if (sticker != null) {
            TextStickerDelegate delegate = this.controller.delegate;
            if (delegate != null) {
                this.controller.getStickerSource().isEditing();
                // Guarded by hasSavedCenter so a second show before a dismiss does not overwrite
                // the first saved center with the edit position.
                if (!delegate.hasSavedCenter) {
                    TextStickerData data = sticker.getData();
                    if (data != null) {
                        // Remember the current center and move the sticker to its edit position
                        delegate.savedCenterY = sticker.getCenterY();
                        delegate.savedCenterX = sticker.getCenterX();
                        // The data's edit center point goes through mapPoint, and the y and x of
                        // the mapped point become the sticker's new center.
                        sticker.setCenterY(sticker.mapPoint(data.getEditCenterPoint().x, data.getEditCenterPoint().y).y);
                        sticker.setCenterX(sticker.mapPoint(data.getEditCenterPoint().x, data.getEditCenterPoint().y).x);
                        delegate.hasSavedCenter = true;
                    }
                }
            }
        }
        TextPanelController panelController = this.controller;
        // With no current sticker there is nothing to reposition, so the controller's initializer
        // runs instead.
        if (panelController.currentSticker == null) {
            panelController.initializer.initialize();
        }
        // Posts (false, false) to the state observer on opening; dismiss posts (true, false) at
        // the matching step, but only when neither editing nor the panel is showing.
        this.controller.getStickerSource().observeState().post(new Pair<>(false, false));
        this.controller.setPanelFlag(false);
        // currentSticker is read again instead of reusing the earlier local, so a sticker set by
        // the initializer is the one reported.
        this.controller.getStickerSource().setPanelVisible(true, this.controller.currentSticker);
    }

    @Override
    public final void dismiss() {
        StickerItem6 sticker = this.controller.currentSticker;
        if (sticker != null) {
            TextStickerDelegate delegate = this.controller.delegate;
            if (delegate != null) {
                boolean editing = this.controller.getStickerSource().isEditing();
                if (delegate.hasSavedCenter) {
                    // Restores only once the source no longer reports editing: the saved values go
                    // into both the sticker's center and its transform, then are zeroed and the
                    // flag cleared so the next show saves afresh.
                    if (!editing) {
                        // Put the sticker back where it was before editing started
                        sticker.setCenterY(delegate.savedCenterY);
                        sticker.setCenterX(delegate.savedCenterX);
                        float centerX = delegate.savedCenterX;
                        float centerY = delegate.savedCenterY;
                        StickerTransform transform = sticker.transform;
                        transform.centerX = centerX;
                        transform.centerY = centerY;
                        delegate.savedCenterY = 0.0f;
                        delegate.savedCenterX = 0.0f;
                        delegate.hasSavedCenter = false;
                    } else {
                        // While still editing, the saved center is kept and
                        // resetTransformCenterPoint is posted through HandlerHook.viewPost to run
                        // later on the sticker view, not immediately.
                        TextStickerData data = sticker.getData();
                        if (data != null) {
                            HandlerHook.viewPost(sticker, () -> sticker.resetTransformCenterPoint(data));
                        }
                    }
                }
            }
            // A pending audio flag is dropped when the data shows its text audio has already been
            // read.
            if (this.controller.pendingTextAudio) {
                TextStickerData data = sticker.getData();
                if (data != null && data.getHasReadTextAudio()) {
                    this.controller.pendingTextAudio = false;
                }
            }
            // Auto-play path: only for stickers that are not TextStickerItem, with audio still
            // pending, when the source is neither editing nor showing the panel.
            if (!(sticker instanceof TextStickerItem) && this.controller.pendingTextAudio
                    && !this.controller.getStickerSource().isEditing()
                    && !this.controller.getStickerSource().isPanelShowing()) {
                TextStickerData data = sticker.getData();
                // Playback also needs the data to be missing or unread and the bootstrap config
                // enabled with autoPlay or autoAdd; the flag is cleared before scheduling, so a
                // later dismiss will not schedule it again, and playTextAudio runs 200 ms later on
                // the sticker view.
                if ((data == null || !data.getHasReadTextAudio()) && EditPageBootstrapState.getState().config.enabled
                        && (EditPageBootstrapState.getState().config.autoPlay || EditPageBootstrapState.getState().config.autoAdd)) {
                    this.controller.pendingTextAudio = false;
                    HandlerHook.viewPostDelay(sticker, () -> sticker.playTextAudio(), 200L);
                }
            }
        }
        if (!(this.controller.getStickerSource().isEditing() || this.controller.getStickerSource().isPanelShowing())) {
            this.controller.getStickerSource().observeState().post(new Pair<>(true, false));
        }
        // finishDismiss runs before visibility is reported as false to the sticker source.
        this.controller.finishDismiss();
        this.controller.getStickerSource().setPanelVisible(false, this.controller.currentSticker);
    }
}
