/*
 * Presenter for user-level gift banners. shouldShow rejects requests whose banner has a valid lynx
 * or schema URL. It then accepts locked type-3 items, or unlocked type-3 items when
 * IUserLevelService reports level 2. createView queries the level again: level 2 binds the
 * link-mic upgrade banner. Otherwise it builds the banner from the Gift's giftPanelBanner, setting
 * icon size, background, text and a trace click. Both branches reuse one LinkMicBannerView from
 * bannerViewLazy, and lifecycle callbacks do nothing.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.common.utils.CollectionUtil
import online.lihon.tiktok.R

class UserLevelBannerPresenter(
    view: View,
    @JvmField val context: Context,
) : BannerItem4 {

    override val bannerType = BannerType5.USER_LEVEL_GIFT

    @JvmField
    val bannerViewLazy = LazyFactory2.create {
        findView<LinkMicBannerView>(view, 476)
    }

    override fun getView() = bannerViewLazy.value

    override fun shouldShow(request: BannerRequest): Boolean {
        val banner = request.banner
        // The URL checks run first, so a banner with a valid lynx or schema URL hides this banner
        // even for a locked item.
        if (banner != null && LiveUiUtils.isUrlValid(banner.bannerLynxUrl)) return false
        if (banner != null && LiveUiUtils.isUrlValid(banner.schemaUrl)) return false

        val item = request.item

        // A locked item shows the banner whatever the user's level is.
        if (item != null && item.isLockedType3()) {
            return true
        }

        if (item != null && item.isUnlockedType3()) {
            val levelInfo = ServiceLocator7.getService(IUserLevelService::class.java)
                .getLevelInfo()
            if (levelInfo != null && levelInfo.level == 2) {
                return true
            }
        }

        return false
    }

    override fun createView(
        request: BannerRequest,
        bindInfo: BannerBindInfo,
        bindOptions: BannerBindOptions,
    ): View {
        getView().setPalette(request.palette)

        val levelInfo = ServiceLocator7.getService(IUserLevelService::class.java)
            .getLevelInfo()
        // This is null when the item is missing or its content is not a Gift. If the level is also
        // not 2, the view is returned with only the palette applied.
        val giftPanelBanner = (request.item?.content as? Gift)?.giftPanelBanner

        // Level 2 takes precedence, so the panel banner data is ignored for such users.
        if (levelInfo != null && levelInfo.level == 2) {
            getView().bindLinkMicBanner()
            getView().setBannerClickListener {
                UserLevelBannerManager4
                    .requestUsing99YuanToUpgradeLinkMicBanner(request)
            }
        } else if (giftPanelBanner != null) {
            val bannerView = getView()

            // Icon
            val leftIcon = giftPanelBanner.leftIcon
            // The icon is loaded at its current layout size, then resized from the icon's own
            // dimensions.
            bannerView.icon.apply {
                IconLoader.loadIcon(
                    this,
                    leftIcon,
                    layoutParams.width,
                    layoutParams.height
                )
                val params = layoutParams as ViewGroup.MarginLayoutParams
                // Sizes come from the icon's dp dimensions, defaulting to 48. A size that converts
                // to 0 px is also replaced by 48 dp, so an icon with width 0 and height 32 ends up
                // 48 dp by 32 dp.
                params.height = DimenUtils.dpToPx(leftIcon?.height ?: 48)
                params.width = DimenUtils.dpToPx(leftIcon?.width ?: 48)
                if (params.height == 0) {
                    params.height = DimenUtils.dpToPx(48)
                }
                if (params.width == 0) {
                    params.width = DimenUtils.dpToPx(48)
                }
                params.marginStart = 0
                ViewUtils.applyLayoutParams(this, params)
            }

            // Background colors
            val bgColors = giftPanelBanner.bgColors
            // color1 is read only when the list has at least two entries. The background is
            // replaced only for a valid color0 and a non-null drawable, yet hide becomes true for
            // any non-empty list. An empty or null list uses the palette background on dxz and
            // sets hide to false.
            if (!CollectionUtil.isListEmpty(bgColors)) {
                val color0: String? = if (bgColors != null) ListProtector.get(bgColors, 0) else null
                val color1: String? =
                    if (bgColors != null && bgColors.size > 1) ListProtector.get(bgColors, 1) else null
                if (color0 != null && BannerColorUtils.isValidColor(color0)) {
                    val drawable = BannerColorUtils.createBackground(color0, color1)
                    if (drawable != null) {
                        bannerView.background = drawable
                    }
                }
                bannerView.hide = true
            } else {
                GiftItemBackgrounds.applyBackground(
                    bannerView,
                    bannerView.palette,
                    R.drawable.dxz
                )
                bannerView.hide = false
            }

            // Banner text
            bannerView.text.apply {
                // The font size comes from displayText's default format, falling back to 12 dip.
                text = GiftBannerTextUtils.formatText(giftPanelBanner.displayText)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    giftPanelBanner.displayText?.defaultFormat?.fontSize?.toFloat() ?: 12f
                )
                isHorizontalFadingEdgeEnabled = true
                setWillNotDraw(false)
                TextScrollHelper.giftScroll(this)
                // The start margin is 0 when the banner is collapsed and 16 dp otherwise.
                if (bannerView.isCollapsed()) {
                    IconLoader.setMarginStart(0, this)
                } else {
                    IconLoader.setMarginStart(DimenUtils.dpToPx(16), this)
                }
            }

            // In this branch a click traces the request instead of requesting the upgrade.
            getView().setBannerClickListener {
                UserLevelBannerManager4.handleGiftBannerTrace(request)
            }
        }

        return getView()
    }

    override fun bindView(
        item: BannerItem4,
        view: View,
        request: BannerRequest,
    ) {
    }

    override fun isSticky(): Boolean = false

    override fun isExclusive(): Boolean = false

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onRelease() {
    }
}
