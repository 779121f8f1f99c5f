/*
 * Builds the concrete sticker panel view by supplying the parts the base AbstractStickerView asks
 * for: a header with an extra inflated layout, a loading helper, and a pager panel.
 * createStickerPanel sizes and configures the ViewPager and lets the config callbacks see it. It
 * then builds a StickerPagerAdapter and wraps it, with the tab bar, in a StickerPagerPanel. The
 * callbacks argument reaches the adapter and the panel only through metaProvider, so both get the
 * object that metaProvider.value returns.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.main

import app.ui.ActivityHost
import app.ui.DensityUtils2
import app.ui.EffectListState
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoadingHelper
import app.ui.PanelBinding
import app.ui.PanelStateWrapper
import app.ui.SearchDataSource
import app.ui.SearchStickerConfig
import app.ui.StickerCategoryContract
import app.ui.StickerMetaProvider
import app.ui.StickerPageConfig
import app.ui.StickerPagerAdapter
import app.ui.StickerPagerPanel
import app.ui.ViewUtils
import app.ui.CustomView44

import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

import online.lihon.tiktok.R

class StickerViewImpl(
    activityHost: ActivityHost,
    contentView: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    pageParams: SearchStickerConfig,
    stickerDependencies: EffectListState,
    stickerState: StickerPageConfig,
    viewModel: PanelStateWrapper,
    fragmentManager: FragmentManager,
    viewConfig: StickerCategoryContract,
    callbacks: StickerMetaProvider,
    logRecorder: PanelBinding,
    verticalLayout: Boolean,
    panelPageConfig: SearchDataSource,
) : AbstractStickerView(
    activityHost, contentView, lifecycleOwner, pageParams, stickerDependencies,
    stickerState, viewModel, logRecorder, fragmentManager, viewConfig,
    verticalLayout, panelPageConfig,
) {
    /**
     * Wraps the callbacks constructor argument in a LazyValue; createStickerPanel reads
     * metaProvider.value twice, once for the adapter and once for the panel.
     */
    val metaProvider: LazyValue<StickerMetaProvider> =
        LazyFactory.create { callbacks }

    override fun initHeader(contentView: ViewGroup) {
        super.initHeader(contentView)
        // findViewById returns null when the layout has no such id, and the addView call below
        // would then throw a NullPointerException.
        val header = contentView.findViewById<ViewGroup>(R.id.ql5)
        // The layout is inflated with attachToRoot false, so it gets layout params for header but
        // is attached only by this explicit addView.
        header.addView(
            ViewUtils.inflate(
                ViewUtils.layoutInflater(contentView.context),
                R.layout.ddm,
                header,
                false,
            ),
        )
    }

    override fun createLoadingHelper(contentView: ViewGroup): LoadingHelper =
        LoadingHelper(
            contentView.findViewById(R.id.xbt),
            viewConfig.loadingConfig,
        )

    override fun createStickerPanel(contentView: ViewGroup): StickerPagerPanel {
        val pagerCfg = viewConfig.pagerConfig
        val viewPager = contentView.findViewById<ViewPager>(R.id.viewpager_sticker)

        // ViewPager setup
        viewPager.setOffscreenPageLimit(viewConfig.pagerConfig.offscreenPageLimit)
        val lp = viewPager.getLayoutParams()
        // pagerHeight is in dp, and only a positive value overrides the XML height; for example
        // 200 dp at density 2.0 gives 400 px, with toInt dropping any fraction.
        if (viewConfig.pagerHeight > 0) {
            lp.height = DensityUtils2.dpToPx(
                viewConfig.pagerHeight,
                viewPager.getContext(),
            ).toInt()
            ViewUtils.setViewLayoutParams(viewPager, lp)
        }
        // The pager hook runs after the height change, so it sees the final layout params.
        pagerCfg.onPagerCreated?.invoke(viewPager)

        // The custom swipe option is applied only when the inflated pager is a CustomView44; other
        // ViewPager types ignore it.
        if (viewPager is CustomView44) {
            val viewPager44 = viewPager
            viewPager44.customSwipeEnabled = stickerDependencies.options.enableCustomSwipe
        }

        val adapter = StickerPagerAdapter(
            viewPager, viewModel, fragmentManager,
            stickerDependencies, stickerState, metaProvider.value,
        )

        // The custom indicator is switched off before onTabBarCreated runs, so that callback can
        // still change it.
        tabBar.setSupportCustomIndicator(false)
        viewConfig.pagerConfig.onTabBarCreated?.invoke(tabBar)

        return StickerPagerPanel(
            tabBar,
            fragmentActivity,
            lifecycleOwner,
            viewConfig,
            adapter,
            stickerDependencies,
            viewModel,
            metaProvider.value,
        )
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        super.onStateChanged(source, event)
    }
}
