/*
 * Hosts a hybrid kit view that draws the rematch guide button and feeds it battle state through
 * query parameters. setUpEnableListener must run first: it subscribes to the data channel, gathers
 * host count, battle types, battle result and avatar URLs, builds the schema URL, creates the
 * container and shows it. Each later RematchButtonUpdateEvent merges its non-null fields into that
 * state and pushes a refreshed "queryItems" map as global props. onDestroy hides the view, hands
 * it to the channel and drops the container, which lets setup run again.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.api.CohostGuestListChangeChannel
import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchRematchGuideButtonSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import kotlin.text.Charsets
import webcast.data.multi_guest_play.Playbook

class RematchGuideButton : FrameLayout {
    /**
     * A non-null container marks setup as done, so setUpEnableListener returns early while it is
     * set.
     */
    private var hybridContainer: KitHost? = null
    private var dataChannel: DataChannel? = null
    private var numHost: Int = 0
    private var currentBattleType: Int = 0
    private var targetBattleType: Int = 0
    /**
     * setUpEnableListener always stores a non-null value here (falling back to 0).
     */
    private var battleResult: Int? = null
    private var hasGuests: Boolean = false


    /**
     * onButtonUpdate re-reads its query parameters on every update, so it stays empty until setup
     * builds it.
     */
    private var schemaUrl: String = ""
    private var isEnabled: Boolean = true
    private var avatarUrls: List<String> = emptyList()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Builds the "extras" parameter: a map holding the avatar URLs, plus the recommended playbook
     * when there is one, serialized to JSON and then Base64-encoded. The DEFAULT flag keeps '='
     * padding and inserts line breaks in long output.
     */
    private fun getExtrasString(): String {
        val extras: MutableMap<String, Any> =
            mutableMapOf(
                "avatarUrls" to this.avatarUrls
            )

        val recommendedPlaybook = getRecommendedPlaybookData()
        if (recommendedPlaybook != null) {
            extras["recommended_playbook_data"] = recommendedPlaybook
        }

        val json = GsonProtectorUtils.toJson(GsonHolder.gson, extras)
        Logger.debug(TAG, "getExtrasString, newExtras: $json")
        return Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    }

    /**
     * Returns null when there is no current playbook, so the "recommended_playbook_data" key is
     * left out; missing content fields become empty strings, and the image entry holds the single
     * cover URL.
     */
    private fun getRecommendedPlaybookData(): Map<String, String>? {
        val matchPlaybook: Playbook = getCurrentPlaybook() ?: return null
        val playbookContent = matchPlaybook.content
        val playbookIdStr = matchPlaybook.playbookId.toString()
        val playbookTitle = playbookContent?.title ?: ""
        val playbookDescription = playbookContent?.description ?: ""
        val playbookImageUrls = playbookContent?.coverUrl ?: ""
        return mapOf(
            "playbook_id" to playbookIdStr,
            "playbook_title" to playbookTitle,
            "playbook_description" to playbookDescription,
            "playbook_image_urls" to playbookImageUrls
        )
    }

    /**
     * Hiding runs before the container is cleared, so setVisibility can still hide the kit view
     * through it.
     */
    fun onDestroy() {
        Logger.debug(TAG, "onDestroy")
        setVisibility(false)

        val channel = dataChannel
        if (channel != null) {
            channel.s53(this)
        }

        this.hybridContainer = null
    }

    /**
     * Merges the event into this view's state and pushes it to the kit; any null field in the
     * event keeps the previous value.
     */
    fun onButtonUpdate(event: RematchButtonUpdate) {
        Logger.debug(
            TAG,
            "RematchButtonUpdateEvent isEnabled: ${event.enabled}"
                    + " numHost: ${event.numHost}, hasGuests: ${event.hasGuests}"
        )

        val enabled = event.enabled
        if (enabled != null) {
            this.isEnabled = enabled
        }

        val numHost = event.numHost
        if (numHost != null) {
            this.numHost = numHost
        }

        val hasGuests = event.hasGuests
        if (hasGuests != null) {
            this.hasGuests = hasGuests
        }

        val queryItems: Any? = this.hybridContainer?.kitView?.globalProps?.get("queryItems")
        
        // Reuse the current query items if they form a mutable map
        val finalQueryItems = queryItems as? MutableMap<String, Any> ?: mutableMapOf()

        // Parameters from the schema URL are copied in first, so the current values written below
        // override the URL's stale num_host and battle types.
        val parsedUri = UriProtector.parse(this.schemaUrl)
        UriProtector.getQueryParameterNames(parsedUri)?.forEach { key ->
            val value = parsedUri.readParam(key)
            if (value != null) {
                finalQueryItems[key] = value
            }
        }

        // Update values
        finalQueryItems["is_enabled"] = if (isEnabled) 1 else 0
        finalQueryItems["num_host"] = this.numHost
        finalQueryItems["current_battle_type"] = currentBattleType
        finalQueryItems["target_battle_type"] = targetBattleType
        // A null result is sent as 0.
        finalQueryItems["battle_result"] = battleResult ?: 0
        finalQueryItems["has_guests"] = if (this.hasGuests) 1 else 0
        // Extras are rebuilt on every update, so avatar and playbook data reflect their state at
        // this moment.
        finalQueryItems["extras"] = getExtrasString()

        // Only the "queryItems" key is sent, as an incremental update to the global props.
        val finalMap = buildMap { put("queryItems", finalQueryItems) }
        Logger.debug(TAG, "updateGlobalPropsByIncrement finalMap = $finalMap")
        this.hybridContainer?.updateGlobalProps(finalMap)
    }

    /**
     * Sets both the kit's visibility and this view's own visibility, passing the old and new
     * values to the animator. The old value is read before the change so the animator can tell
     * which transition happened.
     */
    fun setVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) {
            0 // View.VISIBLE
        }
        else {
            8 // View.GONE
        }

        this.hybridContainer?.setKitVisibility(visibility)

        val currentVisibility = getVisibility()
        setVisibility(visibility)
        VisibilityAnimator.animate(currentVisibility, visibility, this@RematchGuideButton)
    }

    fun setUpEnableListener(
        lifecycleOwner: LifecycleOwner,
        targetBattleType: Int,
        dataChannel: DataChannel?,
        onSuccess: () -> Unit
    ) {
        if (hybridContainer != null) {
            return
        }

        this.dataChannel = dataChannel

        Logger.debug(TAG, "setUpEnableListener")
        dataChannel?.apply {
            // The channel's v53 gets one handler per event class, keyed to this view; onDestroy
            // hands the same view to s53.
            v53(RematchButtonUpdateEvent::class.java, this@RematchGuideButton) { event ->
                onButtonUpdate(event)
            }

            v53(CohostGuestListChangeChannel::class.java, this@RematchGuideButton) { channel ->
                val users = channel.users
                // Only the stored flag changes here; the kit sees it on the next onButtonUpdate
                // unless that event carries its own hasGuests.
                hasGuests = !users.isNullOrEmpty()
            }
        }

        val schema = LiveMatchRematchGuideButtonSetting.value
        val currentSession = ServiceLocator.matchService().getMatchedSession(false)
        // The host id comes from the matched session, else the room owner, else 1.
        val defaultHostId: Long = currentSession?.getHostUserId()
            ?: run {
                dataChannel?.getRoom()?.ownerUserId
                    ?: 1L
            }

        // The result is the micStatus of the live-data entry whose userId matches that host id, or
        // 0 when no entry matches.
        battleResult = currentSession?.getUsersLiveData()?.value
            ?.firstOrNull { it.userId == defaultHostId }
            ?.micStatus ?: 0

        numHost = ServiceLocator.roomService().getHostCount()
        currentBattleType = ServiceLocator.battleInfo().battleType().currentType()
        this.targetBattleType = targetBattleType
        // Takes the first avatar URL of each linked user and drops users without one.
        avatarUrls = ServiceLocator.linkService().getLinkedUsers(true).mapNotNull { linkedUser ->
                linkedUser
                    .userInfo
                    ?.avatar
                    ?.getUrls()
                    ?.getOrNull(0)
            }

        // Current values are baked into the URL here, so they are present before the first
        // onButtonUpdate; for example, 2 hosts and types 1 and 3 add
        // "&num_host=2&current_battle_type=1&target_battle_type=3&hide_loading=1".
        schemaUrl = "${schema}&num_host=$numHost&current_battle_type=${currentBattleType}" +
                "&target_battle_type=${targetBattleType}&hide_loading=1" +
                if (battleResult != null) {
                    "&battle_result=$battleResult"
                } else {
                    ""
                } +
                if (avatarUrls.isNotEmpty()) {
                    "&extras=${getExtrasString()}"
                } else {
                    ""
                }

        Logger.debug(TAG, "lynx rematch button schema = ${schemaUrl}")
        this.context?.let {
            // The container comes from the service's i62; onSuccess runs only when its callback
            // reports a null throwable.
            hybridContainer = ServiceRegistry.get(IHybridContainerService::class.java)
                .i62(
                    it,
                    schemaUrl,
                    lifecycleOwner,
                    true
                ) { throwable ->
                    if (throwable == null) {
                        onSuccess()
                    }
                }
            // -1 is MATCH_PARENT, so the kit fills this button in both directions.
            addView(hybridContainer, FrameLayout.LayoutParams(-1, -1))

            setVisibility(true)
            // The first enable push is posted to run after this call has returned, once the
            // container is added and shown.
            post {
                hybridContainer?.updateGlobalProps(
                    mapOf(
                        "queryItems" to mapOf(
                            "is_enabled" to 1,
                        )
                    )
                )
            }
        }
    }

    private companion object {
        const val TAG = "RematchGuideButton"
    }
}
