/*
 * Runs silent multi-account login recovery. After a one-second delay and checks on the shared
 * scope, the treatment group and kids mode, it keeps other, unexpired, OIDC-capable candidates,
 * newest first. It gathers their login share info, groups it by the API host chosen from each
 * token's region, and sends one multi_login request per host. recoverGroups walks the host list by
 * index and logs the totals once the index passes the end. Each request's continuation receives
 * that index, the host list, the groups and the shared counters.
 */
package app.ui

import android.content.Context
import com.bytedance.sdk.account.otl.OneTapLoginShareInfo
import com.ss.android.account.TTAccountInit
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.internal.Ref.IntRef

/**
 * 协程版多账号自动登录恢复
 * 按 region 分组调 multi_login API
 */
object MultiAccountRecoveryCoroutine {

    private const val TAG = "AutoLoginMultiAccountRecovery"

    @Suppress("LongMethod")
    suspend fun tryRecover(candidates: List<BaseLoginMethod>, currentUid: String) {
        delay(1000)

        // Stops if the shared scope was cancelled during the delay.
        if (!LoginRecoveryHelper.scope.isActive) {
            AccountLogger.info(TAG, "Scope cancelled, skip")
            return
        }

        // 打印入参
        candidates.forEach {
            AccountLogger.debug(
                TAG,
                "[OCL-DIAG] Input candidate: uid=${it.uid}, " +
                    "hasOIDC=${it.hasOIDC}, loginMethodName=${it.loginMethodName}, " +
                    "lastActiveTime=${it.lastActiveTime}"
            )
        }

        // Only group value 1 proceeds.
        if (TreatmentGroupFlag.group.value != 1) {
            AccountLogger.info(TAG, "Not in treatment group, skip")
            return
        }

        // 检查青少年模式，不应该在未成年模式进行多账号登录；拿不到服务时同样跳过
        val isYoung = (pluggableSpi(IAccountUserService::class.java) as? IAccountUserService)?.isKidsMode() != false
        if (isYoung) {
            AccountLogger.info(TAG, "Kids mode, skip")
            return
        }

        // Drops the current account, expired ones and those without OIDC, then sorts by
        // last-active time descending with null as 0, e.g. 300, null, 500 becomes 500, 300, null.
        val filtered = candidates
            .filter { it.uid != currentUid && !it.isExpired && it.hasOIDC == true }
            .sortedWith { a, b -> (b.lastActiveTime ?: 0L).compareTo(a.lastActiveTime ?: 0L) }

        if (filtered.isEmpty()) {
            AccountLogger.info(TAG, "No candidates after filtering")
            return
        }

        // 读 token + userinfo,按 region 分组
        val shareInfoList = LoginRecoveryHelper.collectLoginShareInfo(filtered)
        // Each known region maps to its own API host; unrecognised regions get an empty key, which
        // the filter below removes.
        val groups = shareInfoList.groupBy { info ->
            when (LoginRecoveryHelper.regionOf(info.idTokenId)) {
                "vgeo-us" -> "api16-normal-useast5.tiktokv.us"
                "vgeo-eu" -> "api16-normal-no1a.tiktokv.eu"
                "vgeo-row" -> "api16-normal-c-useast1a.tiktokv.com"
                else -> ""
            }
        }.filter { it.key.isNotEmpty() }
        if (groups.isEmpty()) {
            AccountLogger.info(TAG, "Groups is empty after filtering")
            return
        }

        // IntRef gives mutable counters that are shared across the per-group requests and read in
        // the final log.
        val returnedAccountCount = IntRef()
        val persistedAccountCount = IntRef()
        recoverGroups(groups.keys.toList(), returnedAccountCount, persistedAccountCount, groups, 0)
    }

    fun recoverGroups(
        groupKeys: List<String>,
        returnedAccountCount: IntRef,
        persistedAccountCount: IntRef,
        groups: Map<String, List<OneTapLoginShareInfo>>,
        index: Int
    ) {
        // Past the last host, all groups have been handled and the totals are logged.
        if (index >= groupKeys.size) {
            AccountLogger.info(
                TAG,
                "multiLoginSilently all groups done: ${returnedAccountCount.element} returned, ${persistedAccountCount.element} persisted"
            )
            return
        }

        val apiHost = groupKeys[index]
        val items = groups[apiHost]
        if (items.isNullOrEmpty()) {
            AccountLogger.info(TAG, "group:{$apiHost} is empty after filtering")
            // An empty group moves straight on to the next index.
            recoverGroups(groupKeys, returnedAccountCount, persistedAccountCount, groups, index + 1)
            return
        }

        val submitMs = System.currentTimeMillis()
        // All items in a group share one region, since hosts map one-to-one to regions, so any
        // item yields the group's region.
        val firstItem = items.last()
        val region = LoginRecoveryHelper.regionOf(firstItem.idTokenId) ?: "unknown"
        val eventParams = EventParams2()
        eventParams.appendInt(items.size, "candidate_cnt")
        eventParams.appendParam("region", region)
        // Logs one submit event per group with its candidate count and region.
        EventTracker2.logEvent("silent_login_submit", eventParams.params)

        val panelInfo = mutableMapOf(
            "login_panel_type" to "blockstore_multi_auto_login"
        )
        val callback = GroupRecoveryContinuation(submitMs, returnedAccountCount, persistedAccountCount, apiHost, items, region, index, groupKeys, groups)
        TTAccountInit.getConfig()
        val context: Context = AppContextProvider.getContext()
        val tokenArray = JSONArray()
        // Each candidate contributes its id token and device secret as one entry of the
        // other_token array.
        items.forEach { shareInfo ->
            val tokenJson = JSONObject()
            tokenJson.put("id_token", shareInfo.idToken)
            tokenJson.put("device_secret", shareInfo.deviceSecret)
            tokenArray.put(tokenJson)
        }

        val body = JSONObject()
        body.put("other_token", tokenArray)
        for ((key, value) in panelInfo) {
            body.put(key, value)
        }

        val url = "https://$apiHost/passport/oidc/multi_login/"
        val requestBuilder = RequestBuilder2()
        val baseUrl: String = PassportUrlConfig.baseUrl
        requestBuilder.url = url
        val request = MultiLoginRequest(url, body, requestBuilder.extraParams)
        val task = MultiLoginRequestTask(context, request, callback)
        // Runs the request; callback was built with the current index and shared state for
        // handling the result.
        task.execute()
    }

}
