/*
 * Static JSB handlers that each read a bridge object from the receiver's l0 field and return a
 * JSBMiddlewares success or failure result. The exposure handler parses a list of keys, asks the
 * host which are exposed and keeps only results that pass a per-key check. The AB-config,
 * enter-options and launch-options handlers build JSON from settings or schema data, falling back
 * to MinisSession state. The dev-message handler picks a sender, and the pre-download handler
 * checks a subpackage against the package config, then reuses a running task or starts a new
 * download.
 */
package kotlin.jvm.internal

import app.ui.AbConfigJsbHandler
import app.ui.AbConfigKeys
import app.ui.AdWebTracker
import app.ui.AlbumTarget
import app.ui.AsyncJsbTarget
import app.ui.CameraTarget
import app.DownloadEventReporter
import app.ui.DownloadTask4
import app.ui.ExposureBridge
import app.ui.ExposureEventType
import app.ui.ExposureIdType
import app.ui.ExposureKey
import app.ui.ExposureKeyEntry
import app.ui.FeedBubbleController
import app.ui.FeedBubbleRenderer
import app.ui.ItemRemover2
import app.JSBMiddlewares
import app.ui.JsonParser2
import app.LambdaBase
import app.ui.LegacyDownloadManager
import app.ui.MinisSession
import app.ui.MinisStage2
import app.ui.ParamMapConverter
import app.ui.PreDownloadState
import app.ui.StringUtils4
import app.ViewUtils
import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.minis.model.MinisPkgConfig
import com.ss.android.ugc.aweme.minis.settings.MinisTtmgConfigSettings
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

// JSB handlers for exposure keys, AB settings, enter and launch options, dev websocket messages and
// subpackage pre-download.
class AwS594S0100000_29_I1 : LambdaBase(), (Any?, Any?) -> Any? {
    /**
     * Each invoke$ function casts this field to a different bridge type (ExposureBridge,
     * AbConfigJsbHandler, FeedBubbleRenderer, FeedBubbleController, AlbumTarget, CameraTarget), so
     * the cast throws if it holds another type or null.
     */
    @JvmField
    var l0: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$90`(lambda: AwS594S0100000_29_I1, p1: Any?, p2: Any?): Any? {
            // A null p1 makes entries null, so the call ends with failure 101 rather than an empty
            // success.
            val obj = p1 as JSONObject?
            // 把 JS 传来的 keys 解析为 [ExposureKeyEntry]，逐项校验 key / type / exposureType，任一非法返回 null。
            val entries = obj?.let { params ->
                val keysArr = params.optJSONArray("keys") ?: return@let null
                buildList {
            for (i in 0 until keysArr.length()) {
                // One malformed element rejects the whole array; there is no partial result.
                val k = keysArr.opt(i) as? JSONObject ?: return@let null
                val key = k.opt("key") as? String ?: return@let null
                if (key.isEmpty()) return@let null
                val typeStr = k.opt("type") as? String ?: return@let null
                // The type string must equal the type of some enum constant other than
                // UNSUPPORTED, or the request is invalid.
                val eventType = ExposureEventType.values().firstOrNull { it != ExposureEventType.UNSUPPORTED && it.type == typeStr }
                    ?: return@let null
                // An absent exposureType means DID; a present one is compared as a double, so 1
                // and 1.0 both give UID, while "1" (a string) or 2 gives null and rejects the
                // request.
                val idType = if (!k.has("exposureType")) ExposureIdType.DID else when ((k.opt("exposureType") as? Number)?.toDouble()) {
                        0.0 -> ExposureIdType.DID
                        1.0 -> ExposureIdType.UID
                        else -> null
                    } ?: return@let null
                add(ExposureKeyEntry(ExposureKey(key, eventType), idType))
            }
                }
            }
            if (entries == null) {
                return (lambda.l0 as ExposureBridge).let { JSBMiddlewares.failure(101, null, "invalid params", JSONObject()) }
            }
            // An empty keys array succeeds with an empty object and never calls the host.
            if (entries.isEmpty()) {
                return (lambda.l0 as ExposureBridge).let { JSBMiddlewares.success(JSONObject()) }
            }

            val keys = entries.map { it.key }
            // For duplicate keys the last entry wins, e.g.
            // [{key:"a",exposureType:0},{key:"a",exposureType:1}] maps "a" to UID, while keys
            // still holds both entries.
            val idTypeByUid = entries.associate { it.key.key to it.idType }
            // 宿主 expose 回调若抛出，整批按"空回调结果"处理（即全部 keys 不下发事件），不向 JS 抛错。
            val queryKeys = (lambda.l0 as ExposureBridge).queryKeys
            // If queryKeys throws, the result is an empty list, so the reply is an empty success
            // and not an error.
            val reallyExposed = runCatching { queryKeys.invoke(keys) }.getOrElse { emptyList() }
            val resultKeys = JSONObject()
            val canUseUidByUid = mutableMapOf<String, Boolean>()
            val bridge = lambda.l0 as ExposureBridge
            // The check result of each key is cached, so every key is checked only once.
            for (exposeResult in reallyExposed) {
                // Results with a null value are skipped before checkKey, so no check is run for
                // them.
                val exposed = exposeResult.value ?: continue
                // getOrPut runs checkKey only on a key's first result; a key missing from
                // idTypeByUid is checked as DID, and a throwing check counts as false.
                canUseUidByUid.getOrPut(exposeResult.key) {
                    runCatching {
                        val idType = idTypeByUid[exposeResult.key] ?: ExposureIdType.DID
                        bridge.checkKey.invoke(exposeResult.key, idType)
                    }.getOrDefault(false)
                }.let { if (it) resultKeys.put(exposeResult.key, exposed) }
            }
            return (lambda.l0 as ExposureBridge).let { JSBMiddlewares.success(resultKeys) }
        }

        // Returns the ttmg_core_ab_config settings as JSON; any failure gives an empty object.
        @JvmStatic
        fun `invoke$91`(lambda: AwS594S0100000_29_I1, p1: Any?, p2: Any?): Any? {
            return try {
                // The Gson object is turned into org.json through its string form; a null setting
                // gives an empty object, and any exception still gives success with an empty
                // object.
                val config: JsonObject = SettingsManager.getInstance().getValue("ttmg_core_ab_config", JsonObject::class.java, AbConfigKeys.DEFAULT)
                    ?: JsonObject()
                (lambda.l0 as AbConfigJsbHandler).let { JSBMiddlewares.success(JSONObject(config.toString())) }
            } catch (e: Exception) {
                (lambda.l0 as AbConfigJsbHandler).let { JSBMiddlewares.success(JSONObject()) }
            }
        }

        @JvmStatic
        fun `invoke$92`(lambda: AwS594S0100000_29_I1, p1: Any?, p2: Any?): Any? {
            // Provider data wins; without it, MinisSession.schemaData is used only when owner() is
            // null. Otherwise data is null, and scene becomes "" while query comes from an empty
            // map.
            val data = (lambda.l0 as FeedBubbleRenderer).schemaDataProvider?.invoke() ?: if ((lambda.l0 as FeedBubbleRenderer).owner() == null) MinisSession.schemaData else null
            val enterOptions = JSONObject().apply {
                put("scene", data?.tiktokMinisParams?.enterFrom ?: "")
                put("query", ParamMapConverter.convert2JsbQuery(data?.paramsMap ?: emptyMap()))
            }
            return (lambda.l0 as FeedBubbleRenderer).let { JSBMiddlewares.success(enterOptions) }
        }

        @JvmStatic
        fun `invoke$93`(lambda: AwS594S0100000_29_I1, p1: Any?, p2: Any?): Any? {
            // The owner-less fallback looks up data by the current instance id; a missing or empty
            // id gives null data, so the result holds the "" scene and the empty query.
            val data = (lambda.l0 as FeedBubbleController).schemaDataProvider?.invoke() ?: if ((lambda.l0 as FeedBubbleController).owner() == null) {
                val instanceId = MinisSession.currentInstanceId() ?: ""
                if (instanceId.isNotEmpty()) ItemRemover2.dataByInstanceId[instanceId] else null
            } else null
            val launchOptions = JSONObject().apply {
                put("scene", data?.tiktokMinisParams?.enterFrom ?: "")
                put("query", ParamMapConverter.convert2JsbQuery(data?.paramsMap ?: emptyMap()))
            }
            return (lambda.l0 as FeedBubbleController).let { JSBMiddlewares.success(launchOptions) }
        }

        // jsb: `sendDevWsMsg` — 给 dev websocket 发送消息。
        @JvmStatic
        fun `invoke$94`(lambda: AwS594S0100000_29_I1, p1: Any?, p2: Any?): Any? {
            // A null p1 becomes a fresh object; "from" is set to "client" only when the caller did
            // not give one.
            val body = p1 as JSONObject? ?: JSONObject()
            if (!body.has("from")) {
                body.put("from", "client")
            }
            // The log text is built but not written anywhere.
            "JSB minis.sendDevWsMsg, method=" + body.optString("method")

            // A dedicated sender takes precedence, and its boolean alone decides success or
            // failure.
            val sendDevWsMsg = (lambda.l0 as AlbumTarget).devWsSender
            if (sendDevWsMsg != null) {
                val sent = sendDevWsMsg(ViewUtils.toJsonString(body))
                return if (sent)
                    JSBMiddlewares.success(JSONObject())
                else
                    JSBMiddlewares.failure(-1, null, "dev websocket server unavailable", JSONObject())
            }

            // With an owner but no sender, the call fails instead of using the global session
            // fragment.
            if ((lambda.l0 as AlbumTarget).owner() != null) {
                return (lambda.l0 as AlbumTarget).let { JSBMiddlewares.failure(-1, null, "exact owner message sink unavailable", JSONObject()) }
            }

            // A missing current fragment counts as not sent.
            val sent = MinisSession.currentFragment()?.sendOrQueueEvent(ViewUtils.toJsonString(body)) == true
            return if (sent)
                (lambda.l0 as AlbumTarget).let { JSBMiddlewares.success(JSONObject()) }
            else
                (lambda.l0 as AlbumTarget).let { JSBMiddlewares.failure(-1, null, "dev websocket server unavailable", JSONObject()) }
        }

        // jsb: `preDownloadSubpackage` — 预下载分包，指定名字的 pkg。
        @JvmStatic
        fun `invoke$95`(lambda: AwS594S0100000_29_I1, p1: Any?, p2: Any?): Any? {
            val params = p1 as JSONObject?
            val slot = p2 as Number
            val guard = (lambda.l0 as CameraTarget).slotGuard(slot)
            val request = (lambda.l0 as CameraTarget).slotRequest(slot)
            // A null callback selects the global path: schema data, instance id and package config
            // all come from MinisSession.
            val callback = request?.callback ?: (lambda.l0 as CameraTarget).defaultCallback
            val asyncId = (lambda.l0 as CameraTarget).let { bridge ->
                (bridge.host as? AsyncJsbTarget)?.obtainAsyncId(bridge.bridgeId, slot, false)
            }

            val pkgName = params?.optString("name")
            val data = if (callback != null) (lambda.l0 as CameraTarget).schemaDataProvider?.invoke() else MinisSession.schemaData
            var taskKey = ""
            // The instance id comes from the callback, then the session, then "".
            val minisInstanceId = callback?.ownerHandle ?: MinisSession.currentInstanceId() ?: ""
            val pkgConfigString = if (callback != null) {
                callback.initData["package_config"] as String?
            } else {
                MinisSession.metaResp?.packageConfig
            }
            // A parse error yields a null config, which later makes isSubPkg false unless the
            // native-debug branch returns first.
            val pkgConfig = pkgConfigString?.let { raw ->
                try {
                    JsonParser2.fromJson(raw, MinisPkgConfig::class.java) as MinisPkgConfig?
                } catch (e: Exception) {
                    "!!! JSB: preDownloadSubpackage, parse pkgConfig fail: " + e.message
                    null
                }
            }

            // 检查参数
            if (pkgName.isNullOrEmpty()) {
                // This check comes before the native-debug branch, so even debug requests need a
                // name.
                return (lambda.l0 as CameraTarget).let { JSBMiddlewares.failure(-1, null, "pkgName is empty or not exist", JSONObject().put("state", PreDownloadState.FAIL.state)) }
            }

            // In native debug, subpackage validation and download are skipped; the result is
            // tracked and always reported as SUCCESS with isStartup.
            if (data?.minisStage == MinisStage2.MINIS_STAGE_NATIVE_DEBUG) {
                val startupProvider = (lambda.l0 as CameraTarget).startupProvider
                // The startup flag comes from the provider first, then from whether the current
                // fragment is loading when no callback exists, else false.
                val startup = if (startupProvider != null) {
                    startupProvider.invoke()
                } else if (callback == null) {
                    MinisSession.currentFragment()?.isLoading() == true
                } else {
                    false
                }
                val downloaded = DownloadEventReporter.isPkgDownloaded(minisInstanceId, pkgConfig, pkgName)
                AdWebTracker.trackPreDownload(data, pkgName, startup, false, downloaded)
                return (lambda.l0 as CameraTarget).let { JSBMiddlewares.success(JSONObject().put("state", PreDownloadState.SUCCESS.state).put("isStartup", startup)) }
            }

            // 检查传入的 name pkg 是否是合法的 sub pkg。
            val isSubPkg = pkgConfig?.packages?.containsKey(pkgName) ?: false

            // A null config or a name missing from its packages map fails here.
            if (!isSubPkg) {
                return (lambda.l0 as CameraTarget).let { JSBMiddlewares.failure(-1, null, "pkgName is empty or not exist", JSONObject().put("state", PreDownloadState.FAIL.state)) }
            }

            val startupProvider = (lambda.l0 as CameraTarget).startupProvider
            val isStartup = if (startupProvider != null) {
                startupProvider.invoke()
            } else if (callback == null) {
                MinisSession.currentFragment()?.isLoading() == true
            } else {
                false
            }
            val downloaded = DownloadEventReporter.isPkgDownloaded(minisInstanceId, pkgConfig, pkgName)
            AdWebTracker.trackPreDownload(data, pkgName, isStartup, false, downloaded)

            // An already downloaded package returns SUCCESS with no taskId.
            if (downloaded) {
                return (lambda.l0 as CameraTarget).let { JSBMiddlewares.success(JSONObject().put("state", PreDownloadState.SUCCESS.state).put("isStartup", isStartup)) }
            }

            // The downloader setting decides which manager's task map is searched.
            val downloadTaskMap = if (!MinisTtmgConfigSettings.getConfig().minisDownloaderNew) {
                LegacyDownloadManager.downloadTasks
            } else {
                DownloadEventReporter.downloadTasks
            }

            // 1. check if the pkg is downloading
            var downloadTask: DownloadTask4? = null
            // The loop never breaks, so the last task whose md5 matches the subpackage's md5
            // supplies taskKey.
            for (entry in downloadTaskMap.entries) {
                if (entry.value.md5 == pkgConfig?.packages?.get(pkgName)?.md5) {
                    downloadTask = entry.value
                    taskKey = entry.key
                }
            }

            // A matching task is reused only with the legacy downloader; with the new one, a match
            // is ignored and the else branch starts a download.
            if (taskKey.isNotEmpty() && !MinisTtmgConfigSettings.getConfig().minisDownloaderNew) {
                if (downloadTask != null) {
                    if (!MinisTtmgConfigSettings.getConfig().minisDownloaderNew) {
                        (LegacyDownloadManager.activeTasks as ConcurrentHashMap<String, DownloadTask4>)[taskKey] = downloadTask
                    } else {
                        (DownloadEventReporter.activeTasks as ConcurrentHashMap<String, DownloadTask4>)[taskKey] = downloadTask
                    }
                    "!!! JSB: preDownloadSubpackage, taskID: " + taskKey
                    // The reply reports progress with the existing task's key as taskId.
                    return (lambda.l0 as CameraTarget).let { JSBMiddlewares.success(JSONObject().put("state", PreDownloadState.PROGRESS_UPDAATE.state).put("taskId", taskKey)) }
                }
            } else {
                // 2. check if the pkg is exist
                val subPkg = pkgConfig?.packages?.get(pkgName)

                // A download starts only when the subpackage has a non-empty url and md5;
                // otherwise control falls through to the final failure.
                if (subPkg != null
                    && StringUtils4.isNotEmpty(subPkg.url)
                    && StringUtils4.isNotEmpty(subPkg.md5)
                    && StringUtils4.isNotEmpty(pkgName)) {

                    val downloadPkg = (lambda.l0 as CameraTarget).pkgDownloader
                    // A guard whose lease is no longer active fails with -2003 before any download
                    // starts.
                    if (guard != null && !guard.lease().isActive()) {
                        return (lambda.l0 as CameraTarget).let { JSBMiddlewares.failure(-2003, null, "native_game_async_lease_stale", JSONObject().put("state", PreDownloadState.FAIL.state)) }
                    }

                    val downloadTaskId = downloadPkg?.download(pkgName, subPkg, isStartup, guard, asyncId)
                    // A null downloader or an empty task id is reported as SUCCESS without a
                    // taskId.
                    if (downloadTaskId.isNullOrEmpty()) {
                        return (lambda.l0 as CameraTarget).let { JSBMiddlewares.success(JSONObject().put("state", PreDownloadState.SUCCESS.state)) }
                    }
                    "!!! JSB: preDownloadSubpackage, downloading pkg, taskID: " + downloadTaskId
                    // A new download reports progress with its task id, so later updates can be
                    // matched by it.
                    return (lambda.l0 as CameraTarget).let { JSBMiddlewares.success(JSONObject().put("state", PreDownloadState.PROGRESS_UPDAATE.state).put("taskId", downloadTaskId)) }
                }
            }

            // failed
            return (lambda.l0 as CameraTarget).let { JSBMiddlewares.failure(-1, null, "download pkg fail", JSONObject().put("state", PreDownloadState.FAIL.state)) }
        }
    }
}
