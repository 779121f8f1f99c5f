/*
 * Shows or hides a photo dot indicator below a feed item and offers itself to other components as
 * the bottom slide indicator. On each bind, isVisible decides the result. Carousel ad items stay
 * hidden. Other items show only for restricted photo ads or an event type of "create_playlist".
 * The same test gates refreshInteractArea, which passes the bottom area view to the common
 * interact area. Abilities come from AbilityLocator, either through lazy delegates or through
 * fields filled on first lookup, depending on lazyMode.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem

import android.view.MotionEvent
import android.view.View
import common.Ability
import common.AbilityHost
import common.AbilityLocator
import app.ui.AbilityProvider
import app.ui.BubbleEligibility
import common.ContainerLayout
import common.FeatureFlags
import app.ui.PhotoAdUtils
import common.ScopeBindable
import app.ui.ScopeChecker
import common.StringBuilderUtils
import common.ViewUtils
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractBottomAreaViewAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

class BottomPhotosDotIndicatorAssem : AbsPhotosDotIndicatorAssem(),
    BottomSlideIndicatorAbility, AbilityProvider, ScopeBindable {
    /**
     * Filled by refreshInteractArea on first lookup when lazyMode is zero or positive. A null
     * lookup result is stored too, so the next call looks it up again.
     */
    @JvmField
    var bottomAreaViewAbility: InteractBottomAreaViewAbility? = null

    /**
     * Cached the same way as bottomAreaViewAbility, for the common interact area.
     */
    @JvmField
    var areaCommonAbility: InteractAreaCommonAbility? = null

    // A negative mode resolves abilities through lazy delegates instead of cached lookups
    @JvmField
    val lazyMode = FeatureFlags.lazyMode

    /**
     * Passed as the instance in both onScopeBind and onScopeUnbind, so unbinding removes exactly
     * what was bound.
     */
    @JvmField
    val selfAssem = this

    /**
     * Built only when lazyMode is negative. refreshInteractArea dereferences it with !! under the
     * same test, so the two conditions must stay in step.
     */
    @JvmField
    val bottomAreaViewLazy: Lazy<InteractBottomAreaViewAbility?>? = if (lazyMode < 0) {
        lazy { AbilityLocator.locate(AbilityLocator.hostOf(this), InteractBottomAreaViewAbility::class.java, null) }
    } else null

    @JvmField
    val areaCommonLazy: Lazy<InteractAreaCommonAbility?>? = if (lazyMode < 0) {
        lazy { AbilityLocator.locate(AbilityLocator.hostOf(this), InteractAreaCommonAbility::class.java, null) }
    } else null

    override fun onBind(data: VideoItemParams) {
        super.onBind(data)
        // The pooled builder from StringBuilderUtils.obtain is handed back through release once
        // the aid is appended.
        val builder = StringBuilderUtils.obtain()
            .append("BottomPhotosDotIndicatorAssem visible: ").append(isVisible())
            .append(", ")
        val aweme = data.aweme
        StringBuilderUtils.release(builder.append(aweme?.aid))
        // Both the content view and its ContainerLayout parent, if it has one, switch together, so
        // the container's visibility follows the indicator.
        if (isVisible()) {
            val contentView = contentView
            (contentView.parent as? ContainerLayout)?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
            ViewUtils.setViewVisibility(View.VISIBLE, contentView)
        } else {
            hideDotIndicator()
        }
    }

    fun hideDotIndicator() {
        val contentView = contentView
        (contentView.parent as? ContainerLayout)?.let { ViewUtils.setVisibility(it, View.GONE) }
        ViewUtils.setViewVisibility(View.GONE, contentView)
    }

    /**
     * Forwards to onTouch, which takes the view first and the event second.
     */
    override fun dispatchTouch(event: MotionEvent, view: View): Boolean {
        return onTouch(view, event)
    }

    override fun onPageScrolled(positionOffset: Float, position: Int) {
    }

    /**
     * Carousel items return false before visibleFlag is touched. Otherwise visibleFlag is
     * recomputed as a side effect: it is true only when page params exist and BubbleEligibility
     * accepts the item. The return value comes only from the restricted-photo-ad check or the
     * "create_playlist" event type. Example: an ordinary item with event type "create_playlist"
     * returns true even when visibleFlag was just set to false.
     */
    override fun isVisible(): Boolean {
        val service = adCarouselService
        if (service != null && service.isCarousel((contentHolder?.params as VideoItemParams).aweme)) {
            return false
        }
        val pageParams = hierarchyData.pageParams
        visibleFlag =
            pageParams != null && BubbleEligibility.isEligible(
                pageParams,
                (contentHolder?.params as VideoItemParams).aweme,
                hierarchyData.fragmentHolder?.holderInfo
            )
        return PhotoAdUtils.isRestrictedPhotoAd(contentHolder?.params as VideoItemParams?) ||
            (contentHolder?.params as VideoItemParams).mEventType == "create_playlist"
    }

    /**
     * Registers with AbilityLocator only after the base class has handled the new parent.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    /**
     * Acts only when the indicator is visible and the event type is "create_playlist". Without a
     * common interact area ability it returns early. The bottom area view may still be null, and
     * it is passed on as is.
     */
    override fun refreshInteractArea() {
        if (isVisible() && (contentHolder?.params as VideoItemParams).mEventType == "create_playlist") {
            val areaCommon = (if (lazyMode < 0) areaCommonLazy!!.value else areaCommonAbility
                ?: AbilityLocator.locate(
                    AbilityLocator.hostOf(this), InteractAreaCommonAbility::class.java, null
                )
                    .also { areaCommonAbility = it }) ?: return
            val bottomAreaView = (if (lazyMode < 0) bottomAreaViewLazy!!.value else bottomAreaViewAbility
                ?: AbilityLocator.locate(
                    AbilityLocator.hostOf(this), InteractBottomAreaViewAbility::class.java, null
                )
                    .also { bottomAreaViewAbility = it })?.bottomAreaView
            areaCommon.bindBottomView(bottomAreaView)
        }
    }

    /**
     * Matching uses String.hashCode alone, so the string itself is never compared.
     */
    override fun provideAbility(kClass: String): Ability? {
        // Only the ability name with this hash is provided by this assem
        if (kClass.hashCode() != 144986585) {
            return null
        }
        return this
    }

    override fun onScopeUnbind(host: AbilityHost) {
        ScopeChecker.requireScope(host, arrayOf<Class<*>>(VideoCellScope::class.java)).unbindAbility(
            selfAssem, BottomSlideIndicatorAbility::class.java
        )
    }

    /**
     * Binds this assem as BottomSlideIndicatorAbility in the enclosing VideoCellScope.
     * onScopeUnbind removes it using the same instance and class.
     */
    override fun onScopeBind(host: AbilityHost) {
        ScopeChecker.requireScope(host, arrayOf<Class<*>>(VideoCellScope::class.java)).bindAbility(
            selfAssem, BottomSlideIndicatorAbility::class.java
        )
    }
}
