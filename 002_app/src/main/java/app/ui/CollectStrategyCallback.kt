/*
 * Receives the collect strategy's registration and result callbacks on behalf of a
 * ScoreStrategyController. A successful registration sets the owner's collectRegistered flag and
 * asks it to log readiness, which happens only once score is registered too. Failures go to the
 * owner's failureListener. A result is unwrapped from a TtmStrategyResult or a DecisionResult into
 * a strategy name and value, kept only for live_smb_user_profile_collect, and turned into a JSON
 * string. That string is decoded into versions plus instructions, which reach
 * owner.sessionHandler.applyCollect only if at least one instruction survived.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * collect 策略（live_smb_user_profile_collect）的注册/结果回调。注册成功后刷新 ready 状态；
 * 只解析 collect 策略的结果，解码后交给 [SessionHandler2.applyCollect]。
 */
class CollectStrategyCallback(
    val owner: ScoreStrategyController,
) : DecisionCallback {
    override fun onRegistered() {
        // The flag must be set before notifyReadyIfNeeded runs, because that method reads both
        // registration flags and returns early while either is false.
        owner.collectRegistered = true
        owner.notifyReadyIfNeeded()
    }

    override fun onSceneResult(scene: CtaEvent, state: CtaState) {
        RoomLogger.i(
            "collect.dispatch",
            "collect registration scene result: scene=${summarize(scene)} stateCode=${summarize(state)}",
        )
    }

    override fun onUnRegistered() {
        RoomLogger.i("collect.dispatch", "collect registration callback: onUnRegistered scene=live_smb_room_enter")
    }

    override fun onFailed(business: String, error: DecisionError) {
        RoomLogger.w(
            "collect.dispatch",
            "strategy onFailed: business=$business code=${error.code} msg=${error.message}",
        )
        // Failure handling is delegated to the owner's shared listener, so collect and score
        // failures end up in the same place.
        owner.failureListener(business, error)
    }

    /**
     * collect.dispatch：解包 decisionValue，只有 strategyName==live_smb_user_profile_collect 才解析
     * JSON 并更新 [SessionHandler2.applyCollect]。
     * 版本校验：config_version 缺/非正整、script_version 缺/非正整 → 整条丢弃（不更新本地状态）；
     * 指令自身不合法只跳过该条，不因单条协议问题抛异常。
     */
    override fun onCollectCallback(response: CtaResponse) {
        // The identity hash of the owning controller is logged so callbacks from different
        // controller instances can be told apart.
        val log = owner
        val value = response.body?.value
        RoomLogger.i(
            "collect.dispatch",
            "collect callback raw: bridge=${Integer.toHexString(System.identityHashCode(log))} " +
                "thread=${ViewUtils.currentThread().name} resultKey=${response.resultKey} " +
                "dataType=${if (response.body != null) CtaResponseBody::class.java.name else null} " +
                summarize(value),
        )
        // Both supported result shapes are reduced to a name/value pair. A TtmStrategyResult with
        // success=false or no detail returns here, and a DecisionResult whose strategyInfo() is
        // null yields a null name that the check below rejects.
        val payload = when (value) {
            is TtmStrategyResult -> {
                // 失败或缺 detail 只跳过本轮。
                val detail = value.detail
                if (!value.success || detail == null) {
                    RoomLogger.w(
                        "collect.dispatch",
                        "collect callback LiveTTM result failed, skipped: " +
                            "success=${value.success} error=${value.error} " +
                            "dataType=${if (detail != null) TtmStrategyDetail::class.java.name else null}",
                    )
                    return
                }
                PayloadLite(detail.strategyName, detail.value)
            }
            is DecisionResult -> PayloadLite(value.strategyInfo()?.name, value.decisionValue())
            else -> {
                RoomLogger.w(
                    "collect.dispatch",
                    "collect callback unsupported decisionValue, skipped: resultKey=${response.resultKey} " +
                        "dataType=${if (response.body != null) CtaResponseBody::class.java.name else null} " +
                        "valueType=${value?.javaClass?.name}",
                )
                return
            }
        }
        // A null strategy name also fails this comparison, so the callback returns without
        // decoding.
        if (payload.strategyName != "live_smb_user_profile_collect") {
            RoomLogger.i(
                "collect.dispatch",
                "collect callback for other strategy=${payload.strategyName}, skipped",
            )
            return
        }
        val json = payload.value ?: run {
            RoomLogger.i("collect.dispatch", "collect result carried no value, skipped")
            return
        }
        // A value that is not already a String is re-serialized with GSON before decoding. A null
        // serialization result is skipped like a missing value.
        val valueStr = (if (json is String) json else GsonProtectorUtils.toJson(GSON, json)) ?: run {
            RoomLogger.i("collect.dispatch", "collect result carried no value, skipped")
            return
        }
        val decoded = decodeCollect(valueStr)
        val line = "collect decoded: accepted=${decoded.instructions.size} rejected=${decoded.rejected} " +
            "configVersion=${decoded.configVersion} scriptVersion=${decoded.scriptVersion}"
        // The log level is raised to a warning whenever any single instruction was dropped, even
        // though the accepted ones are still applied.
        if (decoded.rejected > 0) RoomLogger.w("collect.dispatch", line) else RoomLogger.i("collect.dispatch", line)
        // If the instructions field is absent or not an array, the decoded list is empty, so local
        // state is not touched even when both versions are valid.
        if (decoded.instructions.isNotEmpty()) owner.sessionHandler.applyCollect(decoded)
    }

    /**
     * 解码一次 collect result。空白、非 JSON 对象或版本不合法 → 整条丢弃（[REJECTED_COLLECT]）；
     * instructions 不是数组 → 空指令集（版本照常上报）；单条坏 instruction 跳过并计数、不抛异常。
     */
    private fun decodeCollect(value: String): CollectResult {
        if (value.isBlank()) return REJECTED_COLLECT
        val root = try {
            // A null parse result and a RuntimeException from parsing, for example when the top
            // level is a JSON array, both discard the whole result.
            GsonProtectorUtils.fromJson(GSON, value, JsonObject::class.java) ?: return REJECTED_COLLECT
        } catch (e: RuntimeException) {
            return REJECTED_COLLECT
        }
        // Example: config_version 0 fails takeIf and discards everything, while 3 is kept. A null
        // from intOrNull is handled the same as a value of 0.
        val configVersion = root.intOrNull("config_version")
            ?.takeIf { it > 0 } ?: return REJECTED_COLLECT
        val scriptVersion = root.intOrNull("script_version")
            ?.takeIf { it > 0 } ?: return REJECTED_COLLECT
        val instructionsEl = root.get("instructions")
        // Here the versions are still reported, but with zero instructions and zero rejections.
        if (instructionsEl !is JsonArray) {
            return CollectResult(configVersion, scriptVersion, emptyList(), 0)
        }
        val arr = instructionsEl.asJsonArray ?: return CollectResult(configVersion, scriptVersion, emptyList(), 0)
        val list = ArrayList<CollectInstruction>()
        var rejected = 0
        for (el in arr) {
            // A non-object element makes the safe cast yield null. A parseInstruction that returns
            // null or throws a RuntimeException also counts as one rejection. Example: [valid,
            // bad, "x"] gives 1 accepted and 2 rejected.
            val ins = try {
                (el as? JsonObject)?.let { parseInstruction(it.asJsonObject) }
            } catch (e: RuntimeException) {
                null
            }
            if (ins == null) rejected++ else list.add(ins)
        }
        return CollectResult(configVersion, scriptVersion, list, rejected)
    }
}
