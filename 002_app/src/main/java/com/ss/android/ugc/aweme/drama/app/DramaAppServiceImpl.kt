/*
 * Decides whether a paid-drama anchor is shown on a feed item, counts which items have shown it,
 * and can hand the user off to a separate app through a deep link. Counts live in shared singleton
 * state: AnchorSessionState holds one global count, aid set and collection id, while
 * PaidSeriesRegistry holds a tracker per paid-content session when per-session mode is on.
 * shouldShowAnchor only compares counts against limits, and may reset them when the collection
 * changes; counts rise only through recordAnchorShown. tryLaunchDiversion passes a chain of gates
 * before it builds and starts the launch intent.
 */
package com.ss.android.ugc.aweme.drama.app

import helpers.AnchorBusinessType
import helpers.AnchorSessionState
import helpers.DefaultAnchorPolicy
import helpers.EncodedText
import helpers.HomepageSeriesLimit
import helpers.InnerFeedLimit
import helpers.IntentInterceptor
import app.ui.IntentLauncher
import helpers.JsonUtils
import helpers.KevaHolder
import helpers.PaidSeriesDetailMode
import helpers.PaidSeriesRegistry
import helpers.ProcessUtils2
import helpers.PurchaseChecker
import helpers.SessionMode
import helpers.SettingsManager2

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.feed.model.Aweme

import java.util.HashMap
import java.util.WeakHashMap

import org.json.JSONObject

class DramaAppServiceImpl : IDramaAppService {
    /**
     * Keeps keepAid in the set only if it was already there, and removes every other aid. Example:
     * with {a, b}, keepAid b leaves {b}, while keepAid c leaves an empty set.
     */
    override fun keepOnlyHomepageSeries(keepAid: String?) {
        AnchorSessionState.homepageSeriesAids.let { keep ->
            val contains = keep.contains(keepAid); keep.clear(); if (contains) keep.add(keepAid!!)
        }
    }

    /**
     * In per-session mode only the registry entry keyed by aid is dropped, and a null or empty aid
     * does nothing; otherwise aid is ignored and the global count and aid set are cleared.
     */
    override fun clearSeriesRecord(aid: String?) {
        if (SessionMode.isPerSessionEnabled()) {
            if (!aid.isNullOrEmpty()) PaidSeriesRegistry.sessionStates.remove(aid)
        } else {
            AnchorSessionState.shownCount = 0; AnchorSessionState.shownAids.clear()
        }
    }

    /**
     * Weak keys let an entry go away once its activity is garbage-collected, so the cache does not
     * keep finished activities alive.
     */
    @JvmField
    val activitySessionIds = WeakHashMap<Activity, String?>()

    // Reads the paid content session id from the activity's feed params and caches it per activity.
    fun getPaidContentSessionId(activity: Activity?): String? {
        if (activity == null) return null
        // containsKey is used rather than a null check, so a session id cached as null is also a
        // hit and the intent is not read again.
        if (activitySessionIds.containsKey(activity)) return activitySessionIds[activity]
        // A missing extra or a value of the wrong type yields null through the safe casts, and any
        // exception while reading the extra becomes null through runCatching.
        val sessionId = runCatching {
            val extra = activity.intent?.getSerializableExtra("feed_param_extra") as? HashMap<*, *>
            extra?.get("paid_content_session_id") as? String
        }.getOrNull()
        if (sessionId.isNullOrEmpty()) activity.intent
        activitySessionIds[activity] = sessionId
        return sessionId
    }

    /**
     * Persisted in the key-value store and false until setAutoJumpEnabled has stored a value.
     */
    override fun isAutoJumpEnabled() = KevaHolder.keva.value.getBoolean("drama_auto_jump_enabled", false)
    override fun setAutoJumpEnabled(enabled: Boolean) { KevaHolder.keva.value.storeBoolean("drama_auto_jump_enabled", enabled) }

    /**
     * All three must hold: the entrance is the paid series detail page, the detail mode equals 1,
     * and the item is not purchased.
     */
    override fun isPaidDetailAnchorEligible(aweme: Aweme, entranceType: String?): Boolean =
        entranceType == "paid_series_detail_page" &&
                PaidSeriesDetailMode.mode.value == 1 &&
                !PurchaseChecker.isPurchased(aweme)

    /**
     * Counts an item as shown at most once per collection. Purchased items and entrance types
     * other than the two handled here change nothing.
     */
    override fun recordAnchorShown(activity: Activity?, aweme: Aweme, entranceType: String?) {
        val shown = AnchorSessionState.shownAids; val sessionId = getPaidContentSessionId(activity)
        when (entranceType) {
            "paid_series_detail_page" -> {
                if (SessionMode.isPerSessionEnabled()) {
                    if (PurchaseChecker.isPurchased(aweme)) return
                    val tracker = PaidSeriesRegistry.getSessionState(sessionId)
                    val did = aweme.mPaidContentInfo.paidCollectionId
                    // Moving to another paid collection restarts the tracker, so the limit applies
                    // per collection within a session.
                    if (tracker.collectionId != did) {
                        tracker.collectionId = did; tracker.count = 0; tracker.aids.clear()
                    }
                    // Re-showing an already counted aid does not raise the count. Example: aids
                    // {a, b} with count 2; showing b keeps 2, showing c makes 3.
                    if (aweme.aid !in tracker.aids) {
                        tracker.count++; tracker.aids.add(aweme.aid)
                    }
                } else {
                    if (PurchaseChecker.isPurchased(aweme)) return
                    // add returns true only for a new aid, so the count grows once per distinct
                    // item. The global collection id is not reset here; that reset happens only in
                    // shouldShowAnchor.
                    if (shown.add(aweme.aid)) AnchorSessionState.shownCount++
                }
            }
            "homepage_series" -> {
                // The set's size serves as the count that shouldShowAnchor compares with the
                // homepage series limit.
                val keep = AnchorSessionState.homepageSeriesAids
                keep.add(aweme.aid)
            }
        }
    }

    /**
     * Returns true for an item already counted even when the limit is reached, so an anchor seen
     * once stays visible; only unseen items are held back. Purchased paid items and unknown
     * entrance types defer to DefaultAnchorPolicy.
     */
    override fun shouldShowAnchor(activity: Activity?, aweme: Aweme, entranceType: String): Boolean {
        val shown = AnchorSessionState.shownAids
        val sessionId = getPaidContentSessionId(activity)
        when (entranceType) {
            "homepage_hot" ->
                return SettingsManager2.getInstance().getBoolean(31744, "pine_anchor_fyp_tab_shown", true, false)
            "paid_series_detail_page" -> {
                if (SessionMode.isPerSessionEnabled()) {
                    if (PurchaseChecker.isPurchased(aweme)) return DefaultAnchorPolicy.shouldShow()
                    if (!PaidSeriesRegistry.isAnchorEnabled()) return false
                    val tracker = PaidSeriesRegistry.getSessionState(sessionId)
                    val did = aweme.mPaidContentInfo.paidCollectionId
                    if (tracker.collectionId != did) {
                        tracker.collectionId = did; tracker.count = 0; tracker.aids.clear()
                    }
                    // Example: limit 3 and tracked aids {a, b, c} give true for c and false for d.
                    if (aweme.aid !in tracker.aids && tracker.count >= PaidSeriesRegistry.maxShownCount())
                        return false
                } else {
                    if (PurchaseChecker.isPurchased(aweme)) return DefaultAnchorPolicy.shouldShow()
                    if (!SettingsManager2.getInstance().getBoolean(31744, "pine_anchor_inner_feed_shown", true, false)) return false
                    val did = aweme.mPaidContentInfo.paidCollectionId
                    // Resets the global state when the collection changes before the limit is
                    // checked, so recordAnchorShown then counts against the new collection.
                    if (AnchorSessionState.collectionId != did) { AnchorSessionState.collectionId = did; AnchorSessionState.shownCount = 0; AnchorSessionState.shownAids.clear() }
                    if (aweme.aid !in shown && AnchorSessionState.shownCount >= InnerFeedLimit.maxCount.value)
                        return false
                }
                return true
            }
            "homepage_series" -> {
                if (!SettingsManager2.getInstance().getBoolean(31744, "pine_anchor_drama_tab_shown", true, false)) return false
                val keep = AnchorSessionState.homepageSeriesAids
                // Example: limit 2 and kept aids {x, y} give true for x and false for z.
                if (aweme.aid !in keep && keep.size >= HomepageSeriesLimit.maxCount.value)
                    return false
                return true
            }
        }
        // Reached by any entrance type not matched above.
        return DefaultAnchorPolicy.shouldShow()
    }

    /**
     * Returns true only when every gate passes and the target activity can be started; each failed
     * gate returns false without side effects.
     */
    override fun tryLaunchDiversion(
        context: Context?,
        aweme: Aweme?,
        openMethod: String?,
        drama_tab_shown_card: String?,
        awemeId: String?
    ): Boolean {
        if (aweme == null || !isPaidDetailAnchorEligible(aweme, openMethod)) return false

        if (PurchaseChecker.isPurchased(aweme)) {
            return false
        }

        if (!isAutoJumpEnabled()) {
            return false
        }

        if (awemeId.isNullOrBlank())
            return false

        // The launch needs the target package installed, because the intent below is bound to that
        // package.
        if (!ProcessUtils2.isAppInstalled(context, "com.ss.android.ttmd.video")) {
            return false
        }

        // A missing or non-positive collection id becomes an empty string; for example, 0 gives ""
        // and 42 gives "42".
        val collectionId =
            aweme.mPaidContentInfo?.paidCollectionId?.takeIf { it > 0 }?.toString().orEmpty()
        val clientDid =
            AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId()
        // Both parameter objects are serialized to JSON strings and passed as single query values;
        // appendQueryParameter URL-encodes them.
        val trackParams = JsonUtils.toJsonString(JSONObject().apply { put("inapp_did", clientDid) })
        val requestParams = JsonUtils.toJsonString(JSONObject().apply {
            put("did", clientDid)
            put("source", 2)
            put("target_collection_id", collectionId)
            put("target_item_id", awemeId)
        })
        // Media type of the drama anchor, taken from its log extra.
        val dramaMediaType = aweme.anchors
            ?.firstOrNull { it.type == AnchorBusinessType.PINE_DRAMA_ANCHOR.TYPE }
            ?.logExtra
            ?.let { logExtra ->
                runCatching {
                    // The log extra holds a JSON string field that is itself JSON, so it is parsed
                    // twice. A parse failure gives "", and no drama anchor also ends as "".
                    JSONObject(JSONObject(logExtra).optString("drama_event_dynamic_extra"))
                        .optString("drama_media_type")
                }.getOrDefault("")
            }
            .orEmpty()
        // Every value is passed through appendQueryParameter, so values like the JSON strings are
        // encoded rather than breaking the URI.
        val intent = Intent(
            Intent.ACTION_VIEW,
            UriProtector.parse("snssdk845221://drama/tt_diversion").buildUpon()
                .appendQueryParameter("ug_launch_category", "diversion")
                .appendQueryParameter(
                    "media_source",
                    StringBuilder().append("feed_anchor_")
                        .append(AnchorBusinessType.PINE_DRAMA_ANCHOR.TYPE).toString()
                )
                .appendQueryParameter("is_forced_insertion", "1")
                .appendQueryParameter("af_c_id", drama_tab_shown_card)
                .appendQueryParameter("af_adset_id", dramaMediaType)
                .appendQueryParameter("af_ad_id", aweme.aid.orEmpty())
                .appendQueryParameter("collection_id", collectionId)
                .appendQueryParameter("init_aweme_id", awemeId)
                .appendQueryParameter("drama_track_params", trackParams)
                .appendQueryParameter("drama_request_params", requestParams)
                .appendQueryParameter("tt_diversion_skip_login", "1")
                .appendQueryParameter("outreach_type", "feed_anchor")
                .appendQueryParameter(
                    "outreach_key",
                    AnchorBusinessType.PINE_DRAMA_ANCHOR.TYPE.toString()
                )
                .appendQueryParameter("outreach_intention", "guide_open")
                .appendQueryParameter("outreach_to_app_id", "845221")
                .appendQueryParameter("outreach_content", drama_tab_shown_card)
                .appendQueryParameter("m_device_id", clientDid.orEmpty())
                .appendQueryParameter(
                    "launch_method",
                    StringBuilder().append("feed_anchor_")
                        .append(AnchorBusinessType.PINE_DRAMA_ANCHOR.TYPE).toString()
                )
                .build()
        ).apply {
            // Setting the package limits resolution to that app, so no other handler of the scheme
            // can receive the intent.
            `package` = "com.ss.android.ttmd.video"
            // Needed because the context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The monitor dispatch and the interceptor run before the launch, and true is returned
        // once the launch is issued.
        return if (ProcessUtils2.canStartActivity(context, intent)) {
            RouterPageMonitor.INSTANCE.dispatcher
                .dispatchActivityOpReached(context, intent, "Context_startActivity_1")
            IntentInterceptor.intercept(intent, context)
            IntentLauncher.startActivity(
                context, intent,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO66YpLPkjMXM2T5qaf5n/yeYxtd1zdPQ06/l1GDi+swUjv4l9Uvzqlo4uchrPy9Kq0IyjZ5FWwy58Opj9pgxL0eVZS0/3IqTsrbt/ZvfnxNHMpZ5+v0wG74+TzycVYRmAcCRExKJJ58J704JqAW0GnatJYOximB5qqcZdQNoh0VRHugBniGNXxrkmJTtXgECNUWCVzojQ1sTT8UBU86MvdE3m23Zn2PeZSV7hHf+FiFVaw9npL7nwTu/9rjPT93wiN9JLoZISiTWsY1qJKicy617o1QgvKV0w==", null)
            )
            true
        } else {
            false
        }
    }
}
