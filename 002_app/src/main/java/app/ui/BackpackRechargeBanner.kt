/*
 * Fills the backpack first-recharge banner's title from the panel banner text carried by the
 * selected item's source channel, and sets a fixed icon. canShow accepts only requests whose item
 * is a GiftItemWithSource, and createView relies on that for its unchecked cast. The root view is
 * cast to FirstRechargeView lazily, on the first access through view or createView, and the same
 * instance is returned every time.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.tux.drawable.TuxIconDrawable
import online.lihon.tiktok.R

/**
 * 礼物面板背包首充 banner。
 */
internal class BackpackRechargeBanner(private val rootView: View) : BannerItem {

    override val bannerType: BannerType = BannerType.FIRST_RECHARGE_BACKPACK

    /**
     * The cast throws ClassCastException on first access if rootView is not a FirstRechargeView.
     */
    private val lazyView = lazy { rootView as FirstRechargeView }

    override val isDismissible: Boolean = false

    override val isSticky: Boolean = false

    override val view: BannerView get() = lazyView.value

    override fun canShow(request: BannerRequest): Boolean = request.item is GiftItemWithSource

    override fun createView(request: BannerRequest, bindInfo: BannerBindInfo, bindOptions: BannerBindOptions): View {
        // Relies on canShow having returned true for the same request; any other item type makes
        // this cast throw.
        val giftItem = request.item as GiftItemWithSource
        lazyView.value.apply {
            val model = giftItem.sourceChannel.panelBanner
            val displayText: Text? = model?.displayText
            // A missing banner model, display text or pattern each leaves the title empty rather
            // than failing.
            val content: CharSequence = if (displayText == null) {
                ""
            } else {
                // 优先使用本地词条，缺失时回退到默认文案
                val pattern = displayText.key
                    ?.let { key -> TextDictionary.getInstance().getText(key) }
                    ?.takeIf { s -> s.isNotEmpty() }
                    ?: displayText.defaultPattern
                if (pattern == null) {
                    ""
                } else {
                    val replaced = pattern.replace("s_num", "0:string")
                    // The non-empty check and the EMPTY identity test run on the unreplaced
                    // pattern. Only when both pass is the copy with s_num replaced by 0:string
                    // formatted and shown, so a pattern that formats to EMPTY gives an empty
                    // title.
                    if (pattern.isNotEmpty() && TextFormatter.format(pattern, displayText, null) !== TextFormatter.EMPTY) {
                        TextFormatter.format(replaced, displayText, null)
                    } else {
                        ""
                    }
                }
            }

            titleView.text = content
            iconView.background = TuxIconDrawable(context, R.drawable.eyq)
        }
        return lazyView.value
    }

    override fun onBannerChanged(previous: BannerItem, itemView: View, request: BannerRequest) {}

    override fun onHide() {}

    override fun onShow() {}

    override fun onDestroy() {}
}
