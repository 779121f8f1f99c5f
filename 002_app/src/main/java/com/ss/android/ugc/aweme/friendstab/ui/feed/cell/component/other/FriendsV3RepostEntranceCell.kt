package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.other

import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AbilityLoadListener
import app.ui.ActivityScope
import app.ui.AvatarLoadOptions2
import app.ui.AvatarLoaderBuilder
import app.ui.CellConfig
import app.ui.ContainerUtils
import app.ui.DefaultScope
import app.ui.DefaultViewModelFactory
import app.ui.DimensionUtils
import app.ui.Disposable3
import app.ui.DpConverter
import app.ui.FeedCellAbility
import app.ui.FeedCellAuxAbility
import app.ui.FeedItem14
import app.ui.FragmentScope
import app.ui.IoScheduler
import app.ui.MobLogUtil
import app.ui.ModelConverter
import app.ui.OwnerScope
import app.ui.ProtocolRegistry
import app.ui.RedDotUserMeta
import app.ui.RepostEntranceItem
import app.ui.RtlUtils2
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.ViewUtils
import app.ui.click.ClickDispatcher2
import Y.CallbackDispatcher7
import app.lambda.ObjectLambda91
import app.lambda.ObjectLambda161
import app.scope.FragmentScopes

import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.friends.model.MutualStruct
import com.ss.android.ugc.aweme.friends.model.MutualUser
import com.ss.android.ugc.aweme.friendstab.model.RepostUserNewContent
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.vh.FriendsV3BaseSimpleCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PageViewModel
import com.ss.android.ugc.aweme.repostfeed.model.RepostNewContentMeta
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

class FriendsV3RepostEntranceCell : FriendsV3BaseSimpleCell<RepostEntranceItem>(), FriendsV3ViewStateProtocol, ScopedCell, CommonCellAbility, AbilityHost2, ScopeProvider {

    var viewModelStore: ViewModelStore? = null
    var repostDisposable: Disposable3? = null
    var bottomSlideIndicatorAbility: BottomSlideIndicatorAbility? = null
    var photoModeAbility: IPhotoModeAbility? = null
    var photoSlidesAbility: IPhotoSlidesAbility? = null
    var photoSlidesEventDispatchAbility: IPhotoSlidesEventDispatchAbility? = null
    var slideIndicatorAbility: ISlideIndicatorAbility? = null
    var commercePhotoSlideAbility: ICommercePhotoSlideAbility? = null
    var carouselTranslationAbility: ICarouselComponentTranslationAbility? = null
    var videoCellAbility: IVideoCellAbility? = null
    var pauseTimeAbility: PauseTimeAbility? = null
    var feedBarSearchAbility: FeedBarSearchAbility? = null
    var feedCellAbility: FeedCellAbility? = null
    var feedCellAuxAbility: FeedCellAuxAbility? = null
    var rootCellCommonAbility: RootCellCommonAbility? = null
    var fcpMetaTagAbility: FcpMetaTagAbility? = null
    var interactAreaMobCommonAbility: InteractAreaMobCommonAbility? = null
    var interactAreaSizeMobAbility: InteractAreaSizeMobAbility? = null
    var abilityLoadListeners: List<AbilityLoadListener>? = null
    val initMode: Int = CellConfig.initMode
    val optionalLazy = if (initMode < 0) lazy(AFwS149S0000000_26_I1.`get$arr$`(260)) else null
    val viewModelStoreOwnerLazy = lazy(AwS529S0100000_26_I1(this, 495))
    val primaryLazy = lazy(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 486))
    val repostCountView = lazy(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 488))
    var mutualItems: List<RedDotUserMeta> = emptyList()
    val pageViewModelLazy: AssemVMLazy<FriendsV3PageViewModel>

    private val pageVM: FriendsV3PageViewModel
        get() = pageViewModelLazy.value

    init {
        val scope: Any = DefaultScope
        val vmClass = FriendsV3PageViewModel::class
        val keyFactory = AwS529S0100000_26_I1(vmClass, 497)
        val argumentsFactory = AFwS196S0000000_26_I1.`get$arr$`(170)
        // The view-model lazy is wired up according to the scope it lives in.
        val vmLazy: AssemVMLazy<FriendsV3PageViewModel>
        if (scope == FragmentScope) {
            vmLazy = AssemVMLazy(AwS529S0100000_26_I1(vmClass, 487), keyFactory, AFwS149S0000000_26_I1.`get$arr$`(259),
                AwS529S0100000_26_I1(this, 489), AwS529S0100000_26_I1(this, 491),
                ObjectLambda91(this, 88), argumentsFactory, AwS529S0100000_26_I1(this, 493), null,
                AwS529S0100000_26_I1(this, 494))
        } else if (scope is OwnerScope) {
            val ownerFactory = AwS529S0100000_26_I1(this, 490)
            val vmArguments = ObjectLambda91(this, 87)
            val vmKey = AwS529S0100000_26_I1(vmClass, 492)
            val ownerLazy = lazy(ObjectLambda161(scope, ownerFactory, 0))
            val storeOwner = ObjectLambda91(ownerLazy, 89)
            val storeProducer = ObjectLambda91(ownerLazy, 90)
            val lifecycleOwner = ObjectLambda91(ownerLazy, 91)
            val savedStateOwner = ObjectLambda91(ownerLazy, 92)
            val hostProducer = ObjectLambda91(ownerLazy, 93)
            vmLazy = AssemVMLazy(vmKey, keyFactory, DefaultViewModelFactory(), storeOwner, storeProducer, vmArguments,
                argumentsFactory, lifecycleOwner, savedStateOwner, hostProducer)
        } else if (scope == DefaultScope) {
            vmLazy = AssemVMLazy(AwS529S0100000_26_I1(vmClass, 496), keyFactory, AFwS149S0000000_26_I1.`get$arr$`(261),
                AwS529S0100000_26_I1(this, 498), AwS529S0100000_26_I1(this, 499),
                ObjectLambda91(this, 94), argumentsFactory, AwS529S0100000_26_I1(this, 500), null,
                AwS529S0100000_26_I1(this, 501))
        } else {
            if (scope != ActivityScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            vmLazy = AssemVMLazy(AwS529S0100000_26_I1(vmClass, 502), keyFactory, AFwS149S0000000_26_I1.`get$arr$`(262),
                AwS529S0100000_26_I1(this, 503), AwS529S0100000_26_I1(this, 504),
                AwS529S0100000_26_I1(this, 505), argumentsFactory, null, null,
                AwS529S0100000_26_I1(this, 485))
        }
        this.pageViewModelLazy = vmLazy
    }

    override fun getCellName(): String {
        return "cell_repost_entrance"
    }

    override fun getScopeProvider(): AbilityHost {
        return FragmentScopes.of(this)
    }

    override fun getCellItem(): FeedItem14? {
        return getItem()
    }

    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = viewModelStoreOwnerLazy.value as ViewModelStoreOwner

    override fun getCellScope(): ScopedCell {
        return this
    }

    fun getRepostCount(): Int {
        val item = getItem()
        if (item != null) {
            val redDotState = item.redDotState
            if (redDotState != null) {
                val response = redDotState.response
                if (response != null) {
                    return response.getRedDotCount()
                }
            }
        }
        return 0
    }

    override fun onBindItemView(repostEntranceItem: RepostEntranceItem) {
        super.onBindItemView(repostEntranceItem)
        val avatarList = repostEntranceItem.redDotState.response.getAvatarList()
        val items: List<RedDotUserMeta>
        if (avatarList == null) {
            items = emptyList()
        } else {
            val metaList = repostEntranceItem.redDotState.response.getMetaList() ?: emptyList()
            val metaById = metaList.associateBy { it.itemId }
            val contents = avatarList.asSequence()
                .filter(AFwS196S0000000_26_I1.`get$arr$`(567) as (RepostUserNewContent) -> Boolean)
                .map(AFwS196S0000000_26_I1.`get$arr$`(568) as (RepostUserNewContent) -> UserNewContent)
                .take(3)
                .toList()
            val result = ArrayList<RedDotUserMeta>()
            for (content in contents) {
                val user = content.getUser()
                if (user != null) {
                    val metadata = metaById[content.getItemId()]
                    if (metadata != null) {
                        result.add(RedDotUserMeta(user, RepostNewContentMeta(metadata.itemId ?: "", metadata.shareRecallReason)))
                    }
                }
            }
            items = result
        }
        mutualItems = items

        if (getRepostCount() >= 1) {
            val countView = repostCountView.value as TextView
            val countText = context?.resources?.getQuantityString(2131755493, getRepostCount(), getRepostCount())
            countView.setText(countText)
        }

        val users = mutualItems.map { it.user }

        val context = itemView.context
        var disposable = repostDisposable
        if (disposable != null && !disposable.isDisposed()) {
            disposable = repostDisposable
            if (disposable != null) {
                disposable.dispose()
            }
        }

        val size = users.size
        val mutualUsers = users.map { user -> MutualUser("", user.nickname, null, user.avatarThumb, user.uid, null) }
        val mutualStruct = MutualStruct(0, size, mutualUsers, 0)
        repostDisposable = AvatarLoaderBuilder(context, ModelConverter.convert(mutualStruct),
            AvatarLoadOptions2(DimensionUtils.toIntPx(DpConverter.dpToPx(22)), DimensionUtils.toIntPx(DpConverter.dpToPx(2)),
                null, 0, 3, 0.0f, 0.0f, 0, 0, RtlUtils2.isRtl(), null, true, false, false, null, 235452))
            .load().observeOn(IoScheduler.get()).subscribe(CallbackDispatcher7(this, 54)) as Disposable3
    }

    override fun onFocusChanged(view: View, shown: Boolean) {
        if (shown) {
            reportRepostButtonEvent(true)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ProtocolRegistry.register(ContainerUtils.getContainer(this), FriendsV3ViewStateProtocol::class.java,
            arrayOf<FriendsV3ViewStateProtocol>(this).toList())
        ViewUtils.bindClickListener(ClickDispatcher2(this, 22, 42), itemView)
    }

    override fun bindAbility(ability: Any?, clazz: Class<*>) {
        if (clazz == BottomSlideIndicatorAbility::class.java) {
            bottomSlideIndicatorAbility = ability as BottomSlideIndicatorAbility?
        } else if (clazz == IPhotoModeAbility::class.java) {
            photoModeAbility = ability as IPhotoModeAbility?
        } else if (clazz == IPhotoSlidesAbility::class.java) {
            photoSlidesAbility = ability as IPhotoSlidesAbility?
        } else if (clazz == IPhotoSlidesEventDispatchAbility::class.java) {
            photoSlidesEventDispatchAbility = ability as IPhotoSlidesEventDispatchAbility?
        } else if (clazz == ISlideIndicatorAbility::class.java) {
            slideIndicatorAbility = ability as ISlideIndicatorAbility?
        } else if (clazz == ICommercePhotoSlideAbility::class.java) {
            commercePhotoSlideAbility = ability as ICommercePhotoSlideAbility?
        } else if (clazz == ICarouselComponentTranslationAbility::class.java) {
            carouselTranslationAbility = ability as ICarouselComponentTranslationAbility?
        } else if (clazz == IVideoCellAbility::class.java) {
            videoCellAbility = ability as IVideoCellAbility?
        } else if (clazz == PauseTimeAbility::class.java) {
            pauseTimeAbility = ability as PauseTimeAbility?
        } else if (clazz == FeedBarSearchAbility::class.java) {
            feedBarSearchAbility = ability as FeedBarSearchAbility?
            ScopeChecker.notifyAbilityLoaded(this, abilityLoadListeners, ability, clazz)
        } else if (clazz == FeedCellAbility::class.java) {
            feedCellAbility = ability as FeedCellAbility?
        } else if (clazz == FeedCellAuxAbility::class.java) {
            feedCellAuxAbility = ability as FeedCellAuxAbility?
        } else if (clazz == RootCellCommonAbility::class.java) {
            rootCellCommonAbility = ability as RootCellCommonAbility?
        } else if (clazz == FcpMetaTagAbility::class.java) {
            fcpMetaTagAbility = ability as FcpMetaTagAbility?
        } else if (clazz == InteractAreaMobCommonAbility::class.java) {
            interactAreaMobCommonAbility = ability as InteractAreaMobCommonAbility?
        } else if (clazz == InteractAreaSizeMobAbility::class.java) {
            interactAreaSizeMobAbility = ability as InteractAreaSizeMobAbility?
        }

        AbilityBinder.bind(this, ability, clazz)
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    fun reportRepostButtonEvent(shown: Boolean) {
        val str = if (shown) "ttsocial_friend_tab_view_repost_btn_show" else "ttsocial_friend_tab_view_repost_btn_click"
        val map = buildMap<String, Any> {
            put("friends_tab_version", "v3.0")
            put("enter_from", "homepage_friends")
            put("repost_cnt", getRepostCount())
        }
        MobLogUtil.onEvent(str, map)
    }

    override fun getAbility(clazz: Class<*>): Any? {
        return if (clazz == BottomSlideIndicatorAbility::class.java) {
            bottomSlideIndicatorAbility
        } else if (clazz == IPhotoModeAbility::class.java) {
            photoModeAbility
        } else if (clazz == IPhotoSlidesAbility::class.java) {
            photoSlidesAbility
        } else if (clazz == IPhotoSlidesEventDispatchAbility::class.java) {
            photoSlidesEventDispatchAbility
        } else if (clazz == ISlideIndicatorAbility::class.java) {
            slideIndicatorAbility
        } else if (clazz == ICommercePhotoSlideAbility::class.java) {
            commercePhotoSlideAbility
        } else if (clazz == ICarouselComponentTranslationAbility::class.java) {
            carouselTranslationAbility
        } else if (clazz == IVideoCellAbility::class.java) {
            videoCellAbility
        } else if (clazz == PauseTimeAbility::class.java) {
            pauseTimeAbility
        } else if (clazz == FeedBarSearchAbility::class.java) {
            feedBarSearchAbility
        } else if (clazz == FeedCellAbility::class.java) {
            feedCellAbility
        } else if (clazz == FeedCellAuxAbility::class.java) {
            feedCellAuxAbility
        } else if (clazz == RootCellCommonAbility::class.java) {
            rootCellCommonAbility
        } else if (clazz == FcpMetaTagAbility::class.java) {
            fcpMetaTagAbility
        } else if (clazz == InteractAreaMobCommonAbility::class.java) {
            interactAreaMobCommonAbility
        } else if (clazz == InteractAreaSizeMobAbility::class.java) {
            interactAreaSizeMobAbility
        } else {
            null
        }
    }

    override fun getLayoutId(): Int {
        return online.lihon.tiktok.R.layout.cdq
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(VideoCellScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(VideoCellScope::class.java)
        return list
    }

    override fun getItemViews(): List<View> {
        return listOf(itemView)
    }

    override fun onDestroy() {
        super.onDestroy()
        val disposable = repostDisposable
        if (disposable != null && !disposable.isDisposed()) {
            val disposable2 = repostDisposable
            if (disposable2 != null) {
                disposable2.dispose()
            }
        }

        ProtocolRegistry.unregister(ContainerUtils.getContainer(this), FriendsV3ViewStateProtocol::class.java, this)
    }

    override fun registerAbilityLoadListener(abilityLoadListener: AbilityLoadListener) {
        if (abilityLoadListeners == null) {
            abilityLoadListeners = ArrayList<AbilityLoadListener>()
        }

        (abilityLoadListeners as ArrayList<AbilityLoadListener>).add(abilityLoadListener)
    }

    override fun unbindAbility(ability: Any?, clazz: Class<*>) {
        if (clazz == BottomSlideIndicatorAbility::class.java) {
            bottomSlideIndicatorAbility = null
        } else if (clazz == IPhotoModeAbility::class.java) {
            photoModeAbility = null
        } else if (clazz == IPhotoSlidesAbility::class.java) {
            photoSlidesAbility = null
        } else if (clazz == IPhotoSlidesEventDispatchAbility::class.java) {
            photoSlidesEventDispatchAbility = null
        } else if (clazz == ISlideIndicatorAbility::class.java) {
            slideIndicatorAbility = null
        } else if (clazz == ICommercePhotoSlideAbility::class.java) {
            commercePhotoSlideAbility = null
        } else if (clazz == ICarouselComponentTranslationAbility::class.java) {
            carouselTranslationAbility = null
        } else if (clazz == IVideoCellAbility::class.java) {
            videoCellAbility = null
        } else if (clazz == PauseTimeAbility::class.java) {
            pauseTimeAbility = null
        } else if (clazz == FeedBarSearchAbility::class.java) {
            feedBarSearchAbility = null
        } else if (clazz == FeedCellAbility::class.java) {
            feedCellAbility = null
        } else if (clazz == FeedCellAuxAbility::class.java) {
            feedCellAuxAbility = null
        } else if (clazz == RootCellCommonAbility::class.java) {
            rootCellCommonAbility = null
        } else if (clazz == FcpMetaTagAbility::class.java) {
            fcpMetaTagAbility = null
        } else if (clazz == InteractAreaMobCommonAbility::class.java) {
            interactAreaMobCommonAbility = null
        } else if (clazz == InteractAreaSizeMobAbility::class.java) {
            interactAreaSizeMobAbility = null
        }

        AbilityBinder.unbind(this, ability, clazz)
    }

    override fun unregisterAbilityLoadListener(abilityLoadListener: AbilityLoadListener) {
        val list = abilityLoadListeners
        if (list == null) {
            return
        }
        (list as ArrayList<AbilityLoadListener>).remove(abilityLoadListener)
    }

}
