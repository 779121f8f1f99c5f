package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.MutableContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.myna.entry.internal.HostLifecycleObserver
import com.tiktok.myna.render.base.IMynaGlobalService
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS150S0000000_27_I1

/**
 * 渲染入口
 *
 * Step 1 [load]: 创建 RenderContext
 * Step 2 [bindData]: 绑定数据
 */
class ViewConfig3(
    val context: Context,
    val shared: Boolean,
) {
  companion object {
    const val DEFAULT_VERSION = 0
  }

  var version: Int = DEFAULT_VERSION - 1

  /**
   * load() 收集的运行时环境信息（biz/url 等）。
   */
  val runtimeEnv = RuntimeEnvInfo()

  lateinit var renderContext: RenderContainer
  lateinit var dataBinder: RenderSession
  lateinit var trackingInfo: DrawTimeTracker
  var initialParams: Map<String, Any>? = null
  @Volatile var destroyed: Boolean = false
  var acquiredRef: RenderContextRef? = null

  /**
   * 首次 bindData() 传入的非空数据，后续 bindData() 数据为空时作为 fallback。
   */
  var lastParams: Map<String, Any> = emptyMap()

  /**
   * 关闭
   *
   * [shared]=true 时：refCount 递减，归零时手动清理
   * [shared]=false 时：直接清理
   */
  fun release() {
    if (shared) {
      val ref = acquiredRef
      if (ref != null) {
        if (!ThreadChecks.isMainThread()) {
          Assertions.reportFailure(null, AFwS150S0000000_27_I1.`get$arr$`(302), emptyMap())
        }
        val key = ref.key
        val entry = SharedContextRegistry.entries[key]
        if (entry != null) {
          entry.refCount--
          ErrorReporter4.info { "release $key, refCount=${entry.refCount}" }
          if (entry.refCount <= 0) {
            SharedContextRegistry.evict(key, entry)
          }
        }
      }
      acquiredRef = null
    } else {
      val activeContext = renderContext
      activeContext.setPaused(false)
      activeContext.nodeStates.forEach { (_, state) -> state.dispose() }
      activeContext.nodeStates.clear()
      activeContext.loader?.release()
      activeContext.loader = null
      activeContext.templateConfig = null
      activeContext.templateLoaded = false
      activeContext.layoutConfig = null
    }
  }

  /**
   * 根据 request 收集运行时环境信息并初始化 RenderContext。
   */
  fun load(request: Any?) {
    // ── 收集运行时环境信息 ──
    when (request) {
      is EnvChangedEvent -> {
        RuntimeEnvInfo.applyEnv(request.env, runtimeEnv.envState)
      }
      is ContainerLoadRequest -> {
        val spec = request.spec
        if (spec != null) {
          runtimeEnv.properties["biz"] = request.biz                  // 业务标识
          runtimeEnv.properties["url"] = request.page.url                // URL
          runtimeEnv.pageConfig = spec.pageConfig()
          spec.prepare()
        }
      }
    }

    // 仅在 TemplateRegistry 尚未初始化时上报懒加载初始化。
    if (LazyFlags.lazyInitEnabled.value) {
      if (TemplateRegistry.initState == null) {
        val start = System.nanoTime()
        pluggableSpi(IMynaGlobalService::class.java)?.markInit(start, "lazy", runtimeEnv.key())
      }
    }

    // 开关开启时初始化 Forest，并在后台记录耗时。
    if (SettingsManager.getInstance().getBooleanValue("myna_forest_x_init", false)) {
      val n = ForestHolder2.forest
      if (n.name != "ContainerForest") {
        val initStart = System.nanoTime()
        pluggableSpi(IMynaGlobalService::class.java)?.initForest()
        val durationMs = (System.nanoTime() - initStart) / 1_000_000.0
        TemplateRegistry.executor.value.execute {
          ErrorReporter4.info { "forest init ${durationMs}ms, env=${runtimeEnv.key()}" }
        }
      }
    }

    // 写入运行时环境；key 为空时上报错误而不写入。
    val envKey = runtimeEnv.key()
    if (envKey.isBlank()) {
      ErrorReporter4.reportError(MynaRuntimeException("upsert runtime env"))
    } else {
      TemplateRegistry.runtimeEnvs()[envKey] = runtimeEnv
    }

    if (request is ContainerLoadRequest) {
      val spec = request.spec
      if (spec != null) {
        TemplateRegistry.registerSpec(spec, runtimeEnv.key())
      }
    }

    // ── 初始化 RenderContext ──
    val contextKey = runtimeEnv.key()
    val loader = CacheRegistry2.createLoader(context, contextKey)
    ErrorReporter4.info { "load $contextKey, shared=$shared" }
    val container: RenderContainer
    if (shared) {
      // 共享模式：按宿主复用 RenderContext，生命周期跟随宿主
      val hostContext = context
      val createContext = {
        RenderContainer(MutableContextWrapper(hostContext), contextKey, RenderSettings(0)).also {
          it.loader = LoaderHolder(loader)
        }
      }
      if (!ThreadChecks.isMainThread()) {
        Assertions.reportFailure(null, AFwS150S0000000_27_I1.`get$arr$`(302), emptyMap())
      }
      // 向上查找宿主 Activity，找不到时使用最内层的 Context
      var host: Context = hostContext
      while (host is ContextWrapper && host !is Activity) {
        host = host.baseContext ?: break
      }
      val key = RenderContextKey(contextKey, host)
      val entries = SharedContextRegistry.entries
      val existing = entries[key]
      val ref: RenderContextRef
      if (existing != null) {
        existing.refCount++
        CacheRegistry2.rebindContext(existing.renderContext.context, hostContext)
        ErrorReporter4.info { "reuse $key, refCount=${existing.refCount}, host=$hostContext" }
        ref = RenderContextRef(existing.renderContext, key)
      } else {
        // 同一 id 已被其他宿主占用时，不复用也不缓存全局 RenderContext
        val conflict = entries.keys.any { it.id == contextKey && it != key }
        val candidate = if (conflict) null else CacheRegistry2.findCachedContext(hostContext, contextKey)
        val cached = candidate?.takeIf { it.context is MutableContextWrapper }
        val created = cached ?: createContext().also {
          if (!conflict) {
            CacheRegistry2.cache.references()[contextKey] = WeakReference(it)
          }
        }
        val entry = SharedRenderEntry(created)
        SharedContextRegistry.entries[key] = entry
        val owner = host as? LifecycleOwner
        if (owner != null) {
          if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            ErrorReporter4.warn { "host of $key is already destroyed" }
            Assertions.reportError(null, "MynaSharedRenderContextRegistry.acquire called with an already-destroyed host $key")
          } else {
            val observer = HostLifecycleObserver(key)
            entry.lifecycleOwner = owner
            entry.lifecycleObserver = observer
            owner.lifecycle.addObserver(observer)
          }
        } else {
          ErrorReporter4.info { "$host of $key is not a LifecycleOwner" }
        }
        ErrorReporter4.info { "acquire $key, cached=${cached != null}, conflict=$conflict, host=$hostContext" }
        ref = RenderContextRef(created, key)
      }
      acquiredRef = ref
      container = ref.renderContext
      container.pageConfig = runtimeEnv.resolvePageConfig()
      container.shared = true
      val currentLoader = container.loader
      if (currentLoader !is LoaderHolder || currentLoader.loader !== loader) {
        currentLoader?.release()
        container.loader = LoaderHolder(loader)
      }
    } else {
      // 独占模式：创建独立的 RenderContext
      val settings = RenderSettings(0)
      container = RenderContainer(context, contextKey, settings)
      container.pageConfig = runtimeEnv.resolvePageConfig()
      container.loader = LoaderHolder(loader)
    }
    renderContext = container
  }

  /**
   * 绑定数据
   */
  fun bindData(extra: String, data: Map<String, Any>) {
    val checkMessage = "Cannot bind data: $extra"
    check(!destroyed) { checkMessage }

    // 数据为空时回退到首次绑定的非空数据
    val data = if (data.isEmpty()) lastParams else data
    if (lastParams.isEmpty() && data.isNotEmpty()) {
      lastParams = data
    }

    dataBinder.bind(data, null, extra, trackingInfo)
  }
}
