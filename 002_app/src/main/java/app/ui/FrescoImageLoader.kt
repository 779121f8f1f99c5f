/*
 * Loads a URL into an ImageView through ImageLoader, with placeholders, retries, a timeout and a
 * set of URLs whose loads ended in failure. load() resets the view and stamps it with the URL and
 * a start time in view tags. It then schedules a LoadTimeoutTask and calls startImageRequest for
 * attempt 0. LoadResultListener either finishes the load or schedules a RetryLoadRunnable, and
 * LoadTimeoutTask ends the load if time runs out. Each of these first compares the view's URL and
 * start-time tags with its own, so a newer load() on the same view, or a load already finished,
 * makes older callbacks do nothing.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.drawable.TuxIconDrawable
import online.lihon.tiktok.R
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 图片加载
 */
class FrescoImageLoader : ImageLoader10 {
    companion object {
        /**
         * Concurrent set shared by every instance, LoadResultListener and LoadTimeoutTask. URLs
         * are added on final failure, exception or timeout and removed on success. load() checks
         * it so that a URL known to fail shows the failure icon at once.
         */
        @JvmField
        val failedUrls: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

        /**
         * Issues one request attempt for url; load() calls it with attempt 0. The flags work under
         * the names they carry here: isPlaceholder picks the icon placeholder, replacePlaceholder
         * keeps errorDrawable, and cacheFailedUrl stops failures from being recorded.
         */
        @JvmStatic
        fun startImageRequest(
            background: Int,
            attempt: Int,
            startTime: Long,
            timeoutMs: Long,
            placeholder: Drawable,
            errorDrawable: Drawable?,
            loadingDrawable: Drawable,
            scaleType: ImageView.ScaleType,
            view: ImageView,
            loader: FrescoImageLoader,
            url: String,
            retryDelays: List<Long>,
            retryTasks: MutableList<Runnable>?,
            callback: ((Boolean) -> Unit)?,
            isPlaceholder: Boolean,
            placeholderMode: Boolean,
            replacePlaceholder: Boolean,
            cacheFailedUrl: Boolean
        ) {
            val currentKey = view.getTag(R.id.ucp_image_url) as? String
            val currentStartTime = view.getTag(R.id.ucp_image_start_time) as? Long
            // Returns if the view now belongs to another URL or another load() call, or if the
            // load has already finished, since finishing clears the URL tag.
            if (currentKey != url || currentStartTime == null || currentStartTime != startTime) return
            // 失败图模式：用图片作占位（或纯色兜底），失败后写 failedUrls 避免重复发起下载
            val defaultPlaceholder: Drawable = if (isPlaceholder && !placeholderMode) {
                placeholder
            } else {
                // Example: with isPlaceholder false and replacePlaceholder true, the view's
                // previous drawable stays as the placeholder while loading; if that drawable is
                // null, the solid background color is used.
                if (replacePlaceholder) {
                    errorDrawable ?: ColorDrawable(background)
                } else {
                    ColorDrawable(background)
                }
            }
            try {
                // Only retries (attempt > 0) outside placeholder mode, and without a kept previous
                // image, switch to the icon placeholder; attempt 0 uses defaultPlaceholder.
                val denied = attempt > 0 && !placeholderMode && !replacePlaceholder
                // 重试时直接使用失败占位图
                val requestPlaceholder = if (denied) placeholder else defaultPlaceholder

                ImageLoader.newRequest(url).apply {
                    setContext(view.context)
                    setPlaceholder(requestPlaceholder)
                    this.loadingDrawable = loadingDrawable
                    // The placeholder is always centered and unscaled, while the loaded image gets
                    // the view's target scale type through toScaleType.
                    placeholderScaleType = ScaleType2.CENTER
                    this.scaleType = toScaleType(scaleType)
                    into(view)
                    // The listener gets every setting of this attempt, and onFailure passes them
                    // on to RetryLoadRunnable.
                    setListener(
                        LoadResultListener(attempt, background, startTime, timeoutMs, placeholder, errorDrawable,
                            loadingDrawable, scaleType, view, loader, url,
                            retryDelays, retryTasks, callback, cacheFailedUrl, isPlaceholder, placeholderMode, replacePlaceholder))
                }
            } catch (e: Exception) {
                // Only while this load still owns the view: it shows the failure icon and clears
                // the URL tags, so the pending timeout task returns early.
                if (view.getTag(R.id.ucp_image_url) == url && view.getTag(R.id.ucp_image_start_time) == startTime) {
                    if (!placeholderMode) {
                        view.setImageDrawable(placeholder)
                    }
                    view.setTag(R.id.ucp_image_url, null)
                    view.setTag(R.id.ucp_image_model_url, null)
                }
                UcpServiceRegistry.getLogger().error {
                    "[Fresco] load exception view=${view.javaClass.simpleName} key=${shortKey(
                        url
                    )} msg=${e.javaClass.simpleName}:${e.message}"
                }
                // Recording the URL makes the next load() of it start with the failure icon;
                // cacheFailedUrl suppresses this.
                if (!cacheFailedUrl) {
                    failedUrls.add(url)
                }
                updateViewState(view)
                callback?.invoke(false)
            }
        }

        /**
         * 按资源名识别封面类视图；目前不做额外处理
         */
        @JvmStatic
        fun updateViewState(view: ImageView) {
            val viewId = view.id
            // Views without an id return early, and a failed resource-name lookup is treated as a
            // null name.
            if (viewId == View.NO_ID) return
            
            val resourceName = try {
                view.resources.getResourceEntryName(viewId)
            } catch (e: Exception) {
                null
            }
            
            if (resourceName != null) {
                when (resourceName) {
                    "iv_color_image", "iv_thumbnail", "iv_mini_thumbnail" -> {}
                    else -> {}
                }
            }
        }

        /**
         * 将 Android ImageView.ScaleType 转换为 Fresco ScaleType
         */
        @JvmStatic
        fun toScaleType(type: ImageView.ScaleType): ScaleType2 =
            when (type) {
                ImageView.ScaleType.CENTER -> ScaleType2.CENTER
                ImageView.ScaleType.CENTER_CROP -> ScaleType2.CENTER_CROP
                ImageView.ScaleType.CENTER_INSIDE -> ScaleType2.CENTER_INSIDE
                ImageView.ScaleType.FIT_CENTER -> ScaleType2.FIT_CENTER
                ImageView.ScaleType.FIT_START -> ScaleType2.FIT_START
                ImageView.ScaleType.FIT_END -> ScaleType2.FIT_END
                ImageView.ScaleType.FIT_XY -> ScaleType2.FIT_XY
                // MATRIX has no matching case here and falls back to FIT_CENTER.
                ImageView.ScaleType.MATRIX -> ScaleType2.FIT_CENTER
            }

        // 简短化 URL 的辅助函数，用于日志输出
        @JvmStatic
        fun shortKey(url: String): String {
            // Keeps only the last path segment, cut to 24 characters; e.g. ".../covers/abc.webp"
            // gives "abc.webp", and a URL ending in '/' gives an empty string.
            val tail = url.substringAfterLast('/')
            return if (tail.length <= 24) tail else tail.take(24)
        }
    }

    // load() 负责在加载 URL 之前完成 UI 初始化
    override fun load(
        url: String,
        view: ImageView,
        cornerRadius: Float,
        placeholderMode: Boolean,
        replacePlaceholder: Boolean,
        replacePlaceholderKeep: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        // An empty URL returns before any tag or drawable is touched, so the callback is never
        // invoked.
        if (url.isEmpty()) return
        // A zero or negative radius turns clipping off and restores the background outline; a
        // positive radius clips the view with RoundOutlineProvider3.
        if (cornerRadius <= 0f) {
            view.clipToOutline = false
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
        } else {
            view.clipToOutline = true
            view.outlineProvider = RoundOutlineProvider3(cornerRadius)
        }

        // 开始加载前重置视图状态，避免动画、透明度、scaleType 等旧配置残留
        val startTime = System.currentTimeMillis()
        // These tags identify this load for every later guard, so they must be set before the
        // timeout task and the request start.
        view.setTag(R.id.ucp_image_model_url, url)
        view.setTag(R.id.ucp_image_url, url)
        view.setTag(R.id.ucp_image_start_time, startTime)
        (view.getTag(R.id.ucp_image_animatable) as? Animatable)?.stop()
        // Drops the animation that onSuccess stored for the previous image, after stopping it.
        view.setTag(R.id.ucp_image_animatable, null)
        view.animate().cancel()
        ViewHelper.setAlpha(view, 1f)

        // 获取目标 ScaleType
        if (view.getTag(R.id.ucp_image_scale_type) == null) {
            // The original scale type is cached once because failure paths switch the view to
            // CENTER; without this cache, the next load would take CENTER as its target.
            view.setTag(R.id.ucp_image_scale_type, view.scaleType)
        }
        val scaleType = view.getTag(R.id.ucp_image_scale_type) as ImageView.ScaleType
        // 占位背景色取自主题属性
        val placeholderTypedValue = TypedValue()
        // The attribute may resolve to an inline color or to a color resource; the type range
        // check reads data directly or looks the resource up with getColor.
        view.context.theme.resolveAttribute(R.attr.a0q, placeholderTypedValue, true)
        val placeholderColor = if (placeholderTypedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            placeholderTypedValue.data
        } else {
            view.context.getColor(placeholderTypedValue.resourceId)
        }
        // 失败占位：背景色叠加图标；创建失败时退回纯色
        val placeholder: Drawable = try {
            TuxIconDrawable(view.context, R.raw.icon_image_slash_fill).apply {
                LJI(R.attr.a2d, view.context)
                val size = DimenUtils.px(DpConverter.dp(24))
                LJII(size)
                LJ(size)
            }.let { tuxIcon ->
                LayerDrawable(arrayOf(ColorDrawable(placeholderColor), tuxIcon)).apply {
                    // Layer 1, the icon, is centered over the color layer.
                    setLayerGravity(1, Gravity.CENTER)
                }
            }
        } catch (e: Exception) {
            // Used if the icon cannot be built: a theme color, or a fixed literal color when the
            // attribute yields null.
            val attrColor = AttrResolver.resolveColor(R.attr.a0p, view.context)
            ColorDrawable(attrColor ?: 0xFFEEEEEE.toInt())
        }
        // loadingDrawable：站位模式透明；否则使用失败占位图
        val loadingDrawable: Drawable = if (placeholderMode) ColorDrawable(0) else placeholder
        // Loads in placeholder mode with replacement skip the failedUrls check. They are passed on
        // as cacheFailedUrl, so timeouts and exceptions never record them.
        val isPlaceholder = placeholderMode && replacePlaceholder
        val isFailed = !isPlaceholder && failedUrls.contains(url)
        val currentDrawable = view.drawable
        // Example: reloading a view that already shows an image, with replacePlaceholderKeep true
        // and a URL not in failedUrls, keeps that image visible and passes it on as errorDrawable.
        val hasExisting = replacePlaceholderKeep && !isFailed && !placeholderMode && currentDrawable != null
        when {
            // A known-failed URL shows the centered failure icon at once, and the request below is
            // still issued.
            isFailed && !placeholderMode -> {
                view.scaleType = ImageView.ScaleType.CENTER
                view.setImageDrawable(placeholder)
            }
            hasExisting -> {
                view.scaleType = scaleType
            }
            else -> {
                view.scaleType = scaleType
                view.setImageDrawable(ColorDrawable(placeholderColor))
            }
        }
        UcpServiceRegistry.getLogger().debug {
            "[Fresco] load start view=${view.javaClass.simpleName} key=${shortKey(url)}"
        }
        updateViewState(view)
        // Replacement loads get no retries and a 5 s timeout. Other loads may retry after 1 to 5
        // s, and onFailure stops retrying once the elapsed time reaches 20 000 ms.
        val retryDelays = if (replacePlaceholder) emptyList() else listOf(1000L, 2000L, 3000L, 4000L, 5000L)
        val timeoutMs = if (replacePlaceholder) 5_000L else 20_000L
        val useSettings = PdpSkuSettings.getSettings().enableFrescoPostDelayedFix
        // With the setting on, the timeout and retry runnables are collected here and handed to
        // ListCleanupListener; with it off, the list is null and they are not tracked.
        val retryTasks = if (useSettings) ArrayList<Runnable>() else null
        val timeoutRunnable = LoadTimeoutTask(view, url, startTime, timeoutMs, this, placeholderMode, placeholder, isPlaceholder, callback)
        retryTasks?.add(timeoutRunnable)
        // The timeout is scheduled before the request, so it is pending even if the request
        // throws; in that case it finds the URL tag cleared and returns.
        HandlerHook.viewPostDelay(view, timeoutRunnable, timeoutMs)
        if (useSettings) {
            view.addOnAttachStateChangeListener(ListCleanupListener(retryTasks!!))
        }
        // isFailed goes in as isPlaceholder, hasExisting as replacePlaceholder, and isPlaceholder
        // as cacheFailedUrl.
        startImageRequest(
            background = placeholderColor,
            attempt = 0,
            startTime = startTime,
            timeoutMs = timeoutMs,
            placeholder = placeholder,
            errorDrawable = currentDrawable,
            loadingDrawable = loadingDrawable,
            scaleType = scaleType,
            view = view,
            loader = this,
            url = url,
            retryDelays = retryDelays,
            retryTasks = retryTasks,
            callback = callback,
            isPlaceholder = isFailed,
            placeholderMode = placeholderMode,
            replacePlaceholder = hasExisting,
            cacheFailedUrl = isPlaceholder
        )
    }

}
