/*
 * Registers the score strategy with ILiveDecisionService and runs it on demand against the
 * session's current merged view. It holds the registration flags that CollectStrategyCallback
 * writes and that notifyReadyIfNeeded and queryScore read. queryScore builds a JSON map from the
 * merged view and makes sure registration has been requested. It returns null until
 * scoreRegistered is true, then invokes the score strategy with that JSON under
 * leadgen_merged_view. The output is parsed into a ScoreSnapshot, returned in a FrameData together
 * with the input JSON and the raw output.
 */
package app.ui

import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.Collections

/**
 * score 策略注册器：registerStrategy + 宿主侧直调的 queryScore。
 *  - 注册用的请求不带 leadgen_merged_view；queryScore 把当前合并视图的 JSON 放进 leadgen_merged_view。
 *  - 策略失败交给 [failureListener]；[collectRegistered] / [scoreRegistered] / [readyNotified] 由本类持有。
 */
class ScoreStrategyController(
    val service: ILiveDecisionService,
    val sessionHandler: SessionHandler2,
) {
    var collectRequested: Boolean = false

    /** score 注册只发起一次。 */
    var scoreRequested = false

    /** 跨线程读写，@Volatile 保证可见性。 */
    @Volatile var collectRegistered: Boolean = false

    /** 跨线程读写，@Volatile 保证可见性。 */
    @Volatile var scoreRegistered: Boolean = false

    /** collect + score 都就绪后的提示只打一次。 */
    var readyNotified = false

    /**
     * Supplies the timestamp stored in each parsed snapshot.
     */
    val clock: Clock = DefaultClock

    val failureListener: (String, DecisionError) -> Unit = DefaultFailureListener()

    /**
     * Called with the strategy name and a request carrying the merged view. A null return is
     * logged as "no result".
     */
    val invokeScore: (String, DecisionRequest) -> TtmStrategyResult? = DefaultScoreInvoker()

    /**
     * The callback keeps a back-reference to this controller so it can set collectRegistered and
     * call notifyReadyIfNeeded.
     */
    val collectCallback = CollectStrategyCallback(this)

    /** 注册 score 策略（只发起一次）。 */
    fun requestScore() {
        if (scoreRequested) return
        // The flag is set before registerStrategy is called, so later calls never register again,
        // whatever the outcome of the first attempt.
        scoreRequested = true
        val request = buildScoreRequest(null)
        RoomLogger.i(
            "score.query",
            "score registration request: strategy=live_smb_user_profile_score scene=live_smb_room_enter " +
                "engineType=3 sceneType=3 extras=${request.extras}",
        )
        // The registration request carries empty extras, because buildScoreRequest receives null
        // here.
        service.registerStrategy(request, ScoreCallback(this))
    }

    /**
     * Synchronized on this instance, so two registration callbacks finishing at the same time
     * cannot both pass the readyNotified check and log twice.
     */
    @Synchronized
    fun notifyReadyIfNeeded() {
        if (!collectRegistered || !scoreRegistered || readyNotified) return
        readyNotified = true
        val line = "strategies ready: scene=live_smb_room_enter collect=live_smb_user_profile_collect " +
            "score=live_smb_user_profile_score"
        // Any exception from logging is swallowed so that it cannot propagate back into the
        // registration callback that triggered readiness.
        try {
            RoomLogger.i("collect.dispatch", line)
        } catch (e: Throwable) {
        }
    }

    /**
     * score.query：用当前合并视图在宿主侧调 score 策略。
     *  - 没有合并视图、score 策略未就绪、没有结果或结果不合契约 → 返回 null。
     */
    fun queryScore(): FrameData? {
        val mergedView = sessionHandler.currentMergedView()
        if (mergedView == null) {
            RoomLogger.w("score.query", "queryScore skipped: no active merged view (no room)")
            return null
        }
        // creator/industry/baseline，有经营数据时再加 creator_business。
        val view = mutableMapOf<String, Any?>(
            "creator" to mergedView.creator,
            "industry" to mergedView.industry,
            "baseline" to mergedView.baseline,
        )
        val business = mergedView.creatorBusiness
        if (business != null) {
            // industry_id is sent as a number. Example: "12" becomes 12, and a non-numeric string
            // such as "abc" becomes 0.
            view["creator_business"] = mapOf<String, Any?>(
                "industry_id" to (business.industryId.toIntOrNull() ?: 0),
                "kyc_kyb_verified" to business.kycKybVerified,
                "sku_enabled" to business.skuEnabled,
                "live_days_7d" to business.liveDays7d,
                "lead_expose_7d" to business.leadExpose7d,
                "lead_click_7d" to business.leadClick7d,
                "dm_reply_cnt_7d" to business.dmReplyCnt7d,
                "tool_conv_rank" to business.toolConvRank,
                "cache_updated_at" to business.cacheUpdatedAt,
            )
        }
        // The JSON is serialized once and reused for logging, for the request extras, and for the
        // returned FrameData.
        val json = GsonProtectorUtils.toJson(GSON, view)
        RoomLogger.i(
            "score.query",
            "queryScore run: creator=${mergedView.creator.size} industry=${mergedView.industry.size} " +
                "baseline=${mergedView.baseline.size} business=${mergedView.creatorBusiness != null} " +
                "mergedViewBytes=${json.length}",
        )
        RoomLogger.i("score.query", "queryScore input: $json")
        // 先确保 score 策略已发起注册；未注册成功则跳过这次调用。
        requestScore()
        if (!scoreRegistered) {
            RoomLogger.w("score.query", "queryScore skipped: score strategy is not ready")
            return null
        }
        // Unlike the registration request, this request carries the merged-view JSON under
        // leadgen_merged_view.
        val result = invokeScore("live_smb_user_profile_score", buildScoreRequest(json))
        val detail = result?.detail
        if (detail == null) {
            RoomLogger.w(
                "score.query",
                "queryScore: no result (success=${result?.success} err=${result?.error})",
            )
            return null
        }
        if (detail.strategyName != "live_smb_user_profile_score") {
            RoomLogger.w("score.query", "queryScore: result for other rule=${detail.strategyName}, ignored")
            return null
        }
        // A String value is used as is, any other non-null value is re-serialized with GSON, and
        // null ends the query.
        val output: String? = when (val value = detail.value) {
            null -> null
            is String -> value
            else -> GsonProtectorUtils.toJson(GSON, value)
        }
        if (output == null) {
            RoomLogger.w("score.query", "queryScore: strategy result carried no value")
            return null
        }
        RoomLogger.i("score.query", "queryScore output: $output")
        // The timestamp is taken only after a usable output exists. parseScoreResult rejects a
        // negative value.
        val now = clock.nowMillis()
        val snapshot = parseScoreResult(output, now)
        if (snapshot == null) {
            RoomLogger.w(
                "score.query",
                "queryScore: out-of-contract payload rejected, payloadBytes=${output.length}",
            )
            return null
        }
        val line = "queryScore result: level=${snapshot.level} lifecycle=${snapshot.lifecycle} " +
            "action=${snapshot.action} coldStart=${snapshot.coldStart} factors=${snapshot.factors.size}"
        try {
            RoomLogger.i("score.query", line)
        } catch (e: Throwable) {
        }
        return FrameData(json, output, snapshot)
    }

    /**
     * 解析 score 输出。字段缺省时取默认值；字段类型不对、枚举取值未知、
     * 数值非有限或版本/时间为负 → null。top_factors 只保留前 3 条。
     */
    private fun parseScoreResult(output: String, now: Long): ScoreSnapshot? {
        if (output.isBlank()) return null
        val root = try {
            GsonProtectorUtils.fromJson(GSON, output, JsonObject::class.java) ?: return null
        } catch (e: RuntimeException) {
            return null
        }
        // Each field follows the same rule: absent means the default, while present but unreadable
        // by its accessor rejects the whole result. Example: with no level key the level is
        // "none".
        val level = if (root.isMissing("level")) "none" else root.stringOrNull("level") ?: return null
        val lifecycle = if (root.isMissing("lifecycle")) "pure_new" else root.stringOrNull("lifecycle") ?: return null
        val fatigue = if (root.isMissing("fatigue")) "active" else root.stringOrNull("fatigue") ?: return null
        val action = if (root.isMissing("action")) "observe" else root.stringOrNull("action") ?: return null
        val configVersion =
            if (root.isMissing("config_version")) 0 else root.intOrNull("config_version") ?: return null
        val scriptVersion =
            if (root.isMissing("script_version")) 0 else root.intOrNull("script_version") ?: return null
        val potentialScore =
            if (root.isMissing("potential_score")) 0.0 else root.doubleOrNull("potential_score") ?: return null
        val topFactors: List<ScoreFactor> = if (root.isMissing("top_factors")) {
            emptyList()
        } else {
            val element = root.get("top_factors")
            if (element !is JsonArray) return null
            val array = element.asJsonArray ?: return null
            val list = ArrayList<ScoreFactor>(array.size())
            for (item in array) {
                if (item !is JsonObject) return null
                val factorObject = item.asJsonObject
                val feature = factorObject.stringOrNull("feature") ?: return null
                val contribution = factorObject.doubleOrNull("contribution") ?: return null
                list.add(ScoreFactor(feature, contribution))
            }
            list
        }
        val toolPref = if (root.isMissing("tool_pref")) null else root.stringOrNull("tool_pref") ?: return null
        val coldStart = if (root.isMissing("cold_start")) {
            true
        } else {
            val element = root.get("cold_start")
            if (element !is JsonPrimitive) return null
            val primitive = element.asJsonPrimitive
            if (!primitive.isBoolean) return null
            primitive.asBoolean
        }
        // The defaults pass through these lookups too, so a result missing level is accepted only
        // if some ScoreLevel has the wireName "none".
        val levelValue = ScoreLevel.values().firstOrNull { it.wireName == level } ?: return null
        val lifecycleValue = LifecycleStage.values().firstOrNull { it.wireName == lifecycle } ?: return null
        val fatigueValue = FatigueState.values().firstOrNull { it.wireName == fatigue } ?: return null
        // tool_pref has no default value. When absent it stays null, but when present it must
        // match a ToolPreference wireName.
        val toolPrefValue = if (toolPref != null) {
            ToolPreference.values().firstOrNull { it.wireName == toolPref } ?: return null
        } else {
            null
        }
        val actionValue = ScoreAction.values().firstOrNull { it.wireName == action } ?: return null
        // Example: config_version -1 or a potential_score of NaN or Infinity returns null here,
        // after all the enum lookups have already succeeded.
        if (!potentialScore.isFinite() || configVersion < 0 || scriptVersion < 0 || now < 0L) return null
        val factors = try {
            ArrayList(topFactors)
        } catch (e: RuntimeException) {
            return null
        }
        // Every factor is validated, not only the three that are kept, so a blank feature in the
        // fifth entry still rejects the result.
        for (factor in factors) {
            if (factor.feature.isBlank() || !factor.contribution.isFinite()) return null
        }
        return ScoreSnapshot(
            potentialScore,
            levelValue,
            lifecycleValue,
            fatigueValue,
            toolPrefValue,
            Collections.unmodifiableList(ArrayList(factors.take(3))),
            actionValue,
            configVersion,
            scriptVersion,
            now,
            coldStart,
        )
    }

    /**
     * Builds requests for both registration and querying, so both use the same engineType 3,
     * sceneType 3, scene and strategy name.
     */
    companion object {
        /** score 请求；mergedViewJson 为 null 时 extras 为空。 */
        @JvmStatic
        fun buildScoreRequest(mergedViewJson: String?): DecisionRequest {
            // A null argument gives empty extras, as used for registration. A JSON string gives a
            // single leadgen_merged_view entry, as used by queryScore.
            val extras = if (mergedViewJson == null) {
                emptyMap()
            } else {
                mapOf("leadgen_merged_view" to mergedViewJson)
            }
            return DecisionRequest(3, 3, "live_smb_room_enter", "live_smb_user_profile_score", extras)
        }
    }
}
