/*
 * Drives the bottom collect button on the album page by binding a ButtonView root and switching it
 * between collected and uncollected looks. Its overrides take the collect state and turn it into
 * button variant, text, icon and colour, plus collect, cancel, click and show log events.
 * onViewCreated logs the show event once the view exists and then hands the button to ViewHelpers.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import app.ui.AbTestSettings
import helpers.AbilityLocator
import helpers.AttrResolver
import helpers.ButtonView
import helpers.DarkModeChecker
import helpers.FeatureFlags
import helpers.FragmentFinder
import helpers.FragmentUtils
import helpers.LazyFactory
import helpers.MapModeEventLogger
import helpers.PoiCollectLogger
import helpers.ViewHelpers
import kotlin.jvm.internal.AwS528S0100000_25_I1
import online.lihon.tiktok.R

class PoiAlbumCollectAssem : PoiCollectStatusBaseAssem() {

    /**
     * Resolved on the first read of rootView, so nothing builds the view before then.
     */
    val rootViewLazy = LazyFactory.create(AwS528S0100000_25_I1(this, 238))

    // Only created when the experiment flag is negative
    val iconButtonLazy =
        if (FeatureFlags.mode < 0) LazyFactory.create(AwS528S0100000_25_I1(this, 239)) else null

    /**
     * Like iconButtonLazy, this is null unless FeatureFlags.mode is negative, so every read must
     * handle null.
     */
    val feedView =
        if (FeatureFlags.mode < 0) LazyFactory.create(AwS528S0100000_25_I1(this, 240)) else null

    override val layoutId
        get() = R.layout.e42

    override val enabledByDefault: Boolean
        get() = false

    override val rootView: View?
        get() = rootViewLazy.value as View?

    override fun dispatchFavorite(isFavorite: Boolean) {
        // When the enter parameters are null, both branches log with an empty LinkedHashMap
        // instead.
        val enterParams = hierarchyData.adData
        if (isFavorite) {
            // Collect and cancel pass the same arguments, including the fixed 3, and differ only
            // in which logger call they make.
            PoiCollectLogger.logCollect(
                enterParams?.forceToMap() ?: LinkedHashMap(),
                PageFinder.via(FragmentFinder.findFragment(this)),
                3,
                AbilityLocator.locate(this@PoiAlbumCollectAssem)
            )
        } else {
            PoiCollectLogger.logCancelCollect(
                enterParams?.forceToMap() ?: LinkedHashMap(),
                PageFinder.via(FragmentFinder.findFragment(this)),
                3,
                AbilityLocator.locate(this@PoiAlbumCollectAssem)
            )
        }
    }

    /**
     * Each prepare logs one click on the album category of the secondary gallery page and does
     * nothing else.
     */
    override fun onPrepare() {
        PoiCollectLogger.logClick(
            PoiCollectLogger,
            "poi_detail",
            "click",
            AbilityLocator.locate(this),
            "poi_secondary_gallery_page",
            "category_background_album",
            PageFinder.via(contentView)
        )
    }

    override fun setCollectedUi(collected: Boolean) {
        // If the root is not a ButtonView, every safe call below becomes a no-op.
        val root = (rootView as? ButtonView)
        val isDarkMode = DarkModeChecker.isEnabled()
        if (collected) {
            root?.setButtonVariant(1)
            // The text is chosen by dark mode, and each branch has its own pair of strings.
            root?.setText(contentView.context.getString(if (isDarkMode) 2131846028 else 2131846030))
            if (hierarchyData.showBookmarkIcon) {
                root?.setButtonStartIcon(R.raw.icon_bookmark_fill)
            } else {
                // With the bookmark icon off, the start images are cleared so an icon from the
                // earlier state does not linger.
                root?.setButtonsStartImg(null, null)
            }
            // Only the collected branch sets the text colour, and only when the attribute
            // resolves, so the uncollected branch keeps whatever colour is current.
            AttrResolver.resolveColor(R.attr.a2a, contentView.context)?.let {
                root?.setTextColor(it)
            }

        } else {
            root?.setButtonVariant(0)
            root?.setText(contentView.context.getString(if (isDarkMode) 2131846027 else 2131846029))
            if (hierarchyData.showBookmarkIcon) {
                root?.setButtonStartIcon(R.raw.icon_bookmark)
            } else {
                root?.setButtonsStartImg(null, null)
            }
        }
        // Text and icon changes can change the button's size, so one layout pass is requested
        // after all of them.
        root?.requestLayout()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val inFeed = AbTestSettings.isEnabled()
        // The collected status is reported only when the AB setting is on; otherwise null is
        // logged.
        val isCollected = if (inFeed) favoriteArgs.isCollected else null
        val fragment = FragmentFinder.findFragment(this)
        MapModeEventLogger.logShow(
            "album_page",
            "bottom_operate_btn",
            inFeed = inFeed,
            isCollected = isCollected,
            businessId = fragment?.let { FragmentUtils.getBusinessId(it, null) },
            pageFinder = PageFinder.via(this.contentView)
        )
        (rootView as? ButtonView)?.let {
            ViewHelpers.setup(it)
        }
    }
}
