/*
 * Binds a friends-feed promo card from a FriendsV3StoryRevealPromoItem's Aweme and its
 * reveal-story promo card info. onItemViewCreated styles the image and its rounded container once.
 * onBindItemView then fills the avatar icon, a promo image, a stack of up to three friend avatars
 * with a count text, and click listeners on the avatar and action views. The cell also stores
 * ability objects in typed fields: bindAbility writes them, unbindAbility clears them, getAbility
 * reads them back, and abilityLoadListeners are told only when a FeedBarSearchAbility is bound.
 * The scope methods all name VideoCellScope.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.storyreveal

import ui.AbilityBinder
import app.ui.AbilityHost2
import ui.AbilityLoadListener
import app.ui.ActionButton2
import ui.AttrResolver
import app.ui.AvatarSize
import app.ui.AvatarStackView
import app.ui.AvatarStacking
import ui.CellAbility
import ui.CellItemAbility
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FriendsV3StoryRevealPromoItem
import ui.ImageLoader
import app.ui.ImageUrlList
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import ui.StoryRevealImageCallback
import app.ui.StringResolver2
import app.ui.ViewListenerUtils
import ui.ViewUtils

import android.graphics.Color
import android.view.View
import android.widget.ImageView

import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.service.IFriendsTabV3Service
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.vh.FriendsV3BaseSimpleCell
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

import kotlin.math.min

import online.lihon.tiktok.R

/**
 * Only the companion method and onBindItemView decide what the card shows; the other members only
 * hold ability objects and declare scopes.
 */
class FriendsV3StoryRevealPromoCell : FriendsV3BaseSimpleCell<FriendsV3StoryRevealPromoItem>(), AbilityHost2, ScopeProvider {

    companion object {
        /**
         * Loads the first photo-mode image of an Aweme into imageView, used when the bundled promo
         * image is unavailable; it is static so it needs no cell instance.
         */
        @JvmStatic
        fun loadFirstPhotoImage(aweme: Aweme, imageView: ImageView) {
            // Takes imageList[0].displayImageNoWatermark.urlList[0]; if any link is null, either
            // list is empty or the URL is an empty string, the method returns without touching the
            // view.
            val firstImage: String = aweme.photoModeImageInfo
                ?.imageList?.takeIf(List<PhotoModeImageUrlModel>::isNotEmpty)
                ?.getOrNull(0)
                ?.displayImageNoWatermark
                ?.urlList
                ?.getOrNull(0)
                ?.takeIf(String::isNotEmpty)
                ?: return
            // The request gets its target view before submit is called.
            val request = ImageLoader.loadUrl(firstImage)
            request.into(imageView)
            request.submit()
        }
    }

    override fun getLayoutId(): Int = R.layout.ce4

    override fun getCellName(): String = "cell_story_reveal_promo"

    /**
     * Each of these sixteen fields is written in bindAbility, set to null in unbindAbility and
     * returned by getAbility; a new ability type needs a branch in all three when blocks or it
     * will not be stored or found.
     */
    var bottomSlideIndicatorAbility: BottomSlideIndicatorAbility? = null
    var photoModeAbility: IPhotoModeAbility? = null
    var photoSlidesAbility: IPhotoSlidesAbility? = null
    var photoSlidesEventDispatchAbility: IPhotoSlidesEventDispatchAbility? = null
    var slideIndicatorAbility: ISlideIndicatorAbility? = null
    var commercePhotoSlideAbility: ICommercePhotoSlideAbility? = null
    var carouselComponentTranslationAbility: ICarouselComponentTranslationAbility? = null
    var videoCellAbility: IVideoCellAbility? = null
    var pauseTimeAbility: PauseTimeAbility? = null
    var feedBarSearchAbility: FeedBarSearchAbility? = null
    var cellAbility: CellAbility? = null
    var cellItemAbility: CellItemAbility? = null
    var rootCellCommonAbility: RootCellCommonAbility? = null
    var fcpMetaTagAbility: FcpMetaTagAbility? = null
    var interactAreaMobCommonAbility: InteractAreaMobCommonAbility? = null
    var interactAreaSizeMobAbility: InteractAreaSizeMobAbility? = null
    /**
     * Created lazily on the first registration, so it stays null for a cell that never registers a
     * listener.
     */
    var abilityLoadListeners: MutableList<AbilityLoadListener>? = null
    /**
     * Used as the most avatars the stack shows and as the cap on its total count.
     */
    val featureEnabledCache: Int = 3

    /**
     * Each step looks up its view by id and skips itself if that view is missing, so a layout
     * lacking one view still binds the rest.
     */
    override fun onBindItemView(item: FriendsV3StoryRevealPromoItem) {
        super.onBindItemView(item)

        // With no Aweme or no promo card info, only the base bind runs and the views keep whatever
        // the previous bind left in them.
        val aweme = item.aweme ?: return
        val promoCardInfo = aweme.revealStoryPromoCardInfo ?: return

        // Sets the avatar component's config to show no outer circle or badge, then rebinds it so
        // those settings take effect.
        itemView?.findViewById<AvatarComponentView>(R.id.j3p)?.let { avatarComponent ->
            avatarComponent.config.update {
                followStatus = 0
                showOuterCircle = false
                showBadgeIcon = false
            }
            avatarComponent.bindConfig(avatarComponent.config)
        }

        itemView?.context?.resources?.let { resources ->
            val iconRes = ViewUtils.getIdentifier(resources, "icon_bitmap_story_reveal", "raw", itemView?.context?.packageName)
            // A zero id means the name was not found, and the avatar keeps whatever image it had.
            if(iconRes != 0) {
                itemView?.findViewById<AvatarComponentView>(R.id.j3p)?.avatar?.loadImage(
                    iconRes
                )
            }
        }

        // The avatar view and the action view at R.id.j3r both route their clicks to onPromoClick.
        itemView?.findViewById<View>(R.id.j3p)?.let { avatarView ->
            ViewUtils.setClickListener({ onPromoClick() }, avatarView)
        }

        itemView?.findViewById<ImageView>(R.id.j3t)?.let { imageView ->
            val service = pluggableSpi(IFriendsTabV3Service::class.java)
            // The promo image is a file from the friends-tab service; a missing service, a null
            // file or a file not on disk all take the fallback below.
            val file = service?.getResourceFile("story_reveal/story_reveal_friends3_promotion.png")

            if (file != null && file.exists()) {
                val request = ImageLoader.loadFile(file)
                request.into(imageView)
                // The listener is attached before submit, and gets the cell, the Aweme and the
                // view.
                request.listener = StoryRevealImageCallback(this, aweme, imageView)
                request.submit()
            } else {
                // Falls back to the post's own first photo, which may also load nothing if the
                // Aweme has none.
                loadFirstPhotoImage(aweme, imageView)
            }
        }

        itemView?.findViewById<AvatarStackView>(R.id.j3q)?.let { avatarStack ->
            val textView = itemView?.findViewById<TuxTextView>(R.id.j3s) ?: return@let
            // Null entries are dropped first, so users.size counts only real users.
            val users = promoCardInfo.revealFriendUsers?.filterNotNull() ?: emptyList()
            // If the server gives no total, the number of listed users is used instead; for
            // example 2 users and a null total give 2.
            val totalCount = promoCardInfo.totalFriendCount ?: users.size

            // Stack settings are applied on every bind, before the avatars are set.
            avatarStack.setMaxImageNum(featureEnabledCache)
            avatarStack.setStacking(AvatarStacking.LAST_ON_TOP)
            avatarStack.setSize(AvatarSize.X_SMALL)

            // 0 and 8 are Android's VISIBLE and GONE values; with no users both the stack and its
            // count text are hidden.
            if (users.isNotEmpty()) {
                ViewUtils.setViewVisibility(avatarStack, 0)
                // Only the first three users are placed; a user without avatar URLs leaves its
                // index slot unset but still counts in users.size.
                users.take(featureEnabledCache).forEachIndexed { index, user ->
                    val avatarUrl = user.avatarThumb?.urlList
                        ?.takeIf(List<String>::isNotEmpty)
                        ?: return@forEachIndexed
                    avatarStack.setAvatar(
                        index,
                        ImageUrlList(avatarUrl),
                        "avatar_$index"
                    )
                }
                // The shown count is the smallest of list size, server total and 3: 5 users with a
                // total of 12 give 3, 2 users with a total of 12 give 2, and 4 users with a total
                // of 1 give 1.
                avatarStack.setTotalCount(min(users.size, min(totalCount, featureEnabledCache)))
                // The plural text uses the full server total, not the capped stack count, so 12
                // friends still read as 12.
                textView.text = StringResolver2.quantityString(2131755779, totalCount, totalCount.toString())
            } else {
                // Hides the text too, so no count appears without avatars.
                ViewUtils.setViewVisibility(avatarStack, 8)
                ViewUtils.setTextViewVisibility(textView, 8)
            }
        }

        itemView?.findViewById<ActionButton2>(R.id.j3r)?.configure {
        }
        // The same view is looked up again as a TuxTextView to set its text color from a theme
        // attribute.
        itemView?.findViewById<TuxTextView>(R.id.j3r)?.setTextColorRes(R.attr.a1b)

        itemView?.findViewById<View>(R.id.j3r)?.let { actionView ->
            ViewUtils.setClickListener({ onPromoClick() }, actionView)
        }
    }

    /**
     * 点击promo入口
     */
    private fun onPromoClick() {

    }

    /**
     * Both scope lists hold only VideoCellScope, and each call builds a new list.
     */
    override fun getScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(VideoCellScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(VideoCellScope::class.java)
    }

    /**
     * Checks this cell against VideoCellScope, the same class its scope methods return.
     */
    override fun checkParentScope() {
        ScopeChecker.checkScope(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    /**
     * Runs once when the view is made, so styling here is not repeated on each bind.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Lets the image view size itself to the loaded image's aspect ratio.
        itemView?.findViewById<ImageView>(R.id.j3t)?.apply {
            adjustViewBounds = true
        }
        itemView?.findViewById<RadiusLayout>(R.id.j3u)?.apply {
            // Corner radius of 10dp, converted to pixels for the device density.
            setRadius(DimenUtils.toPixelSize(DpConverter.dp(10)))
            // A 0.5dp border whose color comes from a theme attribute, with transparent used when
            // the attribute does not resolve.
            setBorder(AttrResolver.resolveColor(R.attr.a0p, context) ?: Color.TRANSPARENT, DimenUtils.toPixelSize(DpConverter.dp(0.5)), 0, 0)
        }
        ViewListenerUtils.bind(itemView) {
        }
    }

    /**
     * Stores the instance in the field for its class; an unknown class matches no branch but is
     * still passed to AbilityBinder.bind.
     */
    override fun <T : Any> bindAbility(instance: T?, classType: Class<T>) {
        when (classType) {
            BottomSlideIndicatorAbility::class.java -> {
                bottomSlideIndicatorAbility = instance as BottomSlideIndicatorAbility?
            }
            IPhotoModeAbility::class.java -> {
                photoModeAbility = instance as IPhotoModeAbility?
            }
            IPhotoSlidesAbility::class.java -> {
                photoSlidesAbility = instance as IPhotoSlidesAbility?
            }
            IPhotoSlidesEventDispatchAbility::class.java -> {
                photoSlidesEventDispatchAbility = instance as IPhotoSlidesEventDispatchAbility?
            }
            ISlideIndicatorAbility::class.java -> {
                slideIndicatorAbility = instance as ISlideIndicatorAbility?
            }
            ICommercePhotoSlideAbility::class.java -> {
                commercePhotoSlideAbility = instance as ICommercePhotoSlideAbility?
            }
            ICarouselComponentTranslationAbility::class.java -> {
                carouselComponentTranslationAbility = instance as ICarouselComponentTranslationAbility?
            }
            IVideoCellAbility::class.java -> {
                videoCellAbility = instance as IVideoCellAbility?
            }
            PauseTimeAbility::class.java -> {
                pauseTimeAbility = instance as PauseTimeAbility?
            }
            FeedBarSearchAbility::class.java -> {
                // Among these branches only this one notifies abilityLoadListeners, so listeners
                // hear nothing when other abilities are bound.
                feedBarSearchAbility = instance as FeedBarSearchAbility?
                ScopeChecker.notifyAbilityLoaded(this, abilityLoadListeners, instance, classType)
            }
            CellAbility::class.java -> {
                cellAbility = instance as CellAbility?
            }
            CellItemAbility::class.java -> {
                cellItemAbility = instance as CellItemAbility?
            }
            RootCellCommonAbility::class.java -> {
                rootCellCommonAbility = instance as RootCellCommonAbility?
            }
            FcpMetaTagAbility::class.java -> {
                fcpMetaTagAbility = instance as FcpMetaTagAbility?
            }
            InteractAreaMobCommonAbility::class.java -> {
                interactAreaMobCommonAbility = instance as InteractAreaMobCommonAbility?
            }
            InteractAreaSizeMobAbility::class.java -> {
                interactAreaSizeMobAbility = instance as InteractAreaSizeMobAbility?
            }
        }
        // Runs after the field is set, for every class type.
        AbilityBinder.bind(this, instance, classType)
    }

    /**
     * Clears the field by class alone, without comparing it to the instance passed in, then passes
     * the call to AbilityBinder.unbind.
     */
    override fun <T : Any?> unbindAbility(instance: T?, classType: Class<T>) {
        when (classType) {
            BottomSlideIndicatorAbility::class.java -> {
                bottomSlideIndicatorAbility = null
            }
            IPhotoModeAbility::class.java -> {
                photoModeAbility = null
            }
            IPhotoSlidesAbility::class.java -> {
                photoSlidesAbility = null
            }
            IPhotoSlidesEventDispatchAbility::class.java -> {
                photoSlidesEventDispatchAbility = null
            }
            ISlideIndicatorAbility::class.java -> {
                slideIndicatorAbility = null
            }
            ICommercePhotoSlideAbility::class.java -> {
                commercePhotoSlideAbility = null
            }
            ICarouselComponentTranslationAbility::class.java -> {
                carouselComponentTranslationAbility = null
            }
            IVideoCellAbility::class.java -> {
                videoCellAbility = null
            }
            PauseTimeAbility::class.java -> {
                pauseTimeAbility = null
            }
            FeedBarSearchAbility::class.java -> {
                feedBarSearchAbility = null
            }
            CellAbility::class.java -> {
                cellAbility = null
            }
            CellItemAbility::class.java -> {
                cellItemAbility = null
            }
            RootCellCommonAbility::class.java -> {
                rootCellCommonAbility = null
            }
            FcpMetaTagAbility::class.java -> {
                fcpMetaTagAbility = null
            }
            InteractAreaMobCommonAbility::class.java -> {
                interactAreaMobCommonAbility = null
            }
            InteractAreaSizeMobAbility::class.java -> {
                interactAreaSizeMobAbility = null
            }
        }
        AbilityBinder.unbind(this, instance, classType)
    }

    /**
     * Duplicates are not checked, so registering one listener twice adds it twice.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
        if (abilityLoadListeners == null) {
            abilityLoadListeners = ArrayList()
        }
        abilityLoadListeners?.add(listener)
    }

    /**
     * Does nothing if no listener was ever registered; otherwise removes one matching entry.
     */
    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
        val listeners = abilityLoadListeners ?: return
        listeners.remove(listener)
    }

    /**
     * Returns the stored field for the requested class, or null when it is unbound or the class is
     * not one of the sixteen handled here.
     */
    override fun <T : Any> getAbility(classType: Class<T>): T? {
        return when (classType) {
            BottomSlideIndicatorAbility::class.java -> {
                bottomSlideIndicatorAbility
            }
            IPhotoModeAbility::class.java -> {
                photoModeAbility
            }
            IPhotoSlidesAbility::class.java -> {
                photoSlidesAbility
            }
            IPhotoSlidesEventDispatchAbility::class.java -> {
                photoSlidesEventDispatchAbility
            }
            ISlideIndicatorAbility::class.java -> {
                slideIndicatorAbility
            }
            ICommercePhotoSlideAbility::class.java -> {
                commercePhotoSlideAbility
            }
            ICarouselComponentTranslationAbility::class.java -> {
                carouselComponentTranslationAbility
            }
            IVideoCellAbility::class.java -> {
                videoCellAbility
            }
            PauseTimeAbility::class.java -> {
                pauseTimeAbility
            }
            FeedBarSearchAbility::class.java -> {
                feedBarSearchAbility
            }
            CellAbility::class.java -> {
                cellAbility
            }
            CellItemAbility::class.java -> {
                cellItemAbility
            }
            RootCellCommonAbility::class.java -> {
                rootCellCommonAbility
            }
            FcpMetaTagAbility::class.java -> {
                fcpMetaTagAbility
            }
            InteractAreaMobCommonAbility::class.java -> {
                interactAreaMobCommonAbility
            }
            InteractAreaSizeMobAbility::class.java -> {
                interactAreaSizeMobAbility
            }
            else -> null
        } as? T
    }
}
