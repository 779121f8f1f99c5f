package com.ss.android.ugc.aweme.commentv2.title

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityBinder
import app.ui.AbilityLocator
import app.ui.AccountServiceHolder
import app.ui.AccountUserServiceImpl
import app.ui.AssemContextProvider
import app.ui.AssemEventBinder
import app.ui.AssemScopes
import app.ui.AssemViewModelExtras
import app.ui.CommentAbilityResolver
import app.ui.CommentCountSyncStateProperty
import app.ui.CommentDialogCallback
import app.ui.CommentTitleHelper
import app.ui.CommentTracker
import app.ui.ContextSourceDelegate
import app.ui.DefaultStateFactory
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.EventBusHelper
import app.ui.FragmentFinder
import app.ui.IconTintHelper
import app.ui.ScopeBinding
import app.ui.SortChangeEvent
import app.ui.SortEligibility
import app.ui.SortIconClickLambda
import app.ui.SortLayoutHelper
import app.ui.Subscribe
import app.ui.SubscriptionHandle
import app.ui.ViewModelDelegate
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelStoreOwners
import app.ui.ViewUtils
import app.ui.setMarginsRelative
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.commentv2.CommentSyncSharedVM
import com.ss.android.ugc.aweme.experiment.CommentTimeSortFeatExp
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.title.TitlePanelRootScope
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1

class TitlePanelCommentActionAssem : UISlotAssem(), AbilityBinder {

    private val contextSource: CommentContextSource? by ContextSourceDelegate()

    private var sortIconView: TuxIconView? = null
    private var title: TuxTextView? = null
    private var iconView: TuxIconView? = null
    private var subscription: SubscriptionHandle? = null
    private var sortButtonVisible = false
    private val syncViewModel by ViewModelDelegate(
        CommentSyncSharedVM::class,
        null,
        DefaultStateFactory(),
        ViewModelStoreOwners.from(this),
        AssemContextProvider.of(this),
        AFwS196S0000000_26_I1.`get$arr$`(61),
        AwS529S0100000_26_I1(this, 119),
        ViewModelOwnerFactory(this, true, true),
        AssemViewModelExtras(this)
    )

    override fun ur(): Int = online.lihon.tiktok.R.layout.a53

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        EventBusHelper.register(this)

        title = LJJIZ().findViewById(online.lihon.tiktok.R.id.z9u)
        iconView = LJJIZ().findViewById(online.lihon.tiktok.R.id.l5f)
        sortIconView = LJJIZ().findViewById(online.lihon.tiktok.R.id.z9v)

        IconTintHelper.applyTint(iconView)
        IconTintHelper.applyTint(sortIconView)

        sortIconView?.let { sortIcon ->
            sortIcon.setMarginsRelative(
                (sortIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0,
                (sortIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                DensityUtils.toPx(DimensionUtils.dp(0)),
                (sortIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )
        }

        sortIconView?.let { sortIcon ->
            ViewUtils.setClickListener(SortIconClickLambda(this, 9), sortIcon)
        }
        // The sort button is shown when the experiment is on, the sort tab is available and the video is not the user's own
        val isMineAweme = (AccountServiceHolder.get() as AccountUserServiceImpl)
            .isMyself(contextSource?.aweme()?.authorUid)

        if (CommentTimeSortFeatExp.enableCommentTimeSort(contextSource?.commonModel)
            && !SortEligibility.shouldHideSortButton(contextSource)
            && !isMineAweme
        ) {
            sortButtonVisible = true
        }
        if (sortButtonVisible) {
            sortIconView?.let { sortIcon ->
                ViewUtils.setViewVisibility(sortIcon, 0)
            }
            CommentTracker.trackCommentAction("comment_sort_change_button_show", contextSource, null, null)
        }

        ViewUtils.setVisibility(8, contentView)

        subscription = AssemEventBinder.subscribe(
            this,
            syncViewModel,
            CommentCountSyncStateProperty.INSTANCE,
            AssemScopes.uiScope(),
            AwS591S0100000_26_I1(this, 24),
            4
        )
    }

    fun showSortPopup(v: View) {
        val abilityHost = AbilityLocator.getAbilityHost(this)
        val sheet = CommentAbilityResolver.resolveCommentListAbility(FragmentFinder.getFragment(this), abilityHost)
        if (sheet != null) {
            val source = contextSource
            val sortShow = CommentTimeSortFeatExp.enableCommentTimeSort(contextSource?.commonModel) &&
                !SortEligibility.shouldHideSortButton(contextSource)
            val yOffset = SortLayoutHelper.getPanelHeight(v, sortShow, false, false) -
                DensityUtils.toPx(DimensionUtils.dp(36))

            sheet.showCommentDialog(
                source,
                v,
                false,
                SortLayoutHelper.getPanelStyle(
                    v,
                    CommentTimeSortFeatExp.enableCommentTimeSort(contextSource?.commonModel) &&
                        !SortEligibility.shouldHideSortButton(contextSource),
                    false,
                    false
                ),
                yOffset,
                CommentDialogCallback(),
                AFwS149S0000000_26_I1.`get$arr$`(88),
                AFwS149S0000000_26_I1.`get$arr$`(89)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
        subscription = null
        EventBusHelper.unregister(this)
    }

    @Subscribe
    fun onSortChange(changeEvent: SortChangeEvent) {
        if (!SortEligibility.shouldHideSortButton(contextSource)) {
            return
        }
        title?.text = CommentTitleHelper.getCommentTitle(contextSource, FragmentFinder.getHost(this), syncViewModel)
    }

    override fun checkParentScope() {
        ScopeBinding.requireParentScope(this, TitlePanelRootScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(TitlePanelRootScope::class.java)
        return scopes
    }
}
