package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.recuser

import app.AbilityBinder
import app.AbilityContainer
import app.AbilityHost
import app.AbilityLoadListener
import app.AbilityLocator
import app.AccountProxy
import app.CardAbility
import app.CellItemAbility
import app.ui.ContainerUtils
import app.FeatureFlags
import app.ui.FriendsV3Switches
import app.LazyFactory
import app.LazyMode
import app.LazyValue
import app.ListItem
import app.ui.ListUtils
import app.ui.ProtocolRegistry
import app.ui.RecUserCardListener
import app.ui.RecUserCardTimestamp
import app.RecUserCardView
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.UserService

import listeners.SeeAllStyleListener

import android.view.View

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.keva.Keva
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
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.vh.FriendsV3BaseSimpleCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

import online.lihon.tiktok.R

import scopes.FragmentScopes

import java.util.ArrayList
import java.util.Collections

import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS376S0200000_11_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

class FriendsV3HorizontalRecUserCardCell : FriendsV3BaseSimpleCell(), FriendsV3ViewStateProtocol, ScopedCell, CommonCellAbility, AbilityContainer, ScopeProvider {

    // A negative value resolves the feed list ability lazily instead of caching the lookup
    @JvmField
    val buildConfig: Int = FeatureFlags.abilityLookupMode

    @JvmField
    val lazyFeedListHolder: LazyValue? = if (buildConfig < 0) {
        LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(267))
    } else {
        null
    }

    @JvmField
    val viewModelStoreOwnerLazy: LazyValue = LazyFactory.create(AwS529S0100000_26_I1(this, 529))

    @JvmField
    val feedListAbilityLazy: LazyValue? = if (buildConfig < 0) {
        LazyFactory.create(AwS529S0100000_26_I1(this, 527))
    } else {
        null
    }

    @JvmField
    val recUserHelperLazy: LazyValue = LazyFactory.createWithMode(LazyMode.NONE, AwS529S0100000_26_I1(this, 526))

    @JvmField
    val lazyViewModelHolder: LazyValue = LazyFactory.createWithMode(LazyMode.NONE, AwS529S0100000_26_I1(this, 528))

    @JvmField
    var feedListAbility: FriendsV3FeedListAbility? = null
    @JvmField
    var viewModelStore: ViewModelStore? = null
    @JvmField
    var bottomSlideIndicatorAbility: BottomSlideIndicatorAbility? = null
    @JvmField
    var photoModeAbility: IPhotoModeAbility? = null
    @JvmField
    var photoSlidesAbility: IPhotoSlidesAbility? = null
    @JvmField
    var photoSlidesEventDispatchAbility: IPhotoSlidesEventDispatchAbility? = null
    @JvmField
    var slideIndicatorAbility: ISlideIndicatorAbility? = null
    @JvmField
    var commercePhotoSlideAbility: ICommercePhotoSlideAbility? = null
    @JvmField
    var carouselTranslationAbility: ICarouselComponentTranslationAbility? = null
    @JvmField
    var videoCellAbility: IVideoCellAbility? = null
    @JvmField
    var pauseTimeAbility: PauseTimeAbility? = null
    @JvmField
    var feedBarSearchAbility: FeedBarSearchAbility? = null
    @JvmField
    var cardAbility: CardAbility? = null
    @JvmField
    var cellItemAbility: CellItemAbility? = null
    @JvmField
    var rootCellCommonAbility: RootCellCommonAbility? = null
    @JvmField
    var fcpMetaTagAbility: FcpMetaTagAbility? = null
    @JvmField
    var interactAreaMobAbility: InteractAreaMobCommonAbility? = null
    @JvmField
    var interactAreaSizeMobAbility: InteractAreaSizeMobAbility? = null
    @JvmField
    var abilityLoadListeners: MutableList<AbilityLoadListener>? = null

    override val cellId: String
        get() = "cell_recommend_users"

    override val cellScope: AbilityHost
        get() = FragmentScopes.scopeOf(this)

    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = viewModelStoreOwnerLazy.value as ViewModelStoreOwner

    override fun getAbilityHost(): ScopedCell {
        return this
    }

    fun getRecUserHelper(): RecUserCardView? {
        return recUserHelperLazy.value as RecUserCardView?
    }

    fun getFeedListAbility(): FriendsV3FeedListAbility? {
        if (buildConfig < 0) {
            return feedListAbilityLazy?.value as FriendsV3FeedListAbility?
        }

        var ability = feedListAbility
        if (ability == null) {
            ability = AbilityLocator.find(ContainerUtils.getOwner(this), FriendsV3FeedListAbility::class.java, null)
            feedListAbility = ability
        }
        return ability
    }

    override fun getLayoutId(): Int {
        return R.layout.cd2
    }

    override fun getParentScopes(): MutableList<Class<*>> {
        return ArrayList<Class<*>>().apply {
            add(VideoCellScope::class.java)
        }
    }

    override fun getScopes(): MutableList<Class<*>> {
        return ArrayList<Class<*>>().apply {
            add(VideoCellScope::class.java)
        }
    }

    override fun getViews(): List<View?> {
        return Collections.singletonList(getRecUserHelper())
    }

    override fun onBindItemView(u: ListItem, bindFrom: MutableList<out Any?>?) {
        super.onBindItemView(u, bindFrom)
        resetIfNeeded()
    }

    override fun onDestroy() {
        ProtocolRegistry.unregister(ContainerUtils.getOwner(this), FriendsV3ViewStateProtocol::class.java, this)
        super.onDestroy()
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ProtocolRegistry.register(
            ContainerUtils.getOwner(this),
            FriendsV3ViewStateProtocol::class.java,
            ListUtils.asListImmutable(arrayOf<FriendsV3ViewStateProtocol>(this))
        )
        ((AccountProxy.getUserServiceInstance() as UserService).getCurUser() as User?)?.let { curUser ->
            getRecUserHelper()?.setup(null, getCurrentFragment(), AwS376S0200000_11_I1(this, curUser, 1))
            getRecUserHelper()?.setListener(RecUserCardListener(this))
            getRecUserHelper()!!.setSeeAllStyle(SeeAllStyleListener(this, curUser, 0))
        }
        resetIfNeeded()
    }

    // Records when the card was last shown to the current user
    override fun onItemShown(view: View?, isVisible: Boolean) {
        if (isVisible) {
            AccountProxy.ensureInit()
            val key = "last_show_time_" + AccountProxy.instance.getAccountUserService().getCurUser().getUid()
            val currentTimeMillis = System.currentTimeMillis()
            RecUserCardTimestamp.showTimeCache.put(key, currentTimeMillis)
            (RecUserCardTimestamp.kevaLazy.value as Keva).storeLong(key, currentTimeMillis)
        }
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
        if (abilityLoadListeners == null) {
            abilityLoadListeners = ArrayList()
        }
        abilityLoadListeners?.add(listener)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
        abilityLoadListeners?.remove(listener)
    }

    override fun bindAbility(ability: Any, clazz: Class<*>) {
        when {
            clazz == BottomSlideIndicatorAbility::class.java -> {
                bottomSlideIndicatorAbility = ability as BottomSlideIndicatorAbility
            }

            clazz == IPhotoModeAbility::class.java -> {
                photoModeAbility = ability as IPhotoModeAbility
            }

            clazz == IPhotoSlidesAbility::class.java -> {
                photoSlidesAbility = ability as IPhotoSlidesAbility
            }

            clazz == IPhotoSlidesEventDispatchAbility::class.java -> {
                photoSlidesEventDispatchAbility = ability as IPhotoSlidesEventDispatchAbility
            }

            clazz == ISlideIndicatorAbility::class.java -> {
                slideIndicatorAbility = ability as ISlideIndicatorAbility
            }

            clazz == ICommercePhotoSlideAbility::class.java -> {
                commercePhotoSlideAbility = ability as ICommercePhotoSlideAbility
            }

            clazz == ICarouselComponentTranslationAbility::class.java -> {
                carouselTranslationAbility = ability as ICarouselComponentTranslationAbility
            }

            clazz == IVideoCellAbility::class.java -> {
                videoCellAbility = ability as IVideoCellAbility
            }

            clazz == PauseTimeAbility::class.java -> {
                pauseTimeAbility = ability as PauseTimeAbility
            }

            clazz == FeedBarSearchAbility::class.java -> {
                feedBarSearchAbility = ability as FeedBarSearchAbility
                ScopeChecker.notifyAbilityLoaded(this, abilityLoadListeners, ability, clazz)
            }

            clazz == CardAbility::class.java -> {
                cardAbility = ability as CardAbility
            }

            clazz == CellItemAbility::class.java -> {
                cellItemAbility = ability as CellItemAbility
            }

            clazz == RootCellCommonAbility::class.java -> {
                rootCellCommonAbility = ability as RootCellCommonAbility
            }

            clazz == FcpMetaTagAbility::class.java -> {
                fcpMetaTagAbility = ability as FcpMetaTagAbility
            }

            clazz == InteractAreaMobCommonAbility::class.java -> {
                interactAreaMobAbility = ability as InteractAreaMobCommonAbility
            }

            clazz == InteractAreaSizeMobAbility::class.java -> {
                interactAreaSizeMobAbility = ability as InteractAreaSizeMobAbility
            }

        }
        AbilityBinder.bindAbility(
            this, ability, clazz
        )
    }

    override fun checkParentScope() {
        ScopeChecker.check(
            this,
            arrayOf<Class<*>>(VideoCellScope::class.java)
        )
    }

    override fun unbindAbility(ability: Any, clazz: Class<*>) {
        when {
            clazz == BottomSlideIndicatorAbility::class.java -> {
                bottomSlideIndicatorAbility = null
            }

            clazz == IPhotoModeAbility::class.java -> {
                photoModeAbility = null
            }

            clazz == IPhotoSlidesAbility::class.java -> {
                photoSlidesAbility = null
            }

            clazz == IPhotoSlidesEventDispatchAbility::class.java -> {
                photoSlidesEventDispatchAbility = null
            }

            clazz == ISlideIndicatorAbility::class.java -> {
                slideIndicatorAbility = null
            }

            clazz == ICommercePhotoSlideAbility::class.java -> {
                commercePhotoSlideAbility = null
            }

            clazz == ICarouselComponentTranslationAbility::class.java -> {
                carouselTranslationAbility = null
            }

            clazz == IVideoCellAbility::class.java -> {
                videoCellAbility = null
            }

            clazz == PauseTimeAbility::class.java -> {
                pauseTimeAbility = null
            }

            clazz == FeedBarSearchAbility::class.java -> {
                feedBarSearchAbility = null
            }

            clazz == CardAbility::class.java -> {
                cardAbility = null
            }

            clazz == CellItemAbility::class.java -> {
                cellItemAbility = null
            }

            clazz == RootCellCommonAbility::class.java -> {
                rootCellCommonAbility = null
            }

            clazz == FcpMetaTagAbility::class.java -> {
                fcpMetaTagAbility = null
            }

            clazz == InteractAreaMobCommonAbility::class.java -> {
                interactAreaMobAbility = null
            }

            clazz == InteractAreaSizeMobAbility::class.java -> {
                interactAreaSizeMobAbility = null
            }

        }
        AbilityBinder.unbindAbility(
            this, ability, clazz
        )
    }

    fun resetIfNeeded() {
        if (FriendsV3Switches.pendingReset) {
            getRecUserHelper()?.reset()
            getRecUserHelper()?.setShowing(false)
            FriendsV3Switches.pendingReset = false
        }
    }

    override fun getAbility(clazz: Class<*>): Any?{
        return when(clazz){
            BottomSlideIndicatorAbility::class.java-> bottomSlideIndicatorAbility
            IPhotoModeAbility::class.java-> photoModeAbility
            IPhotoSlidesAbility::class.java-> photoSlidesAbility
            IPhotoSlidesEventDispatchAbility::class.java-> photoSlidesEventDispatchAbility
            ISlideIndicatorAbility::class.java-> slideIndicatorAbility
            ICommercePhotoSlideAbility::class.java-> commercePhotoSlideAbility
            ICarouselComponentTranslationAbility::class.java-> carouselTranslationAbility
            IVideoCellAbility::class.java-> videoCellAbility
            PauseTimeAbility::class.java-> pauseTimeAbility
            FeedBarSearchAbility::class.java-> feedBarSearchAbility
            CardAbility::class.java-> cardAbility
            CellItemAbility::class.java-> cellItemAbility
            RootCellCommonAbility::class.java-> rootCellCommonAbility
            FcpMetaTagAbility::class.java-> fcpMetaTagAbility
            InteractAreaMobCommonAbility::class.java-> interactAreaMobAbility
            InteractAreaSizeMobAbility::class.java-> interactAreaSizeMobAbility
            else-> return null
        }
    }
}
