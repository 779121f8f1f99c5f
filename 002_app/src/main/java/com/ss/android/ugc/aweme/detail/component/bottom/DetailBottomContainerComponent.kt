/*
 * Manages the bottom bar of a detail panel. attachBottomView builds a full-size RelativeLayout,
 * asks the first registered IDetailBottomProtocol for the bar view, and adds the bar to that
 * layout pinned to the bottom; when no protocol exists, attachment is handed to
 * DetailBottomLegacyAbility. Visibility is recomputed when the parent view is created, on resume
 * and through setBottomVisible, and a cover-mask event from EventBus forces the bar visible. Each
 * dependency comes from a lazy value when buildFlag is negative; otherwise it is looked up through
 * AbilityLocator or ProtocolRegistry and cached in a field. EventBus registration in onCreate is
 * paired with unregistering in onDestroy.
 */
package com.ss.android.ugc.aweme.detail.component.bottom

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.Ability
import app.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AwemeDisplayUtils
import app.AwemeUtils
import app.ui.BottomMarginConfig
import app.CoverMaskEvent
import app.EventHandler
import app.ui.FeatureFlags52
import app.ui.FeedParam
import app.ui.FragmentUtils3
import app.LazyFactory
import app.LazyValue
import app.ui.ListUtils3
import app.PanelViewPagerListener
import app.ui.ProtocolRegistry
import app.ui.SafFragment
import app.ViewUtils
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.detail.component.bottom.protocol.IDetailBottomProtocol
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.isHostFinishing
import com.ss.android.ugc.feed.platform.panel.BasePanelComponent
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

public class DetailBottomContainerComponent : BasePanelComponent(), DetailBottomAbility,
    AbilityProvider {
    @JvmField
    public val lazyDetailProtocol: LazyValue?

    @JvmField
    public val lazyLegacyAbility: LazyValue?

    @JvmField
    public val lazyFeedPanelAbility: LazyValue?

    @JvmField
    public val lazyViewPagerAbility: LazyValue?

    @JvmField
    public val buildFlag: Int

    /**
     * Non-null once attachBottomView has built the container; later calls see it and return early.
     */
    @JvmField
    public var bottomContainer: RelativeLayout? = null

    /**
     * Holds the view made by the protocol; while it is null, visibility requests go to the legacy
     * ability instead.
     */
    @JvmField
    public var bottomView: View? = null

    @JvmField
    public var detailProtocol: IDetailBottomProtocol? = null

    @JvmField
    public var feedPanelAbility: IFeedPanelPlatformAbility? = null

    @JvmField
    public var legacyAbility: DetailBottomLegacyAbility? = null

    @JvmField
    public var viewPagerAbility: IViewPagerComponentAbility? = null

    init {
        this.buildFlag = FeatureFlags52.MODE
        // Lazy lookups are only created when the flag is negative; otherwise the fields cache the lookups.
        this.lazyDetailProtocol = if (this.buildFlag < 0) LazyFactory.create(
            AwS529S0100000_26_I1(this, 175)
        ) else null
        this.lazyLegacyAbility = if (this.buildFlag < 0) LazyFactory.create(
            AwS529S0100000_26_I1(this, 173)
        ) else null
        this.lazyFeedPanelAbility = if (this.buildFlag < 0) LazyFactory.create(
            AwS529S0100000_26_I1(this, 174)
        ) else null
        this.lazyViewPagerAbility = if (this.buildFlag < 0) LazyFactory.create(
            AwS529S0100000_26_I1(this, 176)
        ) else null
    }

    /**
     * visible is passed as force, so true always shows the bar, but false does not hide it: the
     * bar is then hidden only if the aweme check asks for it.
     */
    public override fun setBottomVisible(visible: Boolean) {
        updateBottomVisibility(visible)
    }

    public fun updateBottomVisibility(force: Boolean) {
        val bottomView: View? = this.bottomView
        if (bottomView != null) {
            // The current page's aweme is preferred when it passes AwemeUtils.isValid; otherwise
            // the panel's current aweme is used, and that may be null.
            val pageAweme: Aweme? =
                getFeedPanelAbility()?.getViewPagerAbility()?.getCurrentPageInfo()?.getAweme()
            val aweme: Aweme? =
                if (pageAweme != null && AwemeUtils.isValid(pageAweme))
                    pageAweme else getFeedPanelAbility()?.getCurrentAweme()
            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden bar keeps its layout space.
            // For example, force false with shouldHideBottomBar true makes the bar invisible.
            if (force || !AwemeDisplayUtils.shouldHideBottomBar(aweme)) {
                ViewUtils.setVisibility(0, bottomView)
            } else {
                ViewUtils.setVisibility(4, bottomView)
            }
        } else {
            getLegacyAbility()?.refreshVisibility()
        }
    }

    /**
     * With a negative buildFlag the lazy value answers. Otherwise the cached field is returned, or
     * the ability is found on the host and stored; a null result is stored too, so the lookup runs
     * again on the next call.
     */
    public fun getLegacyAbility(): DetailBottomLegacyAbility? {
        var value: DetailBottomLegacyAbility?
        if (this.buildFlag < 0) {
            value = this.lazyLegacyAbility?.getValue() as DetailBottomLegacyAbility?
        } else {
            var ability: DetailBottomLegacyAbility? = this.legacyAbility
            value = ability
            if (ability == null) {
                ability = AbilityLocator.findAbility(
                    AbilityLocator.getHost(this),
                    DetailBottomLegacyAbility::class.java,
                    null
                )
                this.legacyAbility = ability
                value = ability
            }
        }
        return value
    }

    public fun getFeedPanelAbility(): IFeedPanelPlatformAbility? {
        var value: IFeedPanelPlatformAbility?
        if (this.buildFlag < 0) {
            value = this.lazyFeedPanelAbility?.getValue() as IFeedPanelPlatformAbility?
        } else {
            var ability: IFeedPanelPlatformAbility? = this.feedPanelAbility
            value = ability
            if (ability == null) {
                ability = AbilityLocator.findAbility(
                    AbilityLocator.getHost(this),
                    IFeedPanelPlatformAbility::class.java,
                    null
                )
                this.feedPanelAbility = ability
                value = ability
            }
        }
        return value
    }

    /**
     * Caches the first protocol in the registry's list for the host; when the registry returns no
     * list, null is cached and the lookup is retried on the next call.
     */
    public fun getDetailProtocol(): IDetailBottomProtocol? {
        var value: IDetailBottomProtocol?
        if (this.buildFlag < 0) {
            value = this.lazyDetailProtocol?.getValue() as IDetailBottomProtocol?
        } else {
            val protocol: IDetailBottomProtocol? = this.detailProtocol
            value = protocol
            if (protocol == null) {
                val protocols: List<*>? = ProtocolRegistry.getProtocols(
                    AbilityLocator.getHost(this),
                    IDetailBottomProtocol::class.java,
                    false
                )
                if (protocols != null) {
                    value = ListUtils3.firstOrNull(protocols) as IDetailBottomProtocol?
                } else {
                    value = null
                }
                this.detailProtocol = value
            }
        }
        return value
    }

    public override fun onLayoutRefresh() {
        val bottomView: View? = this.bottomView
        if (bottomView != null) {
            val layoutParams: RelativeLayout.LayoutParams =
                bottomView.getLayoutParams() as RelativeLayout.LayoutParams
            val overrideHeight: Int = BottomMarginConfig.overrideHeight
            var i: Int = BottomMarginConfig.getDefaultHeight()
            // A non-zero override height wins and zero means the default is used: an override of
            // 120 gives a height of 120, and an override of 0 gives the default height.
            if (overrideHeight != 0) {
                i = overrideHeight
            }
            layoutParams.height = i
            ViewUtils.setLayoutParams(bottomView, layoutParams)
        }
        // The protocol refresh runs even when no bottom view has been attached.
        getDetailProtocol()?.refreshLayout()
    }

    public override fun attachBottomView() {
        val feedParam: FeedParam? = getPanelContext().feedParam
        // Playlist clean mode skips attaching altogether, except in the DETAIL_TRASH_BIN_RESTORE
        // scene.
        if (feedParam != null && feedParam.isPlaylistCleanMode()
            && getPanelContext().scene != "DETAIL_TRASH_BIN_RESTORE"
        ) {
            return
        }
        val protocol = getDetailProtocol()
        if (protocol != null) {
            val activity: Activity? = FragmentUtils3.getActivity(this)
            // When a protocol exists, a missing activity, a finishing host or a missing fragment
            // view returns without falling back to the legacy bar.
            if (activity == null) {
                return
            }
            val service: IDetailFeedSafService? =
                pluggableSpi(IDetailFeedSafService::class.java) as IDetailFeedSafService?
            val fragment: Fragment?
            if (service != null) {
                fragment = service.getDetailFragment(getPanelContext().fragmentKey)
            } else {
                fragment = null
            }
            val finishing: Boolean
            // A SafFragment's own host-finishing check takes precedence over Activity.isFinishing.
            if (fragment is SafFragment) {
                finishing = fragment.isHostFinishing()
            } else {
                finishing = activity.isFinishing()
            }
            if (finishing) {
                return
            }
            val hostFragment: Fragment = FragmentUtils3.getFragment(this) ?: return
            val containerView: ViewGroup
            val view: View? = hostFragment.getView()
            // The child with id chd is used when it is a ViewGroup; otherwise the fragment's root
            // view is used, and attachment stops if the root is not a ViewGroup.
            val found: View? = view?.findViewById<View>(R.id.chd)
            if (found is ViewGroup) {
                containerView = found
            } else {
                val view2: View? = hostFragment.getView()
                containerView = view2 as? ViewGroup ?: return
            }
            // This guard makes attachment happen once: only the first call that gets this far
            // creates the container.
            if (bottomContainer != null) {
                return
            }
            val relativeLayout = RelativeLayout(getContext())
            bottomContainer = relativeLayout
            bottomView = protocol.createBottomView(relativeLayout)
            // The container fills its parent (-1 is MATCH_PARENT), while the bar wraps its height
            // (-2); rule 12 is ALIGN_PARENT_BOTTOM, which pins the bar to the bottom.
            containerView.addView(bottomContainer, ViewGroup.LayoutParams(-1, -1))
            val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(-1, -2)
            layoutParams.addRule(12)
            val container: RelativeLayout? = bottomContainer
            if (container != null) {
                container.addView(bottomView, layoutParams)
                // Returning here skips the legacy path, so the legacy bar is attached only when no
                // protocol is found.
                return
            }
        }
        val ability: DetailBottomLegacyAbility? = getLegacyAbility()
        ability?.attachLegacyBottom()
    }

    /**
     * Shows the protocol bar without checking the aweme; this has no effect when the legacy bar is
     * in use.
     */
    @EventHandler
    public fun onCancelVideoCoverMaskEvent(event: CoverMaskEvent) {
        val bottomView: View? = this.bottomView
        if (bottomView != null) {
            ViewUtils.setVisibility(0, bottomView)
        }
    }

    public override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    public override fun onParentViewCreated() {
        super.onParentViewCreated()
        // Visibility is computed once before the page listener is added, so the first page is
        // covered even if no page change follows.
        updateBottomVisibility(false)
        var value: IViewPagerComponentAbility?
        if (this.buildFlag < 0) {
            value = this.lazyViewPagerAbility?.getValue() as IViewPagerComponentAbility?
        } else {
            val ability: IViewPagerComponentAbility? = this.viewPagerAbility
            value = ability
            if (ability == null) {
                // The feed panel ability is looked up directly here rather than through
                // getFeedPanelAbility, so this path does not fill the feedPanelAbility cache.
                val iFeedPanelPlatformAbility: IFeedPanelPlatformAbility? = AbilityLocator.findAbility(
                    AbilityLocator.getHost(this),
                    IFeedPanelPlatformAbility::class.java,
                    null
                )
                if (iFeedPanelPlatformAbility != null) {
                    value = iFeedPanelPlatformAbility.getViewPagerAbility()
                } else {
                    value = null
                }
                this.viewPagerAbility = value
            }
        }
        value?.addListener(PanelViewPagerListener(this))
    }

    override fun onResume() {
        super.onResume()
        updateBottomVisibility(false)
    }

    /**
     * Only the one name whose hash code matches gets this component back; every other name yields
     * null.
     */
    override fun provideAbility(abilityName: String): Ability? {
        // The requested ability is matched by the hash code of its name.
        if (abilityName.hashCode() != -252390251) {
            return null
        }
        return this
    }
}
