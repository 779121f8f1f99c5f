/*
 * Each bind decides whether the collab feed tag should trigger its anchor and passes that boolean
 * to a CollabFeedTagAbility. onBind first gets a BannerContext, then uses its fragment's activity
 * to ask AnchorStateService for a state and checks for a music title. It logs the result and hands
 * it to the ability. The ability is found either through a lazy holder or through an
 * AbilityLocator lookup that is cached in a field.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.tag

import X.AbilityLocator
import X.AdBinder
import X.AnchorGate
import X.AnchorStateService
import X.AwemeFeedItem
import X.BannerContext
import X.CardBinder
import X.CollabTracker
import X.FeatureFlags
import X.FriendsConfig
import X.FriendsV3RepostPhotoItem
import X.LazyFactory
import X.ListUtils
import X.ServiceLocator
import X.SoundTitleBuilder
import X.StringBuilderUtils
import X.SupervisorLazy
import X.SupervisorVMProducer
import android.view.View
import com.ss.android.ugc.aweme.ability.CollabFeedTagAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellContentAssem
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import online.lihon.tiktok.R

class FriendsV3TagBarAssem : BaseFriendsV3CellContentAssem() {
    // A negative flag selects the lazy lookup; otherwise the ability is cached in a field
    @JvmField
    val collabFlag = FeatureFlags.flag
    @JvmField
    val collabTagLazy = if (collabFlag < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 583)) else null
    @JvmField
    var collabAbility: CollabFeedTagAbility? = null

    override fun hasItems(list: List<Any>): Boolean {
        return !ListUtils.isEmpty(list)
    }

    override fun onBind(data: Any?) {
        // A non-null value that is not an AwemeFeedItem throws here. Null passes through, and so
        // does an item that is not VideoItemParams; both leave triggerAnchor false.
        val item = data as AwemeFeedItem?
        val videoParams = item as? VideoItemParams
        var triggerAnchor = false
        if (videoParams != null) {
            val bannerContext: BannerContext
            // A negative flag reads the context from the lazy holder. Otherwise the context is
            // built once and stored in contentSupervisor. If no AdBinder or bannerContext is
            // found, an empty BannerContext is used.
            if (contentSupervisorFlag < 0) {
                bannerContext = contentSupervisorLazy!!.value as BannerContext
            } else {
                var cached = contentSupervisor
                if (cached == null) {
                    val binder = SupervisorLazy(
                        checkSupervisorPrepared(),
                        SupervisorVMProducer(this, AdBinder::class.java, null)
                    ).value as AdBinder?
                    cached = binder?.bannerContext ?: BannerContext()
                    contentSupervisor = cached
                }
                bannerContext = cached
            }
            // Repost photo items go on only while FriendsConfig is enabled; all other items always
            // go on.
            if (FriendsConfig.isEnabled() || videoParams !is FriendsV3RepostPhotoItem) {
                val activity = bannerContext.panelContext?.fragment?.activity
                // With no activity, no state is resolved and triggerAnchor stays false.
                if (activity != null) {
                    val anchorStateService = ServiceLocator.current().service(AnchorStateService::class.java)
                    val anchorState: Int? = anchorStateService?.resolveState(
                        videoParams.aweme,
                        activity,
                        videoParams.mEventType,
                        videoParams.mRequestId,
                        bannerContext.panelContext?.fragment
                    )
                    val willInjectMusicAnchor = if (AnchorGate.isEnabled()) {
                        SoundTitleBuilder.buildMusicTitle(videoParams.aweme, videoParams) != null
                    } else {
                        false
                    }
                    // The anchor triggers unless the state is exactly 0 and no music anchor will
                    // be added. For example, state 0 with a music title gives true. A null state,
                    // such as when the service is absent, also gives true.
                    if (anchorState == null || anchorState != 0 || willInjectMusicAnchor) {
                        triggerAnchor = true
                    }
                    val aweme = videoParams.aweme
                    StringBuilderUtils.log(
                        StringBuilderUtils.create().append("canTrigger=").append(triggerAnchor)
                            .append(", anchorState=").append(anchorState)
                            .append(", willInjectMusicAnchor=").append(willInjectMusicAnchor)
                            .append(", user=").append(aweme?.author?.uniqueId)
                            .append(", aid=").append(aweme?.aid)
                    )
                }
            }
        }
        StringBuilderUtils.log(StringBuilderUtils.create().append("onBind, triggerAnchor=").append(triggerAnchor))
        val ability: CollabFeedTagAbility?
        if (collabFlag < 0) {
            ability = collabTagLazy!!.value as CollabFeedTagAbility?
        } else {
            // A cached ability is triggered at once and the method returns. A null lookup result
            // is stored, so the lookup runs again on the next bind.
            val cached = collabAbility
            if (cached != null) {
                cached.triggerAnchor(triggerAnchor)
                return
            }
            ability = AbilityLocator.findAbility(AbilityLocator.findHost(this), CollabFeedTagAbility::class.java, null)
            collabAbility = ability
        }
        // Both paths can yield null; then nothing is triggered.
        if (ability == null) return
        ability.triggerAnchor(triggerAnchor)
    }

    override fun onViewCreated(view: View) {
        CardBinder.bind(this, null, AwS560S0100000_26_I1(this, 164))
        CollabTracker.track(this, R.attr.a2a, R.attr.a0q)
    }
}
