/*
 * Supplies a publish-list row holding one full-width button, whose label and click handler come
 * from the constructor. createViewHolder builds the whole view in one pass, so the divider flags
 * must be set before it runs. bindViewHolder and recycleViewHolder do nothing, so later changes
 * never reach an existing holder. Dividers are applied by the privacy-settings service when
 * pluggableSpi returns one, and skipped otherwise.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService
import app.listeners.ClickListenerK

class ButtonItem2(
    val text: CharSequence,
    onClick: ButtonClickHandler,
) : PublishItem(), DividerSettings, PublishEdgeItem {

    /**
     * Kept as a View callback; ClickListenerK wraps it when the button is created.
     */
    val onClick: (View) -> Unit = onClick
    /**
     * Fixed values read only in createViewHolder. The paddings are in dp, while size and variant
     * are passed straight to ActionButton2.
     */
    val enabled = true
    val horizontalPadding = 20
    val verticalPadding = 4
    val buttonSize = 3
    val buttonVariant = 1

    override fun createViewHolder(context: Context, container: ViewGroup): PublishItemViewHolder {
        val content = FrameLayout(context)
        // MATCH_PARENT width, WRAP_CONTENT height
        ViewUtils.setLayoutParams(content, FrameLayout.LayoutParams(-1, -2))

        val button = ActionButton2(context, null, 6, 0)
        ViewUtils.applyLayoutParams(button, ViewGroup.LayoutParams(-1, -2))
        button.setText(text)
        button.setButtonSize(buttonSize)
        button.setButtonVariant(buttonVariant)
        ViewUtils.setButtonClickListener(button, ClickListenerK(onClick, 207))
        button.isEnabled = enabled
        content.addView(button)
        // Both paddings go through DimenUtils.dpToPx and are rounded to whole pixels. The same
        // horizontal value is used on both sides, and likewise the vertical value.
        RtlUtils.applyDpInsets(
            button,
            NumberUtils.roundToInt(DimenUtils.dpToPx(horizontalPadding)),
            NumberUtils.roundToInt(DimenUtils.dpToPx(verticalPadding)),
            NumberUtils.roundToInt(DimenUtils.dpToPx(horizontalPadding)),
            NumberUtils.roundToInt(DimenUtils.dpToPx(verticalPadding)),
            false,
            16
        )

        val divider = pluggableSpi(IPrivacySettingAPIService::class.java)
        divider?.applyDividers(content, topDivider, bottomDivider)
        return PublishItemViewHolder(content)
    }

    override fun bindViewHolder(data: PublishItem, holder: PublishItemViewHolder, position: Int) = Unit

    override fun recycleViewHolder(data: PublishItem, holder: PublishItemViewHolder) = Unit

    /**
     * Set through setTopDivider and setBottomDivider, and read only when the holder is created.
     */
    @JvmField
    var topDivider = false
    @JvmField
    var bottomDivider = false

    override fun setTopDivider(value: Boolean) {
        topDivider = value
    }

    override fun hasTopDivider(): Boolean = topDivider

    override fun setBottomDivider(value: Boolean) {
        bottomDivider = value
    }
}
