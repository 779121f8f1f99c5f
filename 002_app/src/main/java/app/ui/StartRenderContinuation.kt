/*
 * Runs one background launch of a mini game render from a raw schema up to runtime creation and
 * launch. run() resolves schema and meta, records timing stages and monitoring, then passes a
 * chain of gates: resolve failure, missing schema, cancellation, same-client runtime conflict,
 * instance admission, plugin checks, a raced runtime, the prompt reservation and the owner schema
 * update. Each failing gate calls reportRenderFailure and render.notifyFailure, ends the trace and
 * returns. In this file every read or write of runtimeRef and promptRef happens under lock. After
 * the last gate it publishes schema data to MinisPageBridge and TraceState, evicts the cache
 * entry, creates the runtime and launches it with a RenderCallbackSet.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.bytedance.amg.minigameruntime.api.IClientAdapterService
import com.bytedance.amg.minigameruntime.api.JsEngineType
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import com.ss.android.ugc.aweme.minis.model.MinisPkgConfig
import com.ss.android.ugc.aweme.minis.model.NetworkResponse
import com.ss.android.ugc.aweme.minis.service.MiniGameRenderServiceImpl
import com.ss.android.ugc.aweme.minis.settings.MinisAndroidBugfixSettings
import com.ss.android.ugc.aweme.minis.settings.MinisPerfExceptionConfigSettings
import com.ss.android.ugc.aweme.minis.settings.MinisTtmgConfigSettings
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Holds everything one launch attempt needs. The ObjectRef and AtomicBoolean parameters are
 * mutable holders that this class shares with MiniGameRenderServiceImpl's failure and release
 * helpers and with the launch callback.
 */
class StartRenderContinuation(
    private val render: RenderInstance,
    private val impl: MiniGameRenderServiceImpl,
    private val application: Application,
    private val schema: String,
    private val uri: Uri,
    private val isTokenLink: Boolean,
    private val hasNativeRender: Boolean,
    private val adWebTask: AdWebTask,
    private val startTime: Long,
    private val cacheKeySuffix: String,
    private val launchContext: LaunchContext,
    private val isNativeGame: Boolean,
    private val lock: Any,
    private val activity: Activity,
    private val renderView: GameRuntimeController2,
    private val isRefine: Boolean,
    private val abRefine: AtomicBoolean,
    private val adData: AtomicBoolean,
    private val runtimeRef: ObjectRef<RuntimeLease>,
    private val promptRef: ObjectRef<String>,
    private val fragmentRef: ObjectRef<FragmentRef>,
    private val requestFlag: Boolean,
    private val feedFlag: AtomicBoolean,
    private val editFlag: AtomicBoolean
) {
    /**
     * Every return path, early or final, calls Trace.end with the same label that is opened here,
     * so the begin and end stay paired on each exit.
     */
    suspend fun run() {
        Trace.begin("MiniGameRenderServiceImpl@ccfc.startRender\$3")
        // The render state moves from NONE here, to DATA once the schema is published, and to
        // RUNTIME_CREATED after a successful launch.
        render.updateState(WebFragmentState.NONE)
        val schemaAndMetaResolveStartTime = System.currentTimeMillis()
        var schemaData: SchemaParserData? = null
        var resolveFailure: RenderFailure? = null
        var meta: MinisMetaResp? = null
        try {
            // A RenderFailure thrown here can still carry partially decoded schemaData, which is
            // read back below through resolveFailure.schemaData.
            val result = impl.resolveSchemaAndMeta(
                application,
                schema,
                uri,
                isTokenLink
            )
            schemaData = result.schemaData
            meta = result.meta
        } catch (failure: RenderFailure) {
            MinisLogger.e(
                "MiniGameRenderServiceImpl",
                "resolveSchemaAndMeta failed for schema: ${schema}, error: ${failure.message}",
            )
            resolveFailure = failure
        } catch (t: Exception) {
            MinisLogger.e(
                "MiniGameRenderServiceImpl",
                "resolveSchemaAndMeta unexpected error for schema: ${schema}, error: ${t.message}",
            )
            // Any other Exception is wrapped as a RenderFailure with code 200 and no schemaData,
            // and the message falls back to "unknown error". Throwables that are not Exceptions
            // are not caught here.
            resolveFailure = RenderFailure(
                200,
                t.message ?: "unknown error",
                null,
            )
        }
        val schemaAndMetaResolveEndTime = System.currentTimeMillis()
        // Prefers schema data from a successful resolve, then the partial data attached to a
        // failure, and otherwise null.
        val decodedSchemaData = schemaData ?: resolveFailure?.schemaData
        // Builds a placeholder only when nothing was decoded, so monitoring and failure reports
        // always have some schema data. Example: the resolve throws without schemaData and
        // isRefine is true, giving a placeholder with isBackgroundLoad and isNativeGame both true.
        val bootstrapData = decodedSchemaData ?: SchemaParserData(0).also {
            it.isBackgroundLoad = true
            if (isRefine) {
                it.isNativeGame = true
            }
        }
        // Also marks decoded data as a background load, because the also block above runs only for
        // the placeholder.
        bootstrapData.isBackgroundLoad = true
        // These two flags can differ: a RenderFailure that carries schemaData gives decoded=true
        // but success=false.
        val schemaHandlerSuccess = decodedSchemaData != null
        val metaLoadSuccess = resolveFailure == null
        MinisLogger.i(
            "MiniGameRenderServiceImpl",
            "schema/meta resolve complete success=${metaLoadSuccess} decoded=${schemaHandlerSuccess} tokenLink=${isTokenLink} " +
                "clientKey=${decodedSchemaData?.clientKey} durationMs=${schemaAndMetaResolveEndTime - schemaAndMetaResolveStartTime}",
        )

        // Stages are recorded only when a native render is present.
        if (hasNativeRender) {
            val schemaHandlerStage = SchemaHandlerStage(MinisStageName.SCHEMA_HANDLER, false).apply {
                // Start and end are both startTime, so this stage always reports zero duration.
                // The meta stage below gets the real resolve window.
                setStartTime(this@StartRenderContinuation.startTime)
                setEndTime(this@StartRenderContinuation.startTime)
                setSuccess(schemaHandlerSuccess)
            }
            adWebTask.recordStage(schemaHandlerStage)

            val metaLoadStage = MetaLoadStage(MinisStageName.META_LOAD, false).apply {
                setStartTime(schemaAndMetaResolveStartTime)
                setEndTime(schemaAndMetaResolveEndTime)
                setSuccess(metaLoadSuccess)
                setHasMetaCache(false)
            }
            adWebTask.recordStage(metaLoadStage)

            // Token links also get a fetch-link stage. One resolve call covers both steps, so it
            // reuses the meta window and success flag.
            if (isTokenLink) {
                val fetchLinkStage = MinisStage(MinisStageName.FETCH_LINK, true, 0, "", 0L, 0L).apply {
                    setStartTime(schemaAndMetaResolveStartTime)
                    setEndTime(schemaAndMetaResolveEndTime)
                    setSuccess(metaLoadSuccess)
                }
                adWebTask.recordStage(fetchLinkStage)
            }
        }
        // Normalized before the monitors receive it, so they report the cleaned data.
        bootstrapData.normalize()

        MonitorBootstrap.onSchemaReady(bootstrapData)
        // If reading the config throws, the revamp counts as enabled, and the failure detail is
        // then reported.
        val enableSchemaParseRevamp = try {
            MinisTtmgConfigSettings.getConfig().enableMinisSchemaParseRevamp
        } catch (t: Throwable) {
            true
        }
        val schemaMetaFailureDetail = if (enableSchemaParseRevamp)
            resolveFailure?.message
        else
            null
        // The duration is measured from the constructor's startTime, not from the resolve start,
        // so it includes any wait before run.
        MonitorBootstrap.reportSchemaParse(
            schemaHandlerSuccess,
            System.currentTimeMillis() - startTime,
            bootstrapData,
            schemaMetaFailureDetail,
        )
        MonitorBootstrap.reportMetaLoad(bootstrapData)

        // Any resolve failure ends the launch, even when partial schema data was decoded. The
        // report uses bootstrapData, which is either the partial data or the placeholder.
        resolveFailure?.let {
            MiniGameRenderServiceImpl.reportRenderFailure(
                adData,
                adWebTask,
                isRefine,
                abRefine,
                launchContext,
                render,
                hasNativeRender,
                lock,
                runtimeRef,
                promptRef,
                fragmentRef,
                false,
                it.code,
                bootstrapData,
                "schema_and_meta",
                "schema_meta_resolve_failure",
                it.message,
            )
            render.notifyFailure(it.code, it.message, false)
            Trace.end("MiniGameRenderServiceImpl@ccfc.startRender\$3")
            return
        }
        // A resolve that threw nothing can still return null schemaData. That case is reported as
        // code 201 with the placeholder data.
        val resolvedSchemaData = schemaData
        if (resolvedSchemaData == null) {
            MinisLogger.e(
                "MiniGameRenderServiceImpl",
                "resolveSchemaAndMeta returned null schemaData for schema: ${schema}",
            )
            MiniGameRenderServiceImpl.reportRenderFailure(
                adData,
                adWebTask,
                isRefine,
                abRefine,
                launchContext,
                render,
                hasNativeRender,
                lock,
                runtimeRef,
                promptRef,
                fragmentRef,
                false,
                201,
                bootstrapData,
                "schema_and_meta",
                "schema_data_missing",
                "schemaData unresolved",
            )
            render.notifyFailure(201, "schemaData unresolved", false)
            Trace.end("MiniGameRenderServiceImpl@ccfc.startRender\$3")
            return
        }
        // Nothing has been claimed yet at this point, so a cancelled render simply returns without
        // releasing anything.
        if (render.isCancelled()) {
            MinisLogger.i(
                "MiniGameRenderServiceImpl",
                "startRender cancelled before background admission",
            )
            Trace.end("MiniGameRenderServiceImpl@ccfc.startRender\$3")
            return
        }

        // Cache key shared by the claim, hot-start check and eviction below.
        val backgroundCacheKey = RuntimeCache.buildCacheKey(resolvedSchemaData.clientKey, cacheKeySuffix)
        val startupPackage = resolvedSchemaData.resolveStartupPackage()
        // With a runtime lease the cache decides whether the runtime is busy. Without one, the
        // page fragment is probed instead.
        val activeRuntime = launchContext.usesRuntimeLease()
        // The probe runs only without a lease and returns false when no fragment reference exists
        // or it has been cleared. Active means the lifecycle is at least STARTED, the fragment is
        // visible, and it is neither removing nor detached.
        val hasActiveMiniGameFragment = !activeRuntime && run {
                val fragment = (MinisPageBridge.miniGameFragmentRef?.get() as Fragment?) ?: return@run false
                val active = fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                    fragment.isVisible && !fragment.isRemoving && !fragment.isDetached
                ABSettingLog.log(
                    ABSettingLog.builder().append("hasActiveMiniGameFragment, fragment:").append(
                        fragment
                    ).append(", active:").append(active)
                )
                active
            }
        // There are three outcomes. The lease path asks RuntimeCache, passing the cancellation
        // check as a predicate. A native game with an active fragment gets a synthesized
        // RuntimeInUse. Everything else yields null and falls through to the else branch.
        val runtimeUsage = if (activeRuntime) {
            RuntimeCache.acquireRuntime(resolvedSchemaData.clientKey, backgroundCacheKey) {
                render.isCancelled()
            }
        } else if (isNativeGame && hasActiveMiniGameFragment) {
            RuntimeInUse(WebFragmentStateHolder.RUNTIME_IN_USE)
        } else {
            null
        }
        when (runtimeUsage) {
            is RuntimeAcquired -> {
                // The lease is stored under lock before the cancellation check, so
                // releaseBackgroundClaims finds it and gives it back.
                synchronized(lock) { runtimeRef.element = runtimeUsage.lease }
                if (render.isCancelled()) {
                    MiniGameRenderServiceImpl.releaseBackgroundClaims(
                        lock,
                        runtimeRef,
                        promptRef,
                        fragmentRef,
                    )
                    Trace.end("MiniGameRenderServiceImpl@ccfc.startRender\$3")
                    return
                }
            }

            is RuntimeInUse -> {
                // This reason text serves as the log message, the report detail and the
                // notifyFailure message.
                val activeReason = "same-client native Runtime is in use; rejected background " +
                    "clientKey=" + resolvedSchemaData.clientKey +
                    ", startupPackage=" + startupPackage +
                    ", reason=" + runtimeUsage.reason
                MinisLogger.i(
                    "MiniGameRenderServiceImpl",
                    "startRender rejected: " + activeReason + ", cacheKey=" + backgroundCacheKey,
                )
                MinisLogger.i(
                    "MinisAudioTrace",
                    "owner=renderService rejected runtimeInUse clientKey=" +
                        resolvedSchemaData.clientKey + " cacheKey=" + backgroundCacheKey + " errorCode=302",
                )
                MiniGameRenderServiceImpl.reportRenderFailure(
                    adData,
                    adWebTask,
                    isRefine,
                    abRefine,
                    launchContext,
                    render,
                    hasNativeRender,
                    lock,
                    runtimeRef,
                    promptRef,
                    fragmentRef,
                    false,
                    302,
                    bootstrapData,
                    "foreground_conflict",
                    "same_client_runtime_in_use",
                    activeReason,
                )
                render.notifyFailure(302, activeReason, false)
                Trace.end("MiniGameRenderServiceImpl@ccfc.startRender\$3")
                return
            }

            else -> Unit
        }

        // Schema data is attached to the render only after the runtime conflict checks pass.
        render.schemaData = resolvedSchemaData
        val metadata = meta
        val admissionResult = InstanceAdmission.admit(
            launchContext,
            resolvedSchemaData,
            metadata,
            LaunchSurface.BACKGROUND_PRELOAD,
            cacheKeySuffix,
            adWebTask,
        )
        // Stays true unless admission binds a native context. A false value later sets renderRef
        // and the stage recorder on MinisPageBridge.
        var shouldPreloadVConsole = true
        when (admissionResult) {
            AdmissionAllowed -> {
                shouldPreloadVConsole = true
            }

            is AdmissionBlocked -> {
                val blockedReason = "Native Game instance admission blocked: " +
                    admissionResult.reason
                MinisLogger.e("MiniGameRenderServiceImpl", blockedReason)
                MiniGameRenderServiceImpl.reportRenderFailure(
                    adData,
                    adWebTask,
                    isRefine,
                    abRefine,
                    launchContext,
                    render,
                    hasNativeRender,
                    lock,
                    runtimeRef,
                    promptRef,
                    fragmentRef,
                    false,
                    302,
                    resolvedSchemaData,
                    "container_context",
                    "instance_context_admission_blocked",
                    blockedReason,
                )
                render.notifyFailure(302, blockedReason, false)
                Trace.end("MiniGameRenderServiceImpl@ccfc.startRender\$3")
                return
            }

            is AdmissionBound -> {
                val nativeContext = admissionResult.nativeContext
                // If binding fails, the render did not take the context, so it is released here
                // before the failure is reported.
                val bound = render.bindNativeContext(nativeContext)
                if (!bound) {
                    nativeContext.release()
                    val bindFailureReason = "Native Game instance Context creation/bind failed"
                    MinisLogger.e(
                        "MiniGameRenderServiceImpl",
                        bindFailureReason,
                    )
                    MiniGameRenderServiceImpl.reportRenderFailure(
                        adData,
                        adWebTask,
                        isRefine,
                        abRefine,
                        launchContext,
                        render,
                        hasNativeRender,
                        lock,
                        runtimeRef,
                        promptRef,
                        fragmentRef,
                        false,
                        201,
                        resolvedSchemaData,
                        "container_context",
                        "instance_context_bind_failure",
                        bindFailureReason,
                    )
                    render.notifyFailure(201, bindFailureReason, false)
                    Trace.end("MiniGameRenderServiceImpl@ccfc.startRender\$3")
                    return
                }
                MinisLogger.i(
                    "MiniGameRenderServiceImpl",
                    "startRender v2 admitted ${nativeContext.describe(nativeContext.getInstanceId())}",
                )
                shouldPreloadVConsole = false
            }
        }
        // renderRef is published for native games and for bound native contexts. It is held
        // weakly, so the bridge does not keep the render alive.
        if (isNativeGame || !shouldPreloadVConsole) {
            ABSettingLog.log(
                ABSettingLog.builder().append("onMiniGameRenderInstanceCreated, render:").append(
                    render
                )
            )
            MinisPageBridge.renderRef = WeakReference(render)
        }
        MinisPageBridge.updateSchemaData(resolvedSchemaData)
        MinisPageBridge.updateActivity(activity)
        if (!shouldPreloadVConsole) {
            MinisPageBridge.updateStageRecorder(adWebTask)
        }

        val clientKey = resolvedSchemaData.clientKey
        // Only a non-empty clientKey is stored in the client-key map. A null or empty key skips
        // both this step and the vConsole setup below.
        if (!clientKey.isNullOrEmpty()) {
            RuntimeCache.schemaDataByClientKey.put(clientKey, resolvedSchemaData)
        }
        // userId ends up null when the account service or its user service is unavailable.
        val userId = pluggableSpi(IAccountService::class.java)?.userService()?.curUserId
        TraceState.activityTag = TraceState.tagOf(activity)
        TraceState.clientKey = resolvedSchemaData.clientKey
        TraceState.userId = userId
        // Marks the trace session as running for this activity, client and user before the runtime
        // starts.
        TraceState.isStopped = false
        TraceState.isActive = true
        // The render keeps the same key that is later reserved, snapshotted and evicted, so its
        // later cleanup targets the same cache entry.
        render.cacheKey = backgroundCacheKey
        MinisLogger.i(
            "MinisAudioTrace",
            "owner=renderService resolved clientKey=" + resolvedSchemaData.clientKey +
                " cacheKey=" + backgroundCacheKey + " render=" + System.identityHashCode(render) +
                " renderView=" + System.identityHashCode(renderView),
        )
        render.onResolved()
        // Meta is published only when the resolve returned it. A missing meta leaves the previous
        // metaResp in place.
        meta?.let {
            MinisLogger.i(
                "MiniGameRenderServiceImpl",
                "meta fetched for schema: ${schema}, clientKey: ${resolvedSchemaData.clientKey}, isTokenLink: ${isTokenLink}",
            )
            MinisPageBridge.metaResp = it
        }
        if (!clientKey.isNullOrEmpty()) {
            // The vConsole model is seeded with the resolved meta, which may be null.
            val vConsoleModel = LiveDataHolder2(
                MutableLiveData(NetworkResponse(meta, 0, false, null, false, null, null))
            )
            // The handle is attached before the preload, so the render holds it even when the
            // preload throws.
            render.vConsoleHandle = VConsoleHandle(clientKey, vConsoleModel)
            try {
                // A preload exception is only logged and does not stop the launch.
                VConsolePreloader.preload(clientKey, vConsoleModel)
            } catch (t: Exception) {
                MinisLogger.e(
                    "MiniGameRenderServiceImpl",
                    "vConsole preload threw: ${t.message}",
                )
            }
        }
        render.updateState(WebFragmentState.DATA)

        // A packageConfig that fails to parse becomes null, so the cleanup checks below receive
        // null packages.
        val pkgConfigForLaunch = meta?.packageConfig?.let {
            try {
                JsonParser.fromJson(it, MinisPkgConfig::class.java)
            } catch (t: Exception) {
                MinisLogger.e(
                    "MiniGameRenderServiceImpl",
                    "parse pkgConfigForLaunch fail: ${t.message}",
                )
                null
            }
        }
        // Without a lease, the legacy cleanup runs here. With a lease it waits until after the
        // raced-runtime recheck. When the cleanup reports true, the cached runtime for this key is
        // invalidated.
        if (!activeRuntime && MinisAndroidBugfixSettings.getConfig().legacyPkgsCleanForLaunchEnabled) {
            if (LegacyPkgCleaner.ensurePkgsCleanForLaunch(clientKey, pkgConfigForLaunch?.packages)) {
                RuntimeCache.invalidate(backgroundCacheKey)
                MinisLogger.i(
                    "MiniGameRenderServiceImpl",
                    "Legacy ensurePkgsCleanForLaunch fired for cacheKey=$backgroundCacheKey, clientKey=$clientKey",
                )
            }
        }

        // The branches are exclusive, and awaiting the install takes precedence over the
        // installed-only check. When both settings are off, both checks are reported as successful
        // with an empty detail.
        val tc = MinisTtmgConfigSettings.getConfig()
        if (tc.enableMinisServicePluginAwaitInstall) {
            val pluginResult = PluginInstaller.preparePlugins(
                activity,
                resolvedSchemaData,
            )
            // When plugin preparation fails, the launch is reported and ends under the
            // native_plugin stage.
            if (pluginResult is PluginFailure) {
                MinisLogger.e(
                    "MiniGameRenderServiceImpl",
                    "preparePlugins failed for schema: ${schema}, ${pluginResult.message}",
                )
                MiniGameRenderServiceImpl.reportRenderFailure(
                    adData,
                    adWebTask,
                    isRefine,
                    abRefine,
                    launchContext,
                    render,
                    hasNativeRender,
                    lock,
                    runtimeRef,
                    promptRef,
                    fragmentRef,
                    false,
                    pluginResult.code,
                    resolvedSchemaData,
                    "native_plugin",
                    "plugin_prepare_failure",
                    pluginResult.message,
                )
                render.notifyFailure(301, pluginResult.message, false)
                Trace.end("MiniGameRenderServiceImpl@ccfc.startRender\$3")
                return
            }
        } else if (tc.enableMinisServicePluginInstalledCheck) {
            val pluginResult = PluginInstaller.checkInstalledOnly(resolvedSchemaData)
            // A failed installed-only check ends the launch the same way, with its own failure
            // reason.
            if (pluginResult is PluginFailure) {
                MinisLogger.e(
                    "MiniGameRenderServiceImpl",
                    "checkInstalledOnly failed for schema: ${schema}, ${pluginResult.message}",
                )
                MiniGameRenderServiceImpl.reportRenderFailure(
                    adData,
                    adWebTask,
                    isRefine,
                    abRefine,
                    launchContext,
                    render,
                    hasNativeRender,
                    lock,
                    runtimeRef,
                    promptRef,
                    fragmentRef,
                    false,
                    pluginResult.code,
                    resolvedSchemaData,
                    "native_plugin",
                    "plugin_installed_check_failure",
                    pluginResult.message,
                )
                render.notifyFailure(301, pluginResult.message, false)
                Trace.end("MiniGameRenderServiceImpl@ccfc.startRender\$3")
                return
            }
        } else {
            MonitorBootstrap.reportPluginInstalledCheck(resolvedSchemaData, true, true, "")
            MonitorBootstrap.reportPluginPrepare(resolvedSchemaData, true, true, "")
        }

        // A lease may be held by now, so cancellation at this point must release the background
        // claims before returning.
        if (render.isCancelled()) {
            MiniGameRenderServiceImpl.releaseBackgroundClaims(
                lock,
                runtimeRef,
                promptRef,
                fragmentRef,
            )
            MinisLogger.i(
                "MiniGameRenderServiceImpl",
                "startRender cancelled during background preparation",
            )
            Trace.end("MiniGameRenderServiceImpl@ccfc.startRender\$3")
            return
        }
        // Re-reads the lease under lock and asks the cache whether a same-client runtime became
        // active while plugins were prepared. Any result other than RuntimeInUse continues.
        val racedRuntime = synchronized(lock) { runtimeRef.element }
        if (racedRuntime != null) {
            when (val racedUsage = RuntimeCache.recheckRuntime(racedRuntime, backgroundCacheKey)) {
                is RuntimeInUse -> {
                    val racedReason = "same-client native Runtime became active during background " +
                        "preparation; clientKey=" + resolvedSchemaData.clientKey +
                        ", reason=" + racedUsage.reason
                    MiniGameRenderServiceImpl.reportRenderFailure(
                        adData,
                        adWebTask,
                        isRefine,
                        abRefine,
                        launchContext,
                        render,
                        hasNativeRender,
                        lock,
                        runtimeRef,
                        promptRef,
                        fragmentRef,
                        false,
                        302,
                        resolvedSchemaData,
                        "foreground_conflict",
                        "same_client_runtime_became_active",
                        racedReason,
                    )
                    render.notifyFailure(302, racedReason, false)
                    Trace.end("MiniGameRenderServiceImpl@ccfc.startRender\$3")
                    return
                }

                else -> Unit
            }
        }
        // The deferred cleanup for the lease path runs only after the raced recheck, so it cannot
        // touch a runtime that just became active.
        if (activeRuntime && LegacyPkgCleaner.ensurePkgsCleanForLaunch(clientKey, pkgConfigForLaunch?.packages)) {
            RuntimeCache.invalidate(backgroundCacheKey)
            MinisLogger.i(
                "MiniGameRenderServiceImpl",
                "ensurePkgsCleanForLaunch fired after Runtime cleanup cacheKey=$backgroundCacheKey, clientKey=$clientKey",
            )
        }

        // The cancellation check and the reservation share one synchronized block, so a
        // cancellation that takes the lock cannot land between them. promptRef records the key
        // that releaseBackgroundClaims frees.
        val promptAccepted = synchronized(lock) {
            if (render.isCancelled()) {
                false
            } else {
                RuntimeCache.reserve(backgroundCacheKey)
                promptRef.element = backgroundCacheKey
                true
            }
        }
        // A cancelled render reserved nothing in this block, but an earlier lease may still be
        // held, so the claims are released.
        if (!promptAccepted) {
            MiniGameRenderServiceImpl.releaseBackgroundClaims(
                lock,
                runtimeRef,
                promptRef,
                fragmentRef,
            )
            Trace.end("MiniGameRenderServiceImpl@ccfc.startRender\$3")
            return
        }

        // As with the revamp flag, the setting counts as enabled if reading the config throws.
        val enableMinisLoadTypeSnapshot = try {
            MinisTtmgConfigSettings.getConfig().enableMinisLoadTypeSnapshot
        } catch (t: Throwable) {
            true
        }
        if (enableMinisLoadTypeSnapshot) {
            // Taken after the reservation and before the eviction below, so the snapshot shows the
            // cache state as it was before this launch replaced the entry.
            val hotStart = RuntimeCache.wasHotStart(backgroundCacheKey, null)
            adWebTask.setLaunchState(hotStart)
            resolvedSchemaData.hotStartSnapshot = hotStart
            MinisLogger.i(
                "MiniGameRenderServiceImpl",
                "startRender wasHotStart=" + hotStart + ", cacheKey=" + backgroundCacheKey,
            )
        }

        // A failed owner schema update is reported with code 201 after the reservation already
        // exists, and the failure helper receives promptRef.
        if (!render.updateOwnerSchema(resolvedSchemaData)) {
            MiniGameRenderServiceImpl.reportRenderFailure(
                adData,
                adWebTask,
                isRefine,
                abRefine,
                launchContext,
                render,
                hasNativeRender,
                lock,
                runtimeRef,
                promptRef,
                fragmentRef,
                false,
                201,
                resolvedSchemaData,
                "container_context",
                "instance_context_schema_update_failure",
                "background owner tracking schema update failed",
            )
            render.notifyFailure(201, "background owner tracking schema update failed", false)
            Trace.end("MiniGameRenderServiceImpl@ccfc.startRender\$3")
            return
        }
        MinisLogger.i(
            "MinisAudioTrace",
            "owner=renderService before evict cacheKey=" + backgroundCacheKey +
                " render=" + System.identityHashCode(render),
        )
        // Removes any existing cache entry for this key before a fresh runtime is created under
        // it.
        RuntimeCache.evict(backgroundCacheKey)
        // The local-test flag is true only when the channel equals "local_test". The engine is
        // fixed to V8.
        val createParams = RuntimeCreateParams(
            application,
            activity,
            AppContextProvider.appVersion(),
            "local_test" == AppContextProvider.channel,
            JsEngineType.V8,
            MinisTtmgConfigSettings.getConfig().amg,
            resolvedSchemaData,
        )

        // abRefine is set before runtime creation, so the callback and the failure helpers see it
        // during the launch.
        if (isRefine) {
            abRefine.set(true)
        }
        MonitorBootstrap.onRuntimeCreateStart(resolvedSchemaData)
        val weakActivity = WeakReference(activity)
        val weakView = WeakReference(renderView)
        val weakRender = WeakReference(render)
        // The callback gets both strong and weak handles to the render, view and activity, along
        // with all the shared holders, so it can continue or fail the launch after this method
        // returns.
        val callback = RenderCallbackSet(
            render,
            resolvedSchemaData,
            backgroundCacheKey,
            renderView,
            schema,
            startupPackage,
            lock,
            isRefine,
            fragmentRef,
            weakView,
            weakRender,
            weakActivity,
            requestFlag,
            impl,
            launchContext,
            meta,
            adData,
            adWebTask,
            abRefine,
            hasNativeRender,
            runtimeRef,
            promptRef,
            feedFlag,
            editFlag,
        )

        val allowedDomains = meta?.allowedDomains
        // createRuntime can return null. Launch happens only for a non-null runtime, and the null
        // case is reported after the trace log below.
        val runtime = renderView.createRuntime(createParams)
        if (runtime != null) {
            renderView.activityRef =
                WeakReference(createParams.activity)
            val gameRenderView = renderView
            val activityWeakForAdapter = WeakReference(createParams.activity)
            // The adapter receives the meta's allowed domains, a fresh weak activity reference and
            // the render view.
            val adapterService: IClientAdapterService = ClientAdapter(
                allowedDomains,
                activityWeakForAdapter,
                gameRenderView,
            )
            // When the perf exception config is enabled, the adapter is wrapped in AdDebugService
            // labelled "background". Otherwise it is passed as is.
            gameRenderView.launch(
                if (MinisPerfExceptionConfigSettings.getConfig().isEnabled()) {
                    AdDebugService(adapterService, "background")
                } else {
                    adapterService
                },
                callback,
            )
        }
        MinisLogger.i(
            "MinisAudioTrace",
            "owner=renderService createRuntimeAndLaunch returned clientKey=" + resolvedSchemaData.clientKey +
                " cacheKey=" + backgroundCacheKey + " runtime=" + (runtime?.let { System.identityHashCode(it) }),
        )
        // A null runtime is reported as code 301 under the runtime_create stage.
        if (runtime == null) {
            MinisLogger.e(
                "MiniGameRenderServiceImpl",
                "createRuntimeAndLaunch returned null for schema: ${schema}",
            )
            MiniGameRenderServiceImpl.reportRenderFailure(
                adData,
                adWebTask,
                isRefine,
                abRefine,
                launchContext,
                render,
                hasNativeRender,
                lock,
                runtimeRef,
                promptRef,
                fragmentRef,
                false,
                301,
                resolvedSchemaData,
                "runtime_create",
                "runtime_create_returned_null",
                "createRuntime returned null",
            )
            render.notifyFailure(301, "createRuntime returned null", false)
            Trace.end("MiniGameRenderServiceImpl@ccfc.startRender\$3")
            return
        }
        // The state moves to RUNTIME_CREATED and the render is notified only after the launch call
        // has returned.
        render.updateRuntimeState(RuntimeState.RUNTIME_CREATED)
        render.onRuntimeCreated()
        Trace.end("MiniGameRenderServiceImpl@ccfc.startRender\$3")
    }

}
