/*
 * Shows a stacked avatar widget for qualifying feed items and launches a creation flow once both a
 * bind request and a bound item exist. onBind calls ivs on the widget and stops if any of these
 * hold: a same-item upvote guide of the new style, a pluggable suppression service that vetoes the
 * item, an item that is not an AI theater item, or an item with no cameo avatar URL. Otherwise
 * onBind fills the widget and stores the item in pendingParams. requestBind and onBind both call
 * tryLaunchCreation, so the launch fires on whichever call arrives second. onStop clears both the
 * request and the item.
 */
package com.ss.android.ugc.aweme.theater.consumption.entrance

import X.AIGCEntranceParamsBuilder
import X.AssemClass
import X.AssemVMFactory
import X.AssemblyNameProvider3
import X.AvatarStackBuilder
import X.AvatarStackWidget
import X.AwemeTheaterHelper
import X.CaptionRemixEventType
import X.CreationLaunchCallback
import X.DimenUtils
import X.DispatcherProvider
import X.EventParamsBuilder2
import X.EventTracker10
import X.FeatureToggle
import X.FollowEventType
import X.FollowPanelClickListener
import X.FollowStateSubscriber
import X.FollowUiCallbacks
import X.GuideTypeHolder
import X.IdentityMapper22
import X.StandardExtraViewType
import X.SubscribeHelper
import X.ThemeHolder2
import X.UpvoteGuideType
import X.ViewModelKeyProvider
import X.ViewModelLazyFactory
import X.dp
import X.ivs
import X.useStyle
import android.view.View
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.feed.assem.StatePassingVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.aweme.theater.service.IAITheaterFcpButtonMultiAnchorSuppression
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import java.util.concurrent.atomic.AtomicBoolean

class AITheaterFollowUIAssem : BaseCellSlotComponent<AITheaterFollowUIAssem>(), FollowUiCallbacks {

    fun getReportParams(): Map<String, String> = emptyMap()

    fun getTrackParams(): Map<String, String> = emptyMap()

    /**
     * Its state supplies the upvote guide holder read in onBind, and onViewCreated subscribes to
     * it for follow events.
     */
    val statePassingVM: StatePassingVM by ViewModelLazyFactory.create(
        this,
        AssemClass.ownerOf(this, StatePassingVM::class),
        AssemVMFactory,
        AssemblyNameProvider3,
        ViewModelKeyProvider(StatePassingVM::class),
        null,
        IdentityMapper22.INSTANCE
    )

    /**
     * Set only at the end of a successful onBind and cleared at the start of onBind and in onStop,
     * so it never holds an item that failed the checks.
     */
    @Volatile
    var pendingParams: VideoItemParams? = null

    /**
     * True from requestBind until a launch consumes it or cancelBind clears it.
     */
    private val bindRequested = AtomicBoolean(false)

    fun requestBind() {
        bindRequested.set(true)
        tryLaunchCreation()
    }

    fun onStart() {}

    fun cancelBind() {
        bindRequested.set(false)
    }

    /**
     * Clearing both the flag and the item prevents a later onBind or requestBind from launching
     * with a stale request or item.
     */
    override fun onStop() {
        cancelBind()
        pendingParams = null
    }

    // Launches creation once both the bind request and the bound item are present.
    fun tryLaunchCreation() {
        // Returns before touching the flag, so a request made before any item is bound stays
        // pending.
        val vp = pendingParams ?: return
        // compareAndSet consumes the request atomically, so two racing callers produce at most one
        // launch per request.
        if (!bindRequested.compareAndSet(true, false)) {
            return
        }
        val enterParams = AITheaterFollowUIAssem.buildEnterParams(vp)
        EventTracker10.track(
            CaptionRemixEventType.FOLLOW_ENTRANCE,
            EventParamsBuilder2.build(enterParams.copy(null)),
            CreationLaunchCallback(enterParams, this)
        )
    }

    fun onBind(data: VideoItemParams) {
        currentAid = data.aweme.aid

        // Cleared first so that every early return below leaves no item for tryLaunchCreation.
        pendingParams = null

        if (FeatureToggle.upvoteGuideEnabled.value) {
            val holder = statePassingVM.state.upvoteGuideHolder
            val event = holder?.event
            val eventAid = event?.aid
            // The guide applies only to the item it names; when both aids are null they compare
            // equal, but the guide is then null and the check falls through.
            if (eventAid == currentAid) {
                val guide = event?.guide
                if (guide is GuideTypeHolder) {
                    val type = guide.type

                    if (type == UpvoteGuideType.UPVOTE_INFO_NEW_STYLE) {
                        avatarComponent.ivs()
                        return
                    }
                }
            }
        }

        // A suppression service is consulted only when one is registered; without one, items go on
        // to the AI theater check.
        val suppression = pluggableSpi(IAITheaterFcpButtonMultiAnchorSuppression::class.java)
        if (suppression != null && suppression.shouldSuppress(data)) {
            avatarComponent.ivs()
            return
        }

        if (!AwemeTheaterHelper.isAITheaterAweme(data.aweme)) {
            avatarComponent.ivs()
            return
        }

        // Takes the first thumbnail URL of each cameo and skips null cameos or missing URLs; an
        // empty result goes to the run branch and calls ivs.
        AwemeTheaterHelper.getCameoInfoList(data.aweme).orEmpty().mapNotNull { cameo ->
            cameo?.userBaseInfo?.avatar?.imageThumb?.urlList?.firstOrNull()
        }.takeIf { it.isNotEmpty() }?.let { urlList ->
            avatarComponent.visibility = View.VISIBLE
            val builder = AvatarStackBuilder()
            builder.avatars(urlList)
            builder.extraViewType(StandardExtraViewType())
            builder.avatarSizeDp(34)
            builder.hollowContentSizePx(DimenUtils.roundPx(10.dp))
            builder.hollowIconSizePx(DimenUtils.roundPx(6.dp))
            builder.hollowOffsetPx(
                -DimenUtils.roundPx(3.37.dp),
                -DimenUtils.roundPx(0.09.dp)
            )
            // Limits the stack to three avatars, each sized 34 dp.
            builder.showLimit(3)
            builder.outlineWidthPx(DimenUtils.roundPx(2.dp))
            builder.overlapSizePx(DimenUtils.roundPx(5.53.dp))
            builder.build()
            avatarComponent.setUrls(builder)
            avatarComponent.useStyle(ThemeHolder2.theme2)
            avatarComponent.setOnClickListener(FollowPanelClickListener(this, data))

            // Set only after the widget is fully configured; the following call launches at once
            // if requestBind already came earlier.
            pendingParams = data
            tryLaunchCreation()
        } ?: run {
            avatarComponent.ivs()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        SubscribeHelper.subscribe(
            this,
            statePassingVM,
            FollowEventType.INSTANCE,
            DispatcherProvider.get(),
            FollowStateSubscriber()
        )
    }

    companion object {

        /**
         * Builds enter params with the consumption model and an AIGC entrance for the remix feed
         * post scene, whose event type is taken from the item; the other slots are null or an
         * empty CreativeInfo.
         */
        fun buildEnterParams(params: VideoItemParams): IAITheaterCreationLauncher.EnterParams {
            val model = AwemeTheaterHelper.getConsumptionModel(params.aweme)
            val aigcInfo = AIGCEntranceParamsBuilder.build(
                "remix_feed_post",
                AIGC.AICreationSceneName.REMIX_FEED_POST,
                AIGC.RefPageName.Custom(params.mEventType)
            ).copy(eventType = params.mEventType)
            return IAITheaterCreationLauncher.EnterParams(
                CreativeInfo(),
                null,
                model,
                null,
                aigcInfo,
                null
            )
        }
    }

    /**
     * Uses requireContext, so the first access must happen while a context is available.
     */
    val avatarComponent by lazy {
        AvatarStackWidget(requireContext())
    }

    private var currentAid: String? = null

    fun getExtraInfo(): Map<String, String> {
        return emptyMap()
    }

    fun getSlotViewId(): Int = R.id.ai_theater_follow_avatar_stack
}
