/*
 * Panel toggle that wraps the controller's own panelToggle with preview state updates and TTS
 * saving. show delegates to that toggle if present and sets the preview state LiveData to 3;
 * dismiss clears the current sticker's highlight and the click target, sets the state to -1, then
 * saves the converted text wrap list for the current sticker's data when either save condition
 * holds.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;

public final class TtsPanelVisibility implements PanelToggle {
    public final ClickTarget3 action;
    public final TextPanelController controller;

    public TtsPanelVisibility(TextPanelController controller, ClickTarget3 action) {
        this.controller = controller;
        this.action = action;
    }

    @Override
    public final void show() {
        PanelToggle panelToggle = this.controller.panelToggle;
        if (panelToggle != null) {
            panelToggle.show();
        }
        EditPreviewApi2 effectPreviewApi = this.controller.previewApi;
        if (effectPreviewApi != null) {
            LiveData<Integer> stateLiveData = effectPreviewApi.getStateLiveData();
            if (stateLiveData != null) {
                // Both show and dismiss skip the state update silently when the preview API or its
                // LiveData is null.
                stateLiveData.setValue(3);
            }
        }
    }

    @Override
    public final void dismiss() {
        StickerItem6 stickerItem6 = this.controller.currentSticker;
        if (stickerItem6 != null) {
            stickerItem6.clearHighlight();
        }
        this.action.clear();
        EditPreviewApi2 effectPreviewApi = this.controller.previewApi;
        if (effectPreviewApi != null) {
            LiveData<Integer> stateLiveData = effectPreviewApi.getStateLiveData();
            if (stateLiveData != null) {
                stateLiveData.setValue(-1);
            }
        }
        // currentSticker is read again after action.clear() rather than reusing the earlier local,
        // so any change made by clearing is seen.
        StickerItem6 stickerItem62 = this.controller.currentSticker;
        if (stickerItem62 != null) {
            TextStickerData data2 = stickerItem62.getData();
            if (data2 != null) {
                TextPanelController panelController = this.controller;
                ClickTarget3 clickTarget = this.action;
                // Either condition leads to the same save: needsTtsSave on the target and data, or
                // a TTS voice model with a non-empty effect id whose auto-add flag is false; the
                // click target's wrap list is converted before saving.
                if (TextPanelController.needsTtsSave(clickTarget, data2)) {
                    panelController.saveTtsWrap(clickTarget, data2, InteractStickerListConverter.convert(clickTarget.getTextWrapList()));
                } else if (data2.getTtsVoiceModel() != null && !TextUtils.isEmpty(data2.getTtsVoiceModel().getEffectId()) && !data2.getAutoAddTtsFlag()) {
                    panelController.saveTtsWrap(clickTarget, data2, InteractStickerListConverter.convert(clickTarget.getTextWrapList()));
                }
            }
        }
    }
}
