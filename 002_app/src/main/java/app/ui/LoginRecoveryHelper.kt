/*
 * Supplies the shared background coroutine scope and the data steps for multi-account login
 * recovery. collectLoginShareInfo suspends until a Blockstore read of each candidate's OIDC token
 * finishes. It then keeps only candidates whose token has an id token, a device secret and a
 * region that regionOf parses into a known value. countSignificantUsers turns multi-login results
 * into significant-user records and counts the valid ones. Callers also use regionOf to group
 * share info by region.
 */
package app.ui

import com.bytedance.sdk.account.otl.MultiLoginUserInfo
import com.bytedance.sdk.account.otl.OneTapLoginShareInfo
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.oneclicklogin.OIDCToken
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.user.SignificantUserInfo
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 登录态恢复通用协程 helper
 */
object LoginRecoveryHelper {

    val initialized = AtomicBoolean(false)

    /** 异常捕获 handler,记录异常 */
    private val exceptionHandler = CoroutineExceptionHandler { s, ex ->
        AccountLogger.info("AutoLoginRecoveryCoroutineHelper", "scope caught exception: $s, msg: ${ex.message}")
    }

    /** 应用级别的 CoroutineScope */
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + exceptionHandler
    )

    /**
     * 从 idTokenId 字段提取 vGeo region
     * 字段格式：  V3:<region>:...
     */
    fun regionOf(idTokenId: String?): String? {
        // Only ids with the "V3:" prefix are parsed; null, empty or other forms give null.
        if (idTokenId.isNullOrEmpty() || !idTokenId.startsWith("V3:")) return null
        val parts = idTokenId.split(":")
        // Takes the second colon-separated field, lower-cased, e.g. "V3:VGEO-EU:x" gives
        // "vgeo-eu".
        return if (parts.size > 1) parts[1].lowercase() else null
    }

    /**
     * Regions accepted by collectLoginShareInfo; anything else is skipped and logged.
     */
    private val knownRegions = setOf("vgeo-us", "vgeo-eu", "vgeo-row")

    /**
     * 统计有效用户数（需要把账号数据的有关信息加载）
     *
     * @param returnedUsers Multi_Login返回的账号列表
     * @return 有效用户数
     */
    fun countSignificantUsers(returnedUsers: List<MultiLoginUserInfo>): Int {
        var significantUsers = 0

        // When the service is unavailable, users are not registered but are still counted if
        // valid.
        val iAccountUserService = pluggableSpi(IAccountUserService::class.java) as? IAccountUserService
        returnedUsers.forEach { user ->
            // 解码 "uid:value|uid:value" 形式的列表，按 uid 取值
            val entriesByUid = URLDecoder.decode(
                AccountInfoStore.of(AppInstance.get()).encodedUidEntries,
                StandardCharsets.UTF_8.name()
            ).split("|")
                .mapNotNull { entry ->
                    val parts = entry.split(":")
                    if (parts.size == 2) parts[0] to parts[1] else null
                }
                .toMap()
            // A uid with no stored entry gets an empty string.
            val uidEntry = entriesByUid[user.userId] ?: ""

            val userInfo = SignificantUserInfo(
                user.userId,
                "",
                user.uniqueId,
                user.username,
                user.avatarUrl,
                user.secUid,
                user.storeCountry,
                user.storeVDC,
                uidEntry,
                null,
                null
            )
            iAccountUserService?.addSignificantUser(userInfo)

            if (userInfo.isValid()) {
                ++significantUsers
            }
        }

        return significantUsers
    }

    /**
     * 从 BlockStore 读 OIDC token,组装 OneTapLoginShareInfo 列表。
     */
    suspend fun collectLoginShareInfo(candidates: List<BaseLoginMethod>): List<OneTapLoginShareInfo> {
        // Suspends until a listener calls onReadDone; each branch below resumes with a map keyed
        // by uid.
        val tokenMap = suspendCancellableCoroutine<Map<String, OIDCToken?>> { continuation ->
            val onReadDone: (Map<String, OIDCToken?>) -> Unit = { tokenMap ->
                continuation.resume(tokenMap)
            }

            val userIds = candidates.map { method -> method.uid }
            val blockstoreHelper = BlockstoreClientHolder.blockstoreHelper
            if (userIds.isEmpty()) {
                onReadDone(emptyMap())
            } else if (!BlockstoreFeatureGate.isEnabled()) {
                onReadDone(userIds.associateWith { null })
            } else {
                // Blockstore keys are the uid plus "_oidc_key"; the success listener is handed the
                // raw uids and adds the suffix itself.
                val tokenKeys = userIds.map { "${it}_oidc_key" }
                val request = BlockstoreRequestBuilder()
                    .apply {
                        setKeys(tokenKeys)
                    }
                    .build()
                blockstoreHelper.client.retrieveBytes(request).apply {
                    addOnSuccessListener(
                        OidcTokenLoadListener(
                            tokenKeys = userIds,
                            callback = onReadDone
                        )
                    )
                    addOnFailureListener(BlockstoreFailureListener(onReadDone, userIds))
                }
            }
        }

        return ArrayList<OneTapLoginShareInfo>().apply {
            candidates.forEach { method ->
                val token = tokenMap[method.uid] ?: return@forEach
                val tokenId = token.oidcToken
                val deviceSecret = token.deviceSecret
                if (tokenId.isNullOrEmpty() || deviceSecret.isNullOrEmpty()) return@forEach
                val region = regionOf(token.tokenID)
                // Region comes from the token's tokenID, not from the oidcToken used as the id
                // token, e.g. tokenID "V3:vgeo-row:…" passes.
                if (region == null || region !in knownRegions) {
                    AccountLogger.info("AutoLoginMultiAccountRecovery", "Skip candidate ${method.uid}: unrecognized vGeo=$region")
                    return@forEach
                }
                add(
                    OneTapLoginShareInfo(
                        method.uid,
                        tokenId,
                        deviceSecret,
                        method.commonUserInfo?.userName ?: "",
                        method.commonUserInfo?.avatarUrl ?: "",
                        false,
                        method.lastActiveTime?.toLong() ?: -1L,
                        token.tokenID ?: ""
                    )
                )
            }
        }
    }
}
