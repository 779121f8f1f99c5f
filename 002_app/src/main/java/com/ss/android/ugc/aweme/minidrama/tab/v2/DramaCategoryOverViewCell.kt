/*
 * A list cell for one drama category overview entry. It finds the enclosing category scene through
 * the source registry, either once through a lazy delegate or by caching it on first success,
 * depending on the scene mode read at construction. A click logs two events built from the cell's
 * overview item and the category callback held by a scoped view model. When the series-center flag
 * is on, the icon view is re-anchored and shadowed when the view is created, and on each bind it
 * gets a hot or new background.
 */
package com.ss.android.ugc.aweme.minidrama.tab.v2

import app.ui.CellClickListener
import app.ui.CollectionItem
import app.ui.DramaCategoryCallback
import app.ui.FragmentFinder
import app.ui.SceneConfig
import app.ui.ScopeProvider
import app.ui.ScopedViewModelLazy
import app.ui.SeriesCenterFlag
import app.ui.SeriesClickLogger
import app.ui.SeriesEventLogger
import app.ui.SeriesLogContext
import app.ui.SeriesTracker
import app.ui.SourceRegistry
import app.ui.ViewClickBinder
import app.ui.ViewModelFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene
import com.ss.android.ugc.aweme.series.feed.seriescenter.MiniDramaCenterOverViewBaseCell
import com.ss.android.ugc.aweme.series.vip.cell.SeriesVipSubscriptionTrendingDramaListCell

import online.lihon.tiktok.R

class DramaCategoryOverViewCell : MiniDramaCenterOverViewBaseCell<CollectionItem>() {
    /**
     * Filled only on the non-lazy path; while the lookup keeps returning null the getter repeats
     * the lookup on every read.
     */
    var cachedScene: SeriesCenterCenterScene? = null
    /**
     * Read once when the cell is constructed, so a later change to the scene mode does not switch
     * this cell to the other resolution path.
     */
    val configFlag = SceneConfig.sceneMode

    // With a negative mode the scene is resolved once, lazily
    val sceneLazy: Lazy<SeriesCenterCenterScene?>? = when {
        // The first read of this delegate runs the lookup, and its result, null included, is then
        // kept for the life of the cell.
        configFlag < 0 -> lazy {
            (SourceRegistry.findSource(
                FragmentFinder.find(itemView, null),
                "source_default_key",
                DramaCategoryCallback::class.java,
                null
            )?.getSource() as DramaCategoryCallback?)?.scene
        }
        else -> null
    }

    /**
     * With a negative mode the lazy delegate always exists, so the non-null assertion holds;
     * otherwise the result is stored in cachedScene only after a lookup.
     */
    val scene: SeriesCenterCenterScene?
        get() {
            if (configFlag < 0) {
                return sceneLazy!!.value
            }
            var scene = cachedScene
            if (scene == null) {
                val sourceHolder = SourceRegistry.findSource(
                    FragmentFinder.find(itemView, null),
                    "source_default_key",
                    DramaCategoryCallback::class.java,
                    null
                )
                scene = (sourceHolder?.getSource() as DramaCategoryCallback?)?.scene
                cachedScene = scene
            }
            return scene
        }

    /**
     * The view model is keyed by this cell's runtime class name, so cells of the same class share
     * one instance within the scope.
     */
    val contentListModel = ScopedViewModelLazy(
        DramaCategoryContentListModel::class,
        { javaClass.name },
        ViewModelFactory(),
        ViewModelOwnerProvider.of(this),
        ScopeProvider.of(this),
        { state -> state },
        null,
        null,
        null
    )

    /**
     * With the flag on, no rank is shown for any cell; otherwise every cell shows it except
     * instances of the trending VIP list cell, which is checked at runtime and so covers
     * subclasses.
     */
    override fun isRankShown(): Boolean {
        if (SeriesCenterFlag.isEnabled()) {
            return false
        }
        return (this as Any) !is SeriesVipSubscriptionTrendingDramaListCell
    }

    /**
     * Nothing is logged when the bound item or its overview is null.
     */
    override fun onItemClick() {
        val cateItem = contentListModel.value
        val context = context ?: itemView.context
        val item = item
        val overview = item?.overview
        val position = absoluteAdapterPosition

        if (overview != null) {
            // With a scene metric name of "drama" the entrance becomes "series_tab_drama"; a
            // missing callback or scene puts "null" after the prefix through string concatenation.
            val enterFrom = "series_tab_" + cateItem.getCategoryCallback()?.scene?.metricName
            // homepage_series 打点
            SeriesClickLogger.logSeriesClick(
                SeriesClickLogger.DEFAULT,
                "homepage_series",
                overview.collectionId,
                overview.category ?: SeriesCategory.DEFAULT,
                null,
                mapOf(
                    "series_enter_entrance" to enterFrom,
                    "root_scene" to "2"
                ),
                cateItem.getCategoryCallback()?.hasFlag == true,
                null,
                true,
                144
            )
            // The logged position is 1-based, so adapter position 0 is sent as 1.
            SeriesEventLogger.logSeriesEvent(
                SeriesTracker.DEFAULT,
                "homepage_series",
                null,
                SeriesLogContext.value ?: "",
                null,
                overview.collectionId.toString(),
                null,
                cateItem.getCategoryCallback()?.scene?.categoryId ?: "",
                position + 1,
                overview.category ?: SeriesCategory.DEFAULT,
                null,
                overview.isLimitedFree,
                cateItem.getCategoryCallback()?.hasFlag == true,
                null,
                null,
                overview.logExtra,
                12842
            )
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        if (SeriesCenterFlag.isEnabled()) {
            // The icon is restyled only when the series-center flag is on and the view exists in
            // this layout.
            val iconView = itemView.findViewById<View>(R.id.msu)
            if (iconView != null) {
                val iconLayoutParams = (iconView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Setting -1 clears the end constraint, and the start is then anchored to the
                    // start of view ef0, so the icon sits on the start side.
                    endToEnd = -1
                    startToStart = R.id.ef0
                }
                ViewUtils.setLayoutParams(iconView, iconLayoutParams)

                // Only a TextView can take a text shadow, so other view types keep only the new
                // position.
                if (iconView is TextView) {
                    iconView.setShadowLayer(2f, 0f, 0f, ColorProtector.parseColor("#33000000"))
                }
            }
        }
        // The click listener is bound whether or not the flag is on.
        ViewClickBinder.bind(itemView, CellClickListener(this))
    }

    override fun onBindItemView(data: CollectionItem) {
        super.onBindItemView(data)
        if (!SeriesCenterFlag.isEnabled()) {
            return
        }
        // Backgrounds are set only when the flag is on and the icon view exists.
        val iconView = itemView.findViewById<View>(R.id.msu) ?: return
        if (iconView.visibility == View.VISIBLE) {
            val overview = data.overview
            // Hot takes precedence over new, so an item with both labels gets atd; with neither
            // label the method returns and the icon's background is left as it was.
            val backgroundRes = when {
                overview.labelHot == true -> R.drawable.atd
                overview.labelNew == true -> R.drawable.atb
                else -> return
            }
            iconView.background = iconView.context.getDrawable(backgroundRes)
        }
    }
}
