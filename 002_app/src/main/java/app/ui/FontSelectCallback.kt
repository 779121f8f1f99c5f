package app.ui

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData

/**
 * Applies a selected font style to the panel, or falls back to the notice when nothing is selected.
 */
class FontSelectCallback(
    val panel: TextFontPanelPresenter,
    val effectHolder: EffectHolder6,
) : FontSelectListener {

    override fun onStyleCleared() {
        panel.checkAndShowNotice()
    }

    /**
     * A null style is handled like a cleared one and shows the notice.
     */
    override fun onStyleSelected(data: TextFontStyleData?, forceRefresh: Boolean) {
        if (data != null) {
            TextFontPanelPresenter.applyFontStyle(panel, data, false)
            // The effect refresh waits until the style has been applied.
            if (FeatureFlagManager.instance.isEnabled()) {
                panel.doOnApplied { effectHolder.refresh() }
            }
            return
        }
        panel.checkAndShowNotice()
    }
}
