/*
 * Drives the toolbar of a top-result search card. It resolves the search context ability and a
 * ToggleStateHolder either through lazy holders or through cached fields, depending on the sign of
 * lazyMode, which is read once at construction. When the view is created, it binds a click handler
 * and posts a runnable on the icon, but only if a fragment manager and host are found.
 * buildSearchUrl combines the view model's tag and label with search info, result info and mob
 * parameters into a URL string.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1

import android.view.View
import click.ManagerClickListener
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import common.AbilityLocator
import app.ui.CardActionHandlers
import app.ui.CommentCardInfo
import app.ui.DimenUtils
import app.ui.DpConverter
import common.FeatureFlags
import common.FragmentUtils
import common.LazyFactory
import common.LazyValue
import common.SearchInfo
import common.SheetItem
import app.ui.ToggleStateHolder
import app.ui.ViewAlphaUtils
import app.ui.ViewModelFactory
import common.ViewModelLazy
import common.ViewUtils
import kotlin.jvm.internal.AwS540S0100000_37_I1
import online.lihon.tiktok.R
import tasks.PostRunnable

internal class SearchTop1CardToolbarAssem : ReusedUISlotAssem<SearchTop1CardToolbarAssem>() {

    override fun dr(): Int = R.layout.f29

    var searchContextAbility: ISearchContextAbility? = null
    var abilityImpl: ToggleStateHolder? = null
    var iconView: TuxIconView? = null

    // A negative mode resolves dependencies through lazy holders instead of cached fields.
    val lazyMode = FeatureFlags.loadProjectJobMode
    val viewModel: CardActionHandlers? by ViewModelLazy(
        checkSupervisorPrepared(),
        ViewModelFactory(this, CardActionHandlers::class.java, null)
    )
    /**
     * Only built when lazyMode is negative. Otherwise it is null, and getSearchContextAbility uses
     * the searchContextAbility field instead.
     */
    val lazyAbility: LazyValue? = if (lazyMode < 0) {
        LazyFactory.create { AbilityLocator.locate(AbilityLocator.scopeOf(this), ISearchContextAbility::class.java) }
    } else {
        null
    }

    /**
     * 8 dp converted to pixels once per instance.
     */
    val sideMarginPx = DimenUtils.toPixel(DpConverter.toDp(8))

    val items: MutableList<SheetItem> = ArrayList()

    val sheetDialogHelper: LazyValue = LazyFactory.create(AwS540S0100000_37_I1(this, 832))
    val shareDialogHelper: LazyValue = LazyFactory.create(AwS540S0100000_37_I1(this, 831))

    /**
     * Follows the same lazy-or-null rule as lazyAbility, for the holder returned by
     * getAbilityImpl.
     */
    val lazyAbilityImpl: LazyValue? = if (lazyMode < 0) {
        LazyFactory.create { ToggleStateHolder() }
    } else {
        null
    }

    /**
     * In non-lazy mode the ability is located once and cached in searchContextAbility, so later
     * calls skip the lookup. A value already set on that field is returned as is.
     */
    fun getSearchContextAbility(): ISearchContextAbility {
        if (lazyMode < 0) {
            return lazyAbility!!.value as ISearchContextAbility
        }
        var ability = searchContextAbility
        if (ability == null) {
            ability = AbilityLocator.locate(AbilityLocator.scopeOf(this), ISearchContextAbility::class.java)
            searchContextAbility = ability
        }
        return ability
    }

    /**
     * In either mode this hands back one holder per assem, created on the first call and reused
     * afterwards.
     */
    fun getAbilityImpl(): ToggleStateHolder {
        if (lazyMode < 0) {
            return lazyAbilityImpl!!.value as ToggleStateHolder
        }
        var holder = abilityImpl
        if (holder == null) {
            holder = ToggleStateHolder()
            abilityImpl = holder
        }
        return holder
    }

    override fun onViewCreated(contentView: View) {
        iconView = contentView.findViewById<TuxIconView>(R.id.zfe)
            ?.also {
                ViewAlphaUtils.setTouchListener(it, null)
            }

        // Without a fragment manager or host, the icon gets no click handler and no posted
        // runnable.
        val fm = SAFHelper.findFragmentManager(FragmentUtils.findFragment(this), FragmentUtils.findHost(this))
            ?: return

        if (FragmentUtils.findHost(this) == null) {
            return
        }
        iconView?.let {
            ViewUtils.bindClick(ManagerClickListener(this, fm, 0), it)
        }

        iconView?.let {
            HandlerHook.viewPost(it, PostRunnable(this, 57))
        }
    }

    fun buildSearchUrl(): String? {

        val searchContext = getSearchContextAbility()
        val searchInfo = searchContext.searchInfoLive().value as SearchInfo?
        val searchExtra = searchContext.resultInfoLive().value as CommentCardInfo?

        val mobHelper = AbilityLocator.locate(AbilityLocator.scopeOf(this), SearchServiceCenter.MobAbility::class.java)
            .mobParams()

        // Returns null when the view model is null or its tag is null or has no content.
        return viewModel?.takeIf { it.tag?.let { tag -> TextChecks.hasContent(tag) } ?: false }?.run {
            val completeTarget: String? = tag?.let { target ->
                labelProvider?.invoke()?.takeIf { label -> TextChecks.hasContent(label) }?.let {
                    target + it
                } ?: target
            }
            // searchInfo and searchExtra must be non-null here, because !! throws otherwise.
            // Missing mob values and a null insertType become empty strings, while rank and
            // universalRank are written as decimal text.
            UriProtector.parse(completeTarget)
                .buildUpon()
                .appendQueryParameter("search_id", searchInfo!!.searchId)
                .appendQueryParameter("search_result_id", mobHelper["search_result_id"].orEmpty())
                .appendQueryParameter("search_keyword", searchInfo.keyword)
                .appendQueryParameter("enter_from", searchExtra!!.enterFrom)
                .appendQueryParameter("rank", searchExtra.rank.toString())
                .appendQueryParameter("universal_rank", searchExtra.universalRank.toString())
                .appendQueryParameter("insert_type", searchExtra.insertType.orEmpty())
                .appendQueryParameter("token_type", mobHelper["token_type"].orEmpty())
                .build()
                .toString()
        }
    }
}
