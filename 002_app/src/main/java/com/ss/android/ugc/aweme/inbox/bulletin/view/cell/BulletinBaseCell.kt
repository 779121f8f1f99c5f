package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import Y.ADListenerS426S0100000_15_I1
import Y.AObjectS154S0200000_15_I1
import Y.AObjectS44S0000000_15_I1
import Y.AObjectS81S0100000_15_I1
import Y.ARunnableS2S0102000_15_I1
import android.content.MutableContextWrapper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Space
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.comment.BulletinCommentSheetFragment
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinVoiceItem
import com.ss.android.ugc.aweme.inbox.bulletin.listener.BulletinListUpdateAbility
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListScrollToViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPublishViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCellVmHolder
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommentAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEasterEggAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAnimationAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEventGamePlayAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import online.lihon.tiktok.R
import scope.CellScopeResolver
import shared.Ability
import shared.AbilityContainer
import shared.AbilityLocator
import shared.AbilityLookupConfig
import app.ui.AbilityProvider
import shared.AbilityScope
import shared.AccountServiceHolder
import shared.ActivityContextHelper
import shared.ActivityScope
import shared.AssemConfig
import shared.AssemContextProvider
import shared.AssemViewModelFactory
import shared.BulletinBadgeLayout
import shared.BulletinBadgeWidget
import shared.BulletinBottomTipWidget
import shared.BulletinBubbleLayout
import shared.BulletinCellStyle
import shared.BulletinCellStyles
import app.ui.BulletinChannelType
import shared.BulletinCommentSheetLauncher
import shared.BulletinConfigLog
import shared.BulletinCreatorWidget
import shared.BulletinEasterEggPlayer
import shared.BulletinEasterEggStore
import shared.BulletinEmojiBarWidget
import shared.BulletinEmojiListWidget
import shared.BulletinEmojiPanelWidget
import shared.BulletinEmojiSwitch
import shared.BulletinEmojiTracker
import shared.BulletinGestureCallback
import shared.BulletinInnerGroupWidget
import shared.BulletinInnerStubWidget
import shared.BulletinInnerWidget
import shared.BulletinItemPayload
import shared.BulletinListAbility
import shared.BulletinListStateAbility
import shared.BulletinLogger
import shared.BulletinPerfSwitch
import app.ui.BulletinTextItem
import shared.BulletinViewPool
import shared.CachedViewModelFactory
import shared.CommentUtils
import shared.CountFormatter
import shared.DefaultScope
import app.ui.DefaultViewModelFactory
import shared.DensityUtils
import shared.DimensionUtils
import app.ui.DispatcherProvider
import shared.DoubleTapEmojiCallback
import shared.DoubleTapNewEmojiCallback
import shared.EasterEggEmojiConfig
import shared.EmojiActionType
import shared.EmojiOverviewSwitch
import shared.EmojiPostCallback
import shared.EmojiReactionHelper
import shared.EmojiReactionResultCallback
import shared.EmptyCallback
import shared.ExperimentHelper
import app.ui.FeatureToggles3
import shared.FragmentScope
import shared.GestureDispatchable
import shared.HostActivity
import shared.Logger3
import shared.MarginUtils
import shared.NetworkMonitor
import shared.NetworkUtils
import shared.PanelState
import shared.PostMessageSource
import shared.ProfileAsyncProperty
import shared.ProfileStatusProperty
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.StringUtils4
import app.ui.UnreadInfo
import shared.UserInfoProvider
import shared.ViewDelegateHelper
import shared.ViewHider
import app.ui.ViewListenerUtils
import shared.ViewModelDelegate
import shared.ViewUtils

abstract class BulletinBaseCell<T : BulletinBaseItem> : PowerCell<T>(), ScopedCell,
    BulletinEmojiAbility, BulletinCommentAbility, AbilityProvider, ScopeProvider {

    var cachedEasterEggAbility: BulletinEasterEggAbility? = null
    var cachedEmojiAnimationAbility: BulletinEmojiAnimationAbility? = null
    var ownViewModelStore: ViewModelStore? = null
    var cachedInteractionAbility: BulletinInteractionAbility? = null
    var cachedCommonAbility: BulletinCommonAbility? = null
    var cachedVmHolder: BulletinCellVmHolder? = null
    var cachedEventGamePlayAbility: BulletinEventGamePlayAbility? = null
    var badgeBottomSpace: Space? = null
    var badgeEndSpace: Space? = null
    var badgeStartSpace: Space? = null
    var innerWidget: BulletinInnerWidget? = null
    var creatorWidget: BulletinCreatorWidget? = null
    var bottomTipWidget: BulletinBottomTipWidget? = null
    var badgeWidget: BulletinBadgeWidget? = null
    var emojiBarWidget: BulletinEmojiBarWidget? = null
    var itemSubscribed: Boolean = false
    var delayedSubscribeDone: Boolean = false
    var cellStyle: BulletinCellStyle? = null
    var cellStyleFlag: Boolean? = null
    var leadingSpaceAdded: Boolean = false
    var viewModelFactory: CachedViewModelFactory? = null
    var cachedScope: AbilityScope? = null
    var cachedAbilityContainer: AbilityContainer? = null

    // A negative mode resolves abilities through the lazies below instead of scope lookups.
    val abilityLookupMode: Int = AbilityLookupConfig.mode
    val sharedInstanceLazy: Lazy<Any?>? =
        if (abilityLookupMode < 0) lazy(AFwS135S0000000_15_I1.`get$arr$`(148)) else null
    val viewModelStoreOwnerLazy: Lazy<Any?> = lazy(AwS518S0100000_15_I1(this, 571))
    val cellVmHolderLazy: Lazy<Any?>? =
        if (abilityLookupMode < 0) lazy(AwS518S0100000_15_I1(this, 575)) else null
    val listVmLazy: AssemVMLazy<BulletinListViewModel>
    val scrollToVmLazy: AssemVMLazy<BulletinListScrollToViewModel>
    val publishVmLazy: AssemVMLazy<BulletinPublishViewModel>
    val panelStateVmLazy: AssemVMLazy<PanelStateViewModel>
    val commonAbilityLazy: Lazy<Any?>?
    val interactionAbilityLazy: Lazy<Any?>?
    val emojiAnimationAbilityLazy: Lazy<Any?>?
    val easterEggAbilityLazy: Lazy<Any?>?
    val eventGamePlayAbilityLazy: Lazy<Any?>?
    val profileVmLazy: ViewModelDelegate<BulletinProfileViewModel>
    val commentListVmLazy: ViewModelDelegate<BulletinCommentListViewModel>
    val emojiVmLazy: ViewModelDelegate<BulletinEmojiViewModel>

    init {
        val scope: Any = AssemConfig

        val listVmClass = BulletinListViewModel::class
        val listVmKey = AwS518S0100000_15_I1(listVmClass, 520)
        val listVmExtras = AFwS177S0000000_15_I1.`get$arr$`(251)
        listVmLazy = if (scope == ActivityScope) {
            AssemVMLazy<BulletinListViewModel>(
                AwS518S0100000_15_I1(listVmClass, 592), listVmKey, AFwS135S0000000_15_I1.`get$arr$`(143),
                AwS518S0100000_15_I1(this, 580), AwS518S0100000_15_I1(this, 533),
                AObjectS81S0100000_15_I1(this, 200), listVmExtras, AwS518S0100000_15_I1(this, 519), null,
                AwS518S0100000_15_I1(this, 560)
            )
        } else if (scope is FragmentScope) {
            val hostOwner = AwS518S0100000_15_I1(this, 525)
            val cellKey = AObjectS81S0100000_15_I1(this, 196)
            val classKey = AwS518S0100000_15_I1(listVmClass, 578)
            val hostLazy = lazy(AObjectS154S0200000_15_I1(scope, hostOwner, 2))
            AssemVMLazy<BulletinListViewModel>(
                classKey, listVmKey, DefaultViewModelFactory(),
                AObjectS81S0100000_15_I1(hostLazy, 203), AObjectS81S0100000_15_I1(hostLazy, 206),
                cellKey, listVmExtras,
                AObjectS81S0100000_15_I1(hostLazy, 208), AObjectS81S0100000_15_I1(hostLazy, 209),
                AObjectS81S0100000_15_I1(hostLazy, 210)
            )
        } else if (scope == AssemConfig) {
            AssemVMLazy<BulletinListViewModel>(
                AwS518S0100000_15_I1(listVmClass, 518), listVmKey, AFwS135S0000000_15_I1.`get$arr$`(141),
                AwS518S0100000_15_I1(this, 529), AwS518S0100000_15_I1(this, 532),
                AObjectS81S0100000_15_I1(this, 188), listVmExtras, AwS518S0100000_15_I1(this, 540), null,
                AwS518S0100000_15_I1(this, 544)
            )
        } else {
            if (scope != DefaultScope) {
                throw IllegalArgumentException("Don't support this VMScope: " + scope + " there")
            }
            AssemVMLazy<BulletinListViewModel>(
                AwS518S0100000_15_I1(listVmClass, 549), listVmKey, AFwS135S0000000_15_I1.`get$arr$`(145),
                AwS518S0100000_15_I1(this, 555), AwS518S0100000_15_I1(this, 558),
                AwS518S0100000_15_I1(this, 563), listVmExtras, null, null,
                AwS518S0100000_15_I1(this, 564)
            )
        }

        val scrollToVmClass = BulletinListScrollToViewModel::class
        val scrollToVmKey = AwS518S0100000_15_I1(scrollToVmClass, 567)
        val scrollToVmExtras = AFwS177S0000000_15_I1.`get$arr$`(255)
        scrollToVmLazy = if (scope == ActivityScope) {
            AssemVMLazy<BulletinListScrollToViewModel>(
                AwS518S0100000_15_I1(scrollToVmClass, 573), scrollToVmKey, AFwS135S0000000_15_I1.`get$arr$`(150),
                AwS518S0100000_15_I1(this, 579), AwS518S0100000_15_I1(this, 583),
                AObjectS81S0100000_15_I1(this, 204), scrollToVmExtras, AwS518S0100000_15_I1(this, 589), null,
                AwS518S0100000_15_I1(this, 596)
            )
        } else if (scope is FragmentScope) {
            val hostOwner = AwS518S0100000_15_I1(this, 598)
            val cellKey = AObjectS81S0100000_15_I1(this, 181)
            val classKey = AwS518S0100000_15_I1(scrollToVmClass, 521)
            val hostLazy = lazy(AObjectS154S0200000_15_I1(scope, hostOwner, 0))
            AssemVMLazy<BulletinListScrollToViewModel>(
                classKey, scrollToVmKey, DefaultViewModelFactory(),
                AObjectS81S0100000_15_I1(hostLazy, 184), AObjectS81S0100000_15_I1(hostLazy, 187),
                cellKey, scrollToVmExtras,
                AObjectS81S0100000_15_I1(hostLazy, 189), AObjectS81S0100000_15_I1(hostLazy, 190),
                AObjectS81S0100000_15_I1(hostLazy, 191)
            )
        } else if (scope == AssemConfig) {
            AssemVMLazy<BulletinListScrollToViewModel>(
                AwS518S0100000_15_I1(scrollToVmClass, 551), scrollToVmKey, AFwS135S0000000_15_I1.`get$arr$`(146),
                AwS518S0100000_15_I1(this, 559), AwS518S0100000_15_I1(this, 562),
                AObjectS81S0100000_15_I1(this, 197), scrollToVmExtras, AwS518S0100000_15_I1(this, 565), null,
                AwS518S0100000_15_I1(this, 568)
            )
        } else {
            if (scope != DefaultScope) {
                throw IllegalArgumentException("Don't support this VMScope: " + scope + " there")
            }
            AssemVMLazy<BulletinListScrollToViewModel>(
                AwS518S0100000_15_I1(scrollToVmClass, 570), scrollToVmKey, AFwS135S0000000_15_I1.`get$arr$`(149),
                AwS518S0100000_15_I1(this, 577), AwS518S0100000_15_I1(this, 584),
                AwS518S0100000_15_I1(this, 587), scrollToVmExtras, null, null,
                AwS518S0100000_15_I1(this, 590)
            )
        }

        val publishVmClass = BulletinPublishViewModel::class
        val publishVmKey = AwS518S0100000_15_I1(publishVmClass, 593)
        val publishVmExtras = AFwS177S0000000_15_I1.`get$arr$`(256)
        publishVmLazy = if (scope == ActivityScope) {
            AssemVMLazy<BulletinPublishViewModel>(
                AwS518S0100000_15_I1(publishVmClass, 599), publishVmKey, AFwS135S0000000_15_I1.`get$arr$`(140),
                AwS518S0100000_15_I1(this, 522), AwS518S0100000_15_I1(this, 526),
                AObjectS81S0100000_15_I1(this, 185), publishVmExtras, AwS518S0100000_15_I1(this, 537), null,
                AwS518S0100000_15_I1(this, 541)
            )
        } else if (scope is FragmentScope) {
            val hostOwner = AwS518S0100000_15_I1(this, 545)
            val cellKey = AObjectS81S0100000_15_I1(this, 192)
            val classKey = AwS518S0100000_15_I1(publishVmClass, 552)
            val hostLazy = lazy(AObjectS154S0200000_15_I1(scope, hostOwner, 1))
            AssemVMLazy<BulletinPublishViewModel>(
                classKey, publishVmKey, DefaultViewModelFactory(),
                AObjectS81S0100000_15_I1(hostLazy, 194), AObjectS81S0100000_15_I1(hostLazy, 195),
                cellKey, publishVmExtras,
                AObjectS81S0100000_15_I1(hostLazy, 198), AObjectS81S0100000_15_I1(hostLazy, 199),
                AObjectS81S0100000_15_I1(hostLazy, 201)
            )
        } else if (scope == AssemConfig) {
            AssemVMLazy<BulletinPublishViewModel>(
                AwS518S0100000_15_I1(publishVmClass, 574), publishVmKey, AFwS135S0000000_15_I1.`get$arr$`(151),
                AwS518S0100000_15_I1(this, 581), AwS518S0100000_15_I1(this, 585),
                AObjectS81S0100000_15_I1(this, 205), publishVmExtras, AwS518S0100000_15_I1(this, 591), null,
                AwS518S0100000_15_I1(this, 594)
            )
        } else {
            if (scope != DefaultScope) {
                throw IllegalArgumentException("Don't support this VMScope: " + scope + " there")
            }
            AssemVMLazy<BulletinPublishViewModel>(
                AwS518S0100000_15_I1(publishVmClass, 597), publishVmKey, AFwS135S0000000_15_I1.`get$arr$`(152),
                AwS518S0100000_15_I1(this, 523), AwS518S0100000_15_I1(this, 527),
                AwS518S0100000_15_I1(this, 530), publishVmExtras, null, null,
                AwS518S0100000_15_I1(this, 534)
            )
        }

        val panelStateVmClass = PanelStateViewModel::class
        val panelStateVmKey = AwS518S0100000_15_I1(panelStateVmClass, 538)
        val panelStateVmExtras = AFwS177S0000000_15_I1.`get$arr$`(250)
        panelStateVmLazy = if (scope == ActivityScope) {
            AssemVMLazy<PanelStateViewModel>(
                AwS518S0100000_15_I1(panelStateVmClass, 546), panelStateVmKey, AFwS135S0000000_15_I1.`get$arr$`(144),
                AwS518S0100000_15_I1(this, 553), AwS518S0100000_15_I1(this, 556),
                AObjectS81S0100000_15_I1(this, 202), panelStateVmExtras, AwS518S0100000_15_I1(this, 582), null,
                AwS518S0100000_15_I1(this, 586)
            )
        } else if (scope is FragmentScope) {
            val hostOwner = AwS518S0100000_15_I1(this, 588)
            val cellKey = AObjectS81S0100000_15_I1(this, 207)
            val classKey = AwS518S0100000_15_I1(panelStateVmClass, 595)
            val hostLazy = lazy(AObjectS154S0200000_15_I1(scope, hostOwner, 3))
            AssemVMLazy<PanelStateViewModel>(
                classKey, panelStateVmKey, DefaultViewModelFactory(),
                AObjectS81S0100000_15_I1(hostLazy, 211), AObjectS81S0100000_15_I1(hostLazy, 180),
                cellKey, panelStateVmExtras,
                AObjectS81S0100000_15_I1(hostLazy, 182), AObjectS81S0100000_15_I1(hostLazy, 183),
                AObjectS81S0100000_15_I1(hostLazy, 186)
            )
        } else if (scope == AssemConfig) {
            AssemVMLazy<PanelStateViewModel>(
                AwS518S0100000_15_I1(panelStateVmClass, 536), panelStateVmKey, AFwS135S0000000_15_I1.`get$arr$`(142),
                AwS518S0100000_15_I1(this, 543), AwS518S0100000_15_I1(this, 548),
                AObjectS81S0100000_15_I1(this, 193), panelStateVmExtras, AwS518S0100000_15_I1(this, 554), null,
                AwS518S0100000_15_I1(this, 557)
            )
        } else {
            if (scope != DefaultScope) {
                throw IllegalArgumentException("Don't support this VMScope: " + scope + " there")
            }
            AssemVMLazy<PanelStateViewModel>(
                AwS518S0100000_15_I1(panelStateVmClass, 561), panelStateVmKey, AFwS135S0000000_15_I1.`get$arr$`(147),
                AwS518S0100000_15_I1(this, 566), AwS518S0100000_15_I1(this, 569),
                AwS518S0100000_15_I1(this, 572), panelStateVmExtras, null, null,
                AwS518S0100000_15_I1(this, 576)
            )
        }

        commonAbilityLazy = if (abilityLookupMode < 0) lazy(AwS518S0100000_15_I1(this, 524)) else null
        interactionAbilityLazy = if (abilityLookupMode < 0) lazy(AwS518S0100000_15_I1(this, 542)) else null
        emojiAnimationAbilityLazy = if (abilityLookupMode < 0) lazy(AwS518S0100000_15_I1(this, 531)) else null
        easterEggAbilityLazy = if (abilityLookupMode < 0) lazy(AwS518S0100000_15_I1(this, 528)) else null
        eventGamePlayAbilityLazy = if (abilityLookupMode < 0) lazy(AwS518S0100000_15_I1(this, 539)) else null

        val profileVmFactory = AwS518S0100000_15_I1(this, 547)
        profileVmLazy = ViewModelDelegate<BulletinProfileViewModel>(
            BulletinProfileViewModel::class,
            profileVmFactory,
            EmptyCallback(),
            AssemViewModelFactory.storeOwnerOf(this),
            AssemContextProvider.contextOf(this),
            AFwS177S0000000_15_I1.`get$arr$`(252),
            null, null, null
        )

        commentListVmLazy = ViewModelDelegate<BulletinCommentListViewModel>(
            BulletinCommentListViewModel::class,
            null,
            EmptyCallback(),
            AssemViewModelFactory.storeOwnerOf(this),
            AssemContextProvider.contextOf(this),
            AFwS177S0000000_15_I1.`get$arr$`(253),
            null, null, null
        )

        val emojiVmFactory = AwS518S0100000_15_I1(this, 535)
        emojiVmLazy = ViewModelDelegate<BulletinEmojiViewModel>(
            BulletinEmojiViewModel::class,
            emojiVmFactory,
            EmptyCallback(),
            AssemViewModelFactory.storeOwnerOf(this),
            AssemContextProvider.contextOf(this),
            AFwS177S0000000_15_I1.`get$arr$`(254),
            null, null, null
        )
    }

    private fun panelStateVm(): PanelStateViewModel {
        val holder = vmHolder()
        if (holder != null) {
            val value = holder.panelStateVm.value as PanelStateViewModel?
            if (value != null) {
                return value
            }
        }
        return panelStateVmLazy.value
    }

    private fun abilityContainer(): AbilityContainer? {
        var container = cachedAbilityContainer
        if (container == null) {
            var scope = cachedScope
            if (scope == null) {
                scope = ScopeChecker.scopeOf(this)
                cachedScope = scope
            }
            container = ScopeChecker.findContainer(scope, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
            cachedAbilityContainer = container
        }
        return container
    }

    private fun emojiVm(): BulletinEmojiViewModel {
        val holder = vmHolder()
        if (holder != null) {
            val value = holder.emojiVm.value as BulletinEmojiViewModel?
            if (value != null) {
                return value
            }
        }
        return emojiVmLazy.value
    }

    final override fun onEmojiClicked(emoji: String, enterMethod: String, callback: EmojiPostCallback) {
        val item = this.item ?: return
        val ability = commonAbility() ?: return
        val boardId = ability.boardId()
        val itemId = item.bbItemId() ?: return
        var index: Int
        val actionType: Int
        val emojis = this.item?.emojiList()
        if (emojis != null) {
            index = -1
            emojis.forEachIndexed { i, emojiItem ->
                if (emojiItem.emoji == emoji) {
                    index = i
                }
            }
            actionType = if (index != -1) {
                val existing = item.emojiList().getOrNull(index) ?: return
                if (existing.isReaction) {
                    EmojiActionType.EMOJI_ACTION_TYPE_CANCEL.type
                } else {
                    EmojiActionType.EMOJI_ACTION_TYPE_SEND.type
                }
            } else {
                EmojiActionType.EMOJI_ACTION_TYPE_SEND.type
            }
        } else {
            index = -1
            actionType = EmojiActionType.EMOJI_ACTION_TYPE_SEND.type
        }
        BulletinEmojiTracker.logEmojiAction(
            actionType,
            boardId.toString(),
            itemId.toString(),
            commonAbility()?.pageSource() ?: -1,
            enterMethod,
            emoji,
            item.styleStruct()?.extra,
            emojiTrackParams()
        )
        NetworkMonitor.refresh()
        val networkAvailable = try {
            NetworkUtils.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (networkAvailable) {
            val order: Int
            val hidden: Boolean
            if (index == -1) {
                order = item.emojiOrder() + 1
                item.setEmojiOrder(order)
                val show = if (item.emojiList().size >= item.emojiShowCnt) {
                    interactionAbility()?.isPanelShowing() == true
                } else {
                    true
                }
                hidden = !show
                val newItem = BulletinEmojiItem(emoji, 1L, true, itemId.toString(), order, show)
                newItem.displayCount = CountFormatter.format(1L)
                item.emojiList().add(newItem)
            } else {
                val existing = item.emojiList().getOrNull(index) ?: return
                val updated: BulletinEmojiItem
                if (existing.isReaction) {
                    updated = BulletinEmojiItem.copyOf(existing, existing.count - 1L, false, false, 57)
                    updated.displayCount = CountFormatter.format(updated.count)
                    hidden = false
                } else {
                    val show = if (index >= item.emojiShowCnt) {
                        interactionAbility()?.isPanelShowing() == true
                    } else {
                        true
                    }
                    hidden = !show
                    updated = BulletinEmojiItem.copyOf(existing, existing.count + 1L, true, show, 25)
                    updated.displayCount = CountFormatter.format(updated.count)
                }
                order = existing.order
                if (updated.count > 0L) {
                    ListProtector.set(item.emojiList(), index, updated)
                } else {
                    ListProtector.remove(item.emojiList(), index)
                }
            }
            item.setEmojiOverview(
                EmojiReactionHelper.buildReactionState(
                    item.emojiList(),
                    item.emojiShowCnt,
                    itemId.toString(),
                    hidden,
                    emoji,
                    item.commentOverview()
                )
            )
            emojiBarWidget?.bind(item, itemSubscribed, hidden, emoji)
            val model = emojiVm()
            val sourceAbility = commonAbility()
            val source: Int? = if (sourceAbility != null) sourceAbility.postMessageSource() else PostMessageSource.INVALID.value
            model.postEmoji(
                actionType,
                boardId,
                itemId,
                EmojiReactionResultCallback(callback, actionType, boardId, itemId, this, enterMethod, emoji, item, order),
                source,
                emoji
            )
            return
        }
        val toast = ToastBuilder(itemView)
        toast.setText(2131828470)
        toast.show()
        BulletinLogger.error("post Emoji {$emoji} network error")
        BulletinEmojiTracker.logEmojiFailure(
            actionType,
            commonAbility()?.pageSource() ?: -1,
            boardId.toString(),
            itemId.toString(),
            enterMethod,
            emoji,
            item.styleStruct()?.extra,
            emojiTrackParams(),
            false
        )
    }

    final override fun currentItem(): BulletinBaseItem? {
        return this.item
    }

    fun profileVm(): BulletinProfileViewModel {
        val holder = vmHolder()
        if (holder != null) {
            val value = holder.profileVm.value as BulletinProfileViewModel?
            if (value != null) {
                return value
            }
        }
        return profileVmLazy.value
    }

    fun publishVm(): BulletinPublishViewModel {
        val holder = vmHolder()
        if (holder != null) {
            val value = holder.publishVm.value as BulletinPublishViewModel?
            if (value != null) {
                return value
            }
        }
        return publishVmLazy.value
    }

    fun bubbleLayout(): BulletinBubbleLayout? {
        return itemView.findViewById(R.id.d7e)
    }

    fun vmHolder(): BulletinCellVmHolder? {
        if (abilityLookupMode < 0) {
            return cellVmHolderLazy!!.value as BulletinCellVmHolder?
        }
        var holder = cachedVmHolder
        if (holder == null) {
            holder = null
            if (FeatureToggles3.useCellVmHolder()) {
                val scope = CellScopeResolver.resolve(this)
                if (scope != null) {
                    holder = AbilityLocator.find(scope, BulletinCellVmHolder::class.java, null)
                }
            }
            cachedVmHolder = holder
        }
        return holder
    }

    final override fun abilityScope(): AbilityScope? {
        return CellScopeResolver.resolve(this)
    }

    fun findCommonAbility(): BulletinCommonAbility? {
        if (abilityLookupMode < 0) {
            return commonAbilityLazy!!.value as BulletinCommonAbility?
        }
        var ability = cachedCommonAbility
        if (ability == null) {
            val scope = CellScopeResolver.resolve(this)
            ability = null
            if (scope != null) {
                ability = AbilityLocator.find(scope, BulletinCommonAbility::class.java, null)
            }
            cachedCommonAbility = ability
        }
        return ability
    }

    open fun preInitWidgets() {
        if (isCreator()) {
            if (creatorWidget == null) {
                creatorWidget = BulletinCreatorWidget(
                    itemView.findViewById<ViewStub>(R.id.db8), publishVm(), commonAbility(), interactionAbility()
                )
            }
        } else if (innerWidget == null) {
            innerWidget = createInnerWidget()
        }
    }

    fun bindGestureCallback() {
        val layout = bubbleLayout()
        if (layout is GestureDispatchable) {
            layout.setGestureCallback(BulletinGestureCallback(this, layout))
        }
    }

    final override fun viewModelStoreOwner(): ViewModelStoreOwner {
        return viewModelStoreOwnerLazy.value as ViewModelStoreOwner
    }

    open fun subscribeProfile() {
        profileVm().asyncSubscribe(
            ProfileAsyncProperty,
            this,
            DispatcherProvider.main(),
            null,
            null,
            AwS549S0100000_15_I1(this, 301)
        )
        profileVm().asyncSubscribe(
            ProfileStatusProperty,
            this,
            DispatcherProvider.main(),
            null,
            null,
            AwS549S0100000_15_I1(this, 302)
        )
    }

    open fun initWidgets() {
        if (isCreator()) {
            if (creatorWidget == null) {
                creatorWidget = BulletinCreatorWidget(
                    itemView.findViewById<ViewStub>(R.id.db8), publishVm(), commonAbility(), interactionAbility()
                )
            }
        } else if (innerWidget == null) {
            innerWidget = createInnerWidget()
        }
        if (shouldShowBottomTip()) {
            if (bottomTipWidget == null) {
                bottomTipWidget = BulletinBottomTipWidget(
                    itemView.findViewById<ViewStub>(R.id.d8i), interactionAbility(), commonAbility()
                )
            }
        } else {
            val tipWidget = bottomTipWidget
            if (tipWidget != null) {
                val view = tipWidget.tipView.value as View?
                if (view != null) {
                    ViewHider.hide(view)
                }
            }
        }
        val badgeModel = if (StringUtils4.isNotEmpty(this.item?.badgeSchema())) {
            this.item?.styleStruct()?.badgeModel
        } else {
            null
        }
        val showBadge = badgeModel != null &&
                (badgeModel.topLeftSources != null || badgeModel.topRightSources != null ||
                        badgeModel.bottomLeftSources != null || badgeModel.bottomRightSources != null)
        if (showBadge) {
            if (badgeWidget == null) {
                badgeWidget = BulletinBadgeWidget(
                    itemView.findViewById<ViewStub>(R.id.d8g),
                    listVm().getAssemVMScope()
                )
            }
        } else {
            val widget = badgeWidget
            if (widget != null) {
                if (FeatureToggles3.useLazyBadgeView()) {
                    val view = widget.badgeViewLazy.value as View?
                    if (view != null) {
                        ViewHider.hide(view)
                    }
                } else {
                    val view = widget.rootView.findViewById<View>(R.id.d8g)
                    if (view != null) {
                        ViewHider.hide(view)
                    }
                }
            }
        }
        if (emojiBarWidget == null && BulletinEmojiSwitch.isEnabled()) {
            val current = this.item
            if (current != null && current.needEmoji) {
                val emojiBar = itemView.findViewById<View>(R.id.d7x)
                emojiBarWidget = if (FeatureToggles3.useNewLayout()) {
                    BulletinEmojiPanelWidget(emojiBar, interactionAbility(), emojiAnimationAbility(), commonAbility(), ViewDelegateHelper.scopeOf(this))
                } else {
                    BulletinEmojiListWidget(emojiBar, interactionAbility(), emojiAnimationAbility(), commonAbility(), ViewDelegateHelper.scopeOf(this))
                }
                AbilityLocator.register(ViewDelegateHelper.scopeOf(this), this, BulletinEmojiAbility::class.java, null, null)
            }
        }
    }

    final override fun openCommentPanel(targetCommentId: String?, openKeyboard: Boolean, pinToTop: Boolean) {
        val creator = isCreator()
        var itemId = 0L
        if (!creator) {
            val ability = commonAbility()
            if (ability != null && ability.requiresJoin()) {
                val interaction = interactionAbility()
                if (interaction != null) {
                    val current = this.item
                    if (current != null) {
                        val id = current.bbItemId()
                        if (id != null) {
                            itemId = id
                        }
                    }
                    interaction.showJoinGuide(itemId.toString(), "comment_panel", null)
                }
                return
            }
        }
        val pageId = BulletinCommentSheetFragment._pnsPageId
        val activity = ActivityContextHelper.findActivity(itemView.context)
        val hostActivity = activity as? HostActivity
        val args = Bundle()
        args.putLong("bulletin_board_id", commonAbility()?.boardId() ?: 0L)
        val current = this.item
        if (current != null) {
            val id = current.bbItemId()
            if (id != null) {
                itemId = id
            }
        }
        args.putLong("bbItemId", itemId)
        args.putBoolean("isIdentityCreator", isCreator())
        var avatarThumb: UrlModel? = profileVm().creator?.avatarThumb
        if (avatarThumb == null) {
            val service: IAccountUserService? = AccountServiceHolder.accountUserService()
            avatarThumb = if (service != null) {
                (service as UserInfoProvider).curUser?.avatarThumb
            } else {
                null
            }
        }
        ViewUtils.putSerializable(args, "creatorAvatar", avatarThumb)
        val total = this.item?.commentOverview()?.total
        args.putInt("totalCommentCount", total ?: 0)
        val enableComment = this.item?.commentOverview()?.enableComment
        args.putBoolean("enableComment", enableComment ?: false)
        args.putBoolean("isChannelOpen", profileVm().isChannelOpen())
        args.putBoolean("enableAction", commonAbility()?.isActionEnabled() ?: false)
        var contentType: String? = this.item?.commentOverview()?.comments?.firstOrNull()?.contentType()
        if (contentType == null || contentType.length <= 0) {
            val fallbackItem = this.item
            contentType = if (fallbackItem != null) CommentUtils.contentTypeOf(fallbackItem) else null
        }
        ViewUtils.putString("content_type", contentType, args)
        args.putBoolean("openKeyboard", openKeyboard)
        ViewUtils.putString("enterFrom", "bulletin_board_page", args)
        if (targetCommentId != null) {
            ViewUtils.putString("targetCommentId", targetCommentId, args)
            args.putBoolean("pinToTop", pinToTop)
        }
        val extraEventParams = HashMap<String, String>(extraEventParams())
        val eventItem = this.item
        if (eventItem is BulletinTextItem || eventItem is BulletinVoiceItem) {
            val extra = eventItem!!.styleStruct()?.extra
            if (extra != null) {
                for (kv in extra) {
                    if (kv != null) {
                        val key = kv.key
                        val value = kv.value
                        if (key != null && key.length != 0 && value != null) {
                            extraEventParams[key] = value
                        }
                    }
                }
            }
        }
        if (!extraEventParams.isEmpty()) {
            ViewUtils.putSerializable(args, "extra_event_params", HashMap(extraEventParams))
        }
        BulletinCommentSheetLauncher.show(hostActivity, args, ADListenerS426S0100000_15_I1(this, 7))
    }

    fun showActionMenu() {
        val interaction = interactionAbility()
        var enableComment = false
        if (interaction == null || !interaction.isPanelShowing()) {
            val menuInteraction = interactionAbility()
            if (menuInteraction != null && menuInteraction.isMenuShowing()) {
                return
            }
            val model = panelStateVm()
            model.updateState(PanelState.CLOSED, (model.panelHeight().value as Number).toInt())
            val current = this.item
            if (current != null) {
                val target = interactionAbility()
                if (target != null) {
                    val view = this.itemView
                    val isTextCell = this is BulletinTextCell
                    val hasActionFlags = current.actionFlags() != 0
                    val listVm = listVm()
                    val overview = current.commentOverview()
                    if (overview != null) {
                        val commentEnabled = overview.enableComment
                        if (commentEnabled != null) {
                            enableComment = commentEnabled
                        }
                    }
                    target.showItemMenu(view, current, isTextCell, hasActionFlags, listVm, this, enableComment, this)
                }
            }
        }
    }

    open fun shouldShowBottomTip(): Boolean {
        if (!isCreator()) {
            val bottomTip = this.item?.bottomStruct()?.bottomTip
            if (!StringUtils4.isNotEmpty(bottomTip)) {
                return false
            }
        }
        return true
    }

    final override fun itemRootView(): View {
        return itemView
    }

    override fun onBindItemView(item: T?) {
        val view = this.itemView
        view.setTag(R.id.d9x, item?.bbItemId())
        view.setTag(R.id.d9w, item?.contentType()?.type)
        super.onBindItemView(item)
        itemSubscribed = listVm().isItemSubscribed(item)
        if (BulletinPerfSwitch.isEnabled()) {
            val enableDelayedSubscribe = FeatureToggles3.getConfig().enableDelayedSubscribe
            if (enableDelayedSubscribe != null && enableDelayedSubscribe == 1 && !delayedSubscribeDone) {
                subscribeProfile()
                delayedSubscribeDone = true
            }
        }
        initWidgets()
        innerWidget?.bind(item)
        creatorWidget?.bind(item)
        bottomTipWidget?.bind(item)
        emojiBarWidget?.bind(item, itemSubscribed, false, "")
        bindBadges(item!!)
        updateCellStyle(item)
        this.itemView.setPadding(0, 0, 0, item.bottomPadding())
    }

    override fun onBindItemView(item: T?, list: List<Any>) {
        this.item = item
        itemSubscribed = listVm().isItemSubscribed(item)
        val payload = list.getOrNull(0) as? BulletinItemPayload ?: return
        if (payload.styleChanged) {
            updateCellStyle(item!!)
        }
        if (payload.bottomTipChanged) {
            bottomTipWidget?.bind(item)
        }
        if (payload.resentChanged) {
            val level = BulletinConfigLog.level
            Logger3.info("dbgtag", "onBindItemView() - payload.isResentChange = true" + item)
            creatorWidget?.bind(item)
        }
        if (payload.paddingChanged) {
            itemView.setPadding(0, 0, 0, item!!.bottomPadding())
        }
        if (payload.contentChanged) {
            innerWidget?.bind(item)
        }
        if (payload.emojiChanged) {
            emojiBarWidget?.bind(item, itemSubscribed, false, "")
        }
        if (payload.emojiOverviewChanged && EmojiOverviewSwitch.isEnabled()) {
            val model = item!!
            model.setEmojiOverview(
                EmojiReactionHelper.buildReactionState(
                    model.emojiList(), model.emojiShowCnt,
                    model.bbItemId().toString(), false, "", model.commentOverview()
                )
            )
            emojiBarWidget?.bind(model, itemSubscribed, false, "")
        }
        if (payload.badgeChanged) {
            bindBadges(item!!)
        }
    }

    open fun applyCellStyle(style: BulletinCellStyle?, item: T?) {
    }

    final override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
    }

    fun setContentMarginStart(margin: Int) {
        val view = itemView.findViewById<View>(R.id.d7h) ?: return
        val params = view.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.marginStart = margin
            ViewUtils.setLayoutParams(view, params)
        }
    }

    fun bindBadges(item: T) {
        val cellCtrl = badgeWidget ?: return
        if (!FeatureToggles3.useNewLayout()) {
            if (badgeBottomSpace == null) {
                badgeBottomSpace = itemView.findViewById(R.id.jxt)
            }
            if (badgeEndSpace == null) {
                badgeEndSpace = itemView.findViewById(R.id.jxs)
            }
            if (badgeStartSpace == null) {
                badgeStartSpace = itemView.findViewById(R.id.jxr)
            }
            val bottomSpace = badgeBottomSpace
            if (bottomSpace != null) {
                val params = MarginUtils.marginLayoutParams(bottomSpace)
                if (params != null) {
                    params.bottomMargin = if (BulletinBadgeLayout.hasVerticalBadge(item)) {
                        DensityUtils.round(DimensionUtils.dp(24))
                    } else 0
                }
            }
            val endSpace = badgeEndSpace
            if (endSpace != null) {
                val params = MarginUtils.marginLayoutParams(endSpace)
                if (params != null) {
                    params.marginEnd = if (BulletinBadgeLayout.hasTrailingBadge(item, commonAbility())) {
                        DensityUtils.round(DimensionUtils.dp(12))
                    } else 0
                }
            }
            val startSpace = badgeStartSpace
            if (startSpace != null) {
                val params = MarginUtils.marginLayoutParams(startSpace)
                if (params != null) {
                    params.marginStart = if (BulletinBadgeLayout.hasLeadingBadge(item, commonAbility())) {
                        DensityUtils.round(DimensionUtils.dp(12))
                    } else 0
                }
            }
            cellCtrl.bind(item)
            return
        }
        val bubble = itemView.findViewById<View>(R.id.d7e)
        if (bubble != null) {
            val params = MarginUtils.marginLayoutParams(bubble)
            if (params != null) {
                params.topMargin = if (BulletinBadgeLayout.hasVerticalBadge(item)) {
                    DensityUtils.round(DimensionUtils.dp(24))
                } else {
                    0
                }
                if (isCreator()) {
                    params.marginStart = if (BulletinBadgeLayout.hasTrailingBadge(item, commonAbility())) {
                        DensityUtils.round(DimensionUtils.dp(12))
                    } else 0
                } else {
                    params.marginEnd = if (BulletinBadgeLayout.hasLeadingBadge(item, commonAbility())) {
                        DensityUtils.round(DimensionUtils.dp(12))
                    } else 0
                }
                ViewUtils.setLayoutParams(bubble, params)
            }
        }
        if (!leadingSpaceAdded) {
            val container = itemView.findViewById<ViewGroup>(R.id.d7g)
            if (container != null) {
                val spacer = Space(container.context)
                ViewUtils.setInitialLayoutParams(spacer, ViewGroup.LayoutParams(-1, -1))
                container.addView(spacer, 0)
                leadingSpaceAdded = true
            }
        }
        cellCtrl.bind(item)
    }

    open fun extraEventParams(): Map<String, String> {
        return emptyMap()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var factory = viewModelFactory
        if (factory == null) {
            synchronized(this) {
                factory = viewModelFactory
                if (factory == null) {
                    val creators = arrayOf<Any>(
                        BulletinListViewModel::class.java,
                        AObjectS81S0100000_15_I1(this, 429),
                        BulletinPublishViewModel::class.java,
                        AObjectS81S0100000_15_I1(this, 430),
                        BulletinCommentListViewModel::class.java,
                        AObjectS44S0000000_15_I1(this, 2)
                    )
                    val created = CachedViewModelFactory(creators, defaultFactory)
                    viewModelFactory = created
                    return created
                }
            }
        }
        return factory!!
    }

    final override fun getLayoutId(): Int {
        if (FeatureToggles3.useNewLayout()) {
            if (isCreator()) {
                return R.layout.a7q
            }
            return R.layout.a7s
        }
        if (isCreator()) {
            return R.layout.a7p
        }
        return R.layout.a7r
    }

    final override fun getParentScopes(): List<Any?> {
        val scopes = ArrayList<Any?>()
        scopes.add(BulletinFragmentScope::class.java)
        return scopes
    }

    fun createInnerWidget(): BulletinInnerWidget {
        val innerContainerClickListener = AwS518S0100000_15_I1(this, 550)
        if (FeatureToggles3.useNewLayout()) {
            val innerViewContainer = itemView.findViewById<ViewGroup>(R.id.d5k)
            return BulletinInnerGroupWidget(innerViewContainer, commonAbility(), innerContainerClickListener)
        }
        val innerViewStub = itemView.findViewById<ViewStub>(R.id.d5k)
        return BulletinInnerStubWidget(innerViewStub, commonAbility(), innerContainerClickListener)
    }

    fun sendDoubleTapEmoji() {
        val item = this.item ?: return
        val ability = commonAbility() ?: return
        val boardId = ability.boardId()
        val itemId = item.bbItemId() ?: return
        val candidates = ArrayList<String>()
        val holder = vmHolder()
        var gamePlay: BulletinEventGamePlayAbility? = null
        if (holder != null) {
            gamePlay = holder.eventGamePlayAbility.value as BulletinEventGamePlayAbility?
        }
        if (gamePlay == null) {
            if (abilityLookupMode < 0) {
                gamePlay = eventGamePlayAbilityLazy!!.value as BulletinEventGamePlayAbility?
            } else {
                gamePlay = cachedEventGamePlayAbility
                if (gamePlay == null) {
                    val scope = CellScopeResolver.resolve(this)
                    gamePlay = if (scope != null) {
                        AbilityLocator.find(scope, BulletinEventGamePlayAbility::class.java, null)
                    } else {
                        null
                    }
                    cachedEventGamePlayAbility = gamePlay
                }
            }
        }
        if (gamePlay != null) {
            val gameEmojis = gamePlay.gameEmojis()
            if (gameEmojis != null) {
                candidates.addAll(gameEmojis)
            }
        }
        val content = EasterEggEmojiConfig.current.content
        val library = content ?: EasterEggEmojiConfig.defaultEmojis
        val shuffled = ArrayList(library)
        Collections.shuffle(shuffled)
        candidates.addAll(shuffled)
        val indexByEmoji = LinkedHashMap<String, Int>()
        for (candidate in candidates) {
            indexByEmoji[candidate] = -1
        }
        item.emojiList().forEachIndexed { index, emojiItem ->
            if (indexByEmoji[emojiItem.emoji] != null) {
                indexByEmoji[emojiItem.emoji] = index
            }
        }
        // The first candidate that is either new or not yet reacted to by the viewer.
        val target = indexByEmoji.entries.firstOrNull { (_, index) ->
            index == -1 || item.emojiList().getOrNull(index)?.isReaction == false
        } ?: return
        val (emoji, index) = target.toPair()
        if (index == -1) {
            val sendType = EmojiActionType.EMOJI_ACTION_TYPE_SEND
            BulletinEmojiTracker.logEmojiAction(
                sendType.type,
                boardId.toString(),
                itemId.toString(),
                commonAbility()?.pageSource() ?: -1,
                "doubleclick_bulletin_message",
                emoji,
                item.styleStruct()?.extra,
                emojiTrackParams()
            )
            NetworkMonitor.refresh()
            val networkAvailable = try {
                NetworkUtils.isNetworkAvailable()
            } catch (e: Exception) {
                false
            }
            if (networkAvailable) {
                val order = (this.item?.emojiOrder() ?: 0) + 1
                item.setEmojiOrder(order)
                val show = if (item.emojiList().size >= item.emojiShowCnt) {
                    interactionAbility()?.isPanelShowing() == true
                } else {
                    true
                }
                val newItem = BulletinEmojiItem(emoji, 1L, true, itemId.toString(), order, show)
                newItem.displayCount = CountFormatter.format(1L)
                item.emojiList().add(newItem)
                val hidden = !show
                item.setEmojiOverview(
                    EmojiReactionHelper.buildReactionState(
                        item.emojiList(), item.emojiShowCnt, itemId.toString(), hidden, emoji, item.commentOverview()
                    )
                )
                emojiBarWidget?.bind(item, itemSubscribed, hidden, emoji)
                val model = emojiVm()
                val sourceAbility = commonAbility()
                val source: Int? = if (sourceAbility != null) sourceAbility.postMessageSource() else PostMessageSource.INVALID.value
                model.postEmoji(
                    sendType.type, boardId, itemId,
                    DoubleTapNewEmojiCallback(boardId, itemId, this, emoji, item), source, emoji
                )
                return
            }
            val toast = ToastBuilder(itemView)
            toast.setText(2131828470)
            toast.show()
            BulletinLogger.error("post Emoji {$emoji} network error")
            BulletinEmojiTracker.logEmojiFailure(
                sendType.type,
                commonAbility()?.pageSource() ?: -1,
                boardId.toString(),
                itemId.toString(),
                "doubleclick_bulletin_message",
                emoji,
                item.styleStruct()?.extra,
                emojiTrackParams(),
                false
            )
            return
        }
        val existing = item.emojiList().getOrNull(index)
        val updated: BulletinEmojiItem?
        if (existing != null) {
            if (existing.isReaction) {
                return
            }
            val newCount = existing.count + 1L
            val show = if (index >= item.emojiShowCnt) {
                interactionAbility()?.isPanelShowing() == true
            } else {
                true
            }
            updated = BulletinEmojiItem.copyOf(existing, newCount, true, show, 25)
            updated.displayCount = CountFormatter.format(updated.count)
        } else {
            updated = null
        }
        val sendType = EmojiActionType.EMOJI_ACTION_TYPE_SEND
        BulletinEmojiTracker.logEmojiAction(
            sendType.type,
            boardId.toString(),
            itemId.toString(),
            commonAbility()?.pageSource() ?: -1,
            "doubleclick_bulletin_message",
            emoji,
            item.styleStruct()?.extra,
            emojiTrackParams()
        )
        NetworkMonitor.refresh()
        val networkAvailable = try {
            NetworkUtils.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (networkAvailable) {
            if (updated != null && item.emojiList().size > index) {
                ListProtector.set(item.emojiList(), index, updated)
                val hidden = !updated.visible
                item.setEmojiOverview(
                    EmojiReactionHelper.buildReactionState(
                        item.emojiList(), item.emojiShowCnt, item.bbItemId().toString(), hidden, emoji, item.commentOverview()
                    )
                )
                emojiBarWidget?.bind(item, itemSubscribed, !updated.visible, emoji)
                val model = emojiVm()
                val sourceAbility = commonAbility()
                val source: Int? = if (sourceAbility != null) sourceAbility.postMessageSource() else PostMessageSource.INVALID.value
                model.postEmoji(
                    sendType.type, boardId, itemId,
                    DoubleTapEmojiCallback(boardId, itemId, this, emoji, item), source, emoji
                )
                return
            }
            return
        }
        val toast = ToastBuilder(itemView)
        toast.setText(2131828470)
        toast.show()
        BulletinLogger.error("post Emoji {$emoji} network error")
        BulletinEmojiTracker.logEmojiFailure(
            sendType.type,
            commonAbility()?.pageSource() ?: -1,
            boardId.toString(),
            itemId.toString(),
            "doubleclick_bulletin_message",
            emoji,
            item.styleStruct()?.extra,
            emojiTrackParams(),
            true
        )
    }

    fun setDispatchView(view: View) {
        val layout = bubbleLayout()
        if (layout is GestureDispatchable) {
            layout.setDispatchView(view)
        }
    }

    fun isCreator(): Boolean {
        val holder = vmHolder()
        var result = false
        if (holder != null) {
            if (holder.lookupMode >= 0) {
                var cached = holder.cachedIsCreator
                if (cached == null) {
                    val ability = holder.commonAbility.value as BulletinCommonAbility?
                    cached = if (ability != null) ability.isCreator() else result
                    holder.cachedIsCreator = cached
                }
                return cached
            }
            result = holder.isCreatorLazy.value as Boolean
        } else {
            val ability = findCommonAbility()
            if (ability != null) {
                return ability.isCreator()
            }
        }
        return result
    }

    open fun consumeClick(view: View?): Boolean {
        val scope = CellScopeResolver.resolve(this)
        if (scope != null) {
            val interaction: BulletinInteractionAbility? =
                AbilityLocator.find(scope, BulletinInteractionAbility::class.java, null)
            if (interaction != null && (interaction.isMenuShowing() || interaction.isPanelShowing())) {
                interaction.dismissPanels()
                val panelState = panelStateVm()
                panelState.updateState(PanelState.CLOSED, (panelState.panelHeight().value as Number).toInt())
                return true
            }
        }
        val ability = commonAbility()
        if (ability != null && !ability.isActionEnabled()) {
            val panelState = panelStateVm()
            panelState.updateState(PanelState.CLOSED, (panelState.panelHeight().value as Number).toInt())
            return true
        }
        return false
    }

    fun onDoubleTap() {
        val ability = commonAbility()
        if (ability != null && ability.isChannelOpen() && BulletinEmojiSwitch.isEnabled()) {
            val current = this.item
            if (current != null && current.canDoubleTap()) {
                val panelState = panelStateVm()
                panelState.updateState(PanelState.CLOSED, (panelState.panelHeight().value as Number).toInt())
                if (isCreator()) {
                    sendDoubleTapEmoji()
                } else {
                    val joinAbility = commonAbility()
                    if (joinAbility == null || !joinAbility.requiresJoin()) {
                        sendDoubleTapEmoji()
                        return
                    }
                    val interaction = interactionAbility()
                    if (interaction != null) {
                        val guideItem = this.item
                        interaction.showJoinGuide(
                            (guideItem?.bbItemId()).toString(),
                            "doubleclick_bulletin_message",
                            null
                        )
                    }
                    val lastItem = this.item
                    if (lastItem != null) {
                        lastItem.emojiList()
                        return
                    }
                }
            }
        }
    }

    fun updateCellStyle(item: T) {
        val styleFlag = item.useAltStyle()
        var style = cellStyle
        if (BulletinPerfSwitch.isEnabled()) {
            val enableBindOptimization = FeatureToggles3.getConfig().enableBindOptimization
            if (enableBindOptimization != null && enableBindOptimization == 1 && cellStyleFlag == styleFlag &&
                style != null
            ) {
                applyCellStyle(style, item)
                return
            }
        }
        style = if (isCreator()) {
            BulletinCellStyles.forCreator(itemView.context, styleFlag, ExperimentHelper.styleVariant())
        } else {
            BulletinCellStyles.forViewer(itemView.context, styleFlag, ExperimentHelper.styleVariant())
        }
        cellStyle = style
        cellStyleFlag = styleFlag
        applyCellStyle(style, item)
    }

    final override fun refreshEmojiBar() {
        val item = this.item ?: return
        if (EmojiOverviewSwitch.isEnabled()) {
            item.setEmojiOverview(
                EmojiReactionHelper.buildReactionState(
                    item.emojiList(),
                    item.emojiShowCnt,
                    item.bbItemId().toString(),
                    false,
                    "",
                    item.commentOverview()
                )
            )
        }
        emojiBarWidget?.bind(item, itemSubscribed, false, "")
    }

    final override fun onCreateItemView(parent: ViewGroup?): View {
        val layoutId = getLayoutId()
        if (FeatureToggles3.usePreInflate()) {
            val cache = BulletinViewPool.cache
            val queue = cache[layoutId]
            if (queue != null) {
                val view = queue.poll()
                if (view != null) {
                    val viewContext = view.context
                    if (viewContext is MutableContextWrapper) {
                        viewContext.setBaseContext(parent?.context)
                    }
                    ViewUtils.setLayoutParams(view, ViewGroup.LayoutParams(-1, -2))
                    val pooled = cache[layoutId]
                    var target = 0
                    if (BulletinPerfSwitch.isEnabled()) {
                        if (!(FeatureToggles3.preInflateDisabled.value as Boolean)) {
                            target = 5
                        }
                    }
                    // Refill the pool in the background once it drops below half of the target size.
                    if (pooled != null && layoutId == BulletinViewPool.pooledLayoutId && target > 0 && pooled.size < target / 2) {
                        val inflateCount = target - pooled.size
                        if (FeatureToggles3.usePreInflate()) {
                            val inflater = BulletinViewPool.inflater
                            if (inflater != null) {
                                val executor = BulletinViewPool.executor
                                executor?.execute(ARunnableS2S0102000_15_I1(layoutId, inflateCount, inflater, 3))
                            }
                        }
                    }
                    return view
                }
            }
        }
        return super.onCreateItemView(parent)
    }

    override fun onDestroy() {
        super.onDestroy()
        val widget = badgeWidget
        if (widget != null) {
            widget.topLeftBadge?.release()
            widget.topRightBadge?.release()
            widget.bottomLeftBadge?.release()
            widget.bottomRightBadge?.release()
            widget.topLeftBadge = null
            widget.topRightBadge = null
            widget.bottomLeftBadge = null
            widget.bottomRightBadge = null
        }
        emojiBarWidget?.release()
    }

    final override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewListenerUtils.addLayoutListener(itemView, AwS549S0100000_15_I1(this, 303))
        if (BulletinPerfSwitch.isEnabled()) {
            val enableDelayedSubscribe = FeatureToggles3.getConfig().enableDelayedSubscribe
            if (enableDelayedSubscribe == null || enableDelayedSubscribe != 1) {
                subscribeProfile()
            }
        } else {
            subscribeProfile()
        }
        if (BulletinPerfSwitch.isEnabled()) {
            val enableWidgetPreInit = FeatureToggles3.getConfig().enableWidgetPreInit
            if (enableWidgetPreInit != null && enableWidgetPreInit == 1) {
                preInitWidgets()
            }
        }
        if (FeatureToggles3.useNewLayout()) {
            val widthPixels = itemView.resources.displayMetrics.widthPixels
            if (isCreator()) {
                setContentMarginStart((widthPixels * 0.25f).toInt())
            } else {
                val view = itemView.findViewById<View>(R.id.d7g)
                if (view != null) {
                    val params = view.layoutParams
                    if (params is ViewGroup.MarginLayoutParams) {
                        params.marginEnd = (widthPixels * 0.15f).toInt()
                        ViewUtils.setLayoutParams(view, params)
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val item = this.item ?: return
        val holder = vmHolder()
        var scrollVm: BulletinListScrollToViewModel? = null
        if (holder != null) {
            scrollVm = holder.scrollToVm.value as BulletinListScrollToViewModel?
        }
        if (scrollVm == null) {
            scrollVm = scrollToVmLazy.value
        }
        var text: String? = null
        if (item is BulletinTextItem) {
            text = item.text
        }
        BulletinLogger.info(
            "unreadHasExpose: id " + item.bbItemId() + "\uff0c contentType: " + item.contentType() +
                    ", text: " + text
        )
        if (!scrollVm.flowFinished) {
            var newlyExposed = true
            val exposedId = item.bbItemId()
            if (exposedId != null) {
                val exposedIds: MutableSet<Long>
                if (scrollVm.lookupMode < 0) {
                    exposedIds = scrollVm.exposedIdsLazy.value as MutableSet<Long>
                } else {
                    var ids = scrollVm.exposedIds
                    if (ids == null) {
                        ids = Collections.newSetFromMap(ConcurrentHashMap<Long, Boolean>())
                        scrollVm.exposedIds = ids
                    }
                    exposedIds = ids!!
                }
                newlyExposed = exposedIds.add(exposedId)
            }
            if (newlyExposed) {
                if (item.isTargetItem()) {
                    BulletinLogger.info("setFlow: target has been show")
                    scrollVm.unreadFlow.value = UnreadInfo(false, 0)
                    scrollVm.flowFinished = true
                } else {
                    val remaining = scrollVm.hiddenUnreadCount - 1
                    scrollVm.hiddenUnreadCount = remaining
                    if (remaining > 0) {
                        scrollVm.unreadFlow.value =
                            UnreadInfo(scrollVm.channelStatus == BulletinChannelType.SUBSCRIBED, remaining)
                    } else {
                        scrollVm.unreadFlow.value = UnreadInfo(false, 0)
                    }
                }
            }
        }
        if (item.hasEasterEgg) {
            val players = BulletinEasterEggStore.players
            val player = (players as Map<*, *>)[item.bbItemId()] as BulletinEasterEggPlayer?
            if (player != null && player.isReady()) {
                player.trigger.fire()
            }
        }
        val widget = badgeWidget
        if (widget != null) {
            widget.topLeftBadge?.resume()
            widget.topRightBadge?.resume()
            widget.bottomLeftBadge?.resume()
            widget.bottomRightBadge?.resume()
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        if (this.item != null) {
            val widget = badgeWidget
            if (widget != null) {
                widget.topLeftBadge?.pause()
                widget.topRightBadge?.pause()
                widget.bottomLeftBadge?.pause()
                widget.bottomRightBadge?.pause()
            }
        }
    }

    open fun emojiTrackParams(): Map<String, String> {
        return emptyMap()
    }

    // Only the hash of the requested ability name is compared.
    final override fun provideAbility(abilityKey: String?): Ability? {
        if (abilityKey.hashCode() != 853179040) {
            return null
        }
        return this
    }

    fun commentListVm(): BulletinCommentListViewModel {
        val holder = vmHolder()
        if (holder != null) {
            val value = holder.commentListVm.value as BulletinCommentListViewModel?
            if (value != null) {
                return value
            }
        }
        return commentListVmLazy.value
    }

    fun commonAbility(): BulletinCommonAbility? {
        val holder = vmHolder()
        if (holder != null) {
            val value = holder.commonAbility.value as BulletinCommonAbility?
            if (value != null) {
                return value
            }
        }
        return findCommonAbility()
    }

    fun easterEggAbility(): BulletinEasterEggAbility? {
        val holder = vmHolder()
        if (holder != null) {
            val value = holder.easterEggAbility.value as BulletinEasterEggAbility?
            if (value != null) {
                return value
            }
        }
        if (abilityLookupMode < 0) {
            return easterEggAbilityLazy!!.value as BulletinEasterEggAbility?
        }
        val cached = cachedEasterEggAbility
        if (cached != null) {
            return cached
        }
        val scope = CellScopeResolver.resolve(this)
        var ability: BulletinEasterEggAbility? = null
        if (scope != null) {
            ability = AbilityLocator.find(scope, BulletinEasterEggAbility::class.java, null)
        }
        cachedEasterEggAbility = ability
        return ability
    }

    fun emojiAnimationAbility(): BulletinEmojiAnimationAbility? {
        val holder = vmHolder()
        if (holder != null) {
            val value = holder.emojiAnimationAbility.value as BulletinEmojiAnimationAbility?
            if (value != null) {
                return value
            }
        }
        if (abilityLookupMode < 0) {
            return emojiAnimationAbilityLazy!!.value as BulletinEmojiAnimationAbility?
        }
        val cached = cachedEmojiAnimationAbility
        if (cached != null) {
            return cached
        }
        val scope = CellScopeResolver.resolve(this)
        var ability: BulletinEmojiAnimationAbility? = null
        if (scope != null) {
            ability = AbilityLocator.find(scope, BulletinEmojiAnimationAbility::class.java, null)
        }
        cachedEmojiAnimationAbility = ability
        return ability
    }

    override fun unBind() {
        super.unBind()
        emojiBarWidget?.release()
    }

    fun interactionAbility(): BulletinInteractionAbility? {
        val holder = vmHolder()
        if (holder != null) {
            val value = holder.interactionAbility.value as BulletinInteractionAbility?
            if (value != null) {
                return value
            }
        }
        if (abilityLookupMode < 0) {
            return interactionAbilityLazy!!.value as BulletinInteractionAbility?
        }
        val cached = cachedInteractionAbility
        if (cached != null) {
            return cached
        }
        val scope = CellScopeResolver.resolve(this)
        var ability: BulletinInteractionAbility? = null
        if (scope != null) {
            ability = AbilityLocator.find(scope, BulletinInteractionAbility::class.java, null)
        }
        cachedInteractionAbility = ability
        return ability
    }

    fun listVm(): BulletinListViewModel {
        val holder = vmHolder()
        if (holder != null) {
            val value = holder.listVm.value as BulletinListViewModel?
            if (value != null) {
                return value
            }
        }
        return listVmLazy.value
    }

    companion object {
        @JvmStatic
        fun createListViewModel(cell: BulletinBaseCell<*>): BulletinListViewModel {
            val container = cell.abilityContainer()
            var listStateAbility: BulletinListStateAbility? = null
            val listAbility: BulletinListAbility?
            if (container != null) {
                listAbility = container.getAbility(BulletinListAbility::class.java) as BulletinListAbility?
                ScopeChecker.verifyAbility(listAbility, BulletinListAbility::class.java)
            } else {
                listAbility = null
            }
            val stateContainer = cell.abilityContainer()
            if (stateContainer != null) {
                listStateAbility = stateContainer.getAbility(BulletinListStateAbility::class.java) as BulletinListStateAbility?
                ScopeChecker.verifyAbility(listStateAbility, BulletinListStateAbility::class.java)
            }
            return BulletinListViewModel(listAbility, listStateAbility)
        }

        @JvmStatic
        fun createPublishViewModel(cell: BulletinBaseCell<*>): BulletinPublishViewModel {
            val container = cell.abilityContainer()
            val ability: BulletinListUpdateAbility?
            if (container != null) {
                ability = container.getAbility(BulletinListUpdateAbility::class.java) as BulletinListUpdateAbility?
                ScopeChecker.verifyAbility(ability, BulletinListUpdateAbility::class.java)
            } else {
                ability = null
            }
            return BulletinPublishViewModel(ability)
        }
    }
}
