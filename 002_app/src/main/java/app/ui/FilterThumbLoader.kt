/*
 * Renders filter preview thumbnails by applying each FilterBean to one shared base frame, taken
 * from the first slot of the editor model's main track, and caches the results in an LRU keyed by
 * base key plus filter identity. resolveKey and resolvePair derive a ThumbKey from the model.
 * keyFor and computeKey combine that key with the filter, and call resetBaseFrame to drop the
 * cache, jobs and pending callbacks whenever the model's key changes. requestDrawable runs one
 * load per key through loadJobs and queues callbacks in pendingCallbacks, which loadThumbnail
 * drains on the main thread after renderFilterDrawable finishes under the semaphore.
 * ensureBaseFrame, serialized by the mutex, must produce a base frame before any filter renders,
 * and prefetch and prefetchRange fill the cache ahead of requests.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.LruCache

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentImage
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.filter.FilterBean

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

import online.lihon.tiktok.R

/**
 * filterPredicate decides whether a filter can be rendered, onUnavailable is told once per filter
 * id when it cannot, and a non-empty result from nameResolver replaces the derived base key.
 */
class FilterThumbLoader(
    val editPreviewApi: EditPreviewApi?,
    val filterPredicate: (FilterBean) -> Boolean,
    val onUnavailable: ((FilterBean) -> Unit)?,
    val nameResolver: ((ThumbKey, NLETrackSlot?) -> String?)?
) : LifecycleHook {
    /**
     * Thumbnail edge in pixels: 72dp converted with the current context, or 144 when no context
     * exists.
     */
    val thumbSize = ServiceLocator.context?.let { DisplayUtils.dpToPx(72.0f, it).toInt() } ?: 144
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    val ioDispatcher = ThumbDispatchers.io
    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings, and the empty handler
     * drops uncaught failures instead of rethrowing them.
     */
    val scope = CoroutineScope(SupervisorJob() + ioDispatcher + CoroutineExceptionHandler { _, _ -> })
    /**
     * Only loads started by requestDrawable take a permit; prefetch paths call
     * renderFilterDrawable directly.
     */
    val semaphore = Semaphore(ThumbDispatchers.parallelism)
    /**
     * mutex serializes ensureBaseFrame across coroutines; lock guards the LRU cache, placeholder
     * creation and key computation.
     */
    val mutex = Mutex()
    val lock = Any()

    /**
     * LruCache without a sizeOf override counts entries, so it holds at most 80 bitmaps, keyed by
     * the "baseCacheKey:filterIdentity" strings from computeKey.
     */
    val bitmapCache: LruCache<String, Bitmap> = LruCache(80)
    /**
     * At most one in-flight job per cache key; a key present here is skipped by prefetch,
     * prefetchRange and filterMissing.
     */
    val loadJobs = ConcurrentHashMap<String, Job>()
    /**
     * Callbacks waiting on a key, tagged with ids from requestCounter; they are added and drained
     * under synchronized(pendingCallbacks).
     */
    val pendingCallbacks = ConcurrentHashMap<String, MutableList<PendingCallback>>()
    /**
     * Filter ids already reported to onUnavailable, so each is reported once until the next reset
     * or clear.
     */
    val notifiedIds: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    val requestCounter = AtomicLong(0)
    /**
     * ThumbKey that the base frame and cached bitmaps belong to; a mismatch with resolveKey
     * triggers resetBaseFrame.
     */
    val currentKey = AtomicReference<ThumbKey?>()
    /**
     * Render cache goes to the thumbnail cache dir, else the JVM temp dir, else "/tmp".
     */
    val renderer = OffscreenFilterThumbnailRenderer(
        ServiceLocator.context?.thumbnailCacheDir()
            ?: PathFile(System.getProperty("java.io.tmpdir") ?: "/tmp"),
        thumbSize,
        ioDispatcher
    )

    @Volatile
    var placeholder: Drawable? = null
    @Volatile
    var baseFrame: Bitmap? = null
    @Volatile
    var prefetchJob: Job? = null
    @Volatile
    var prefetchRangeJob: Job? = null
    @Volatile
    var prefetchEnabled: Boolean = false
    var onBaseFrameReady: (() -> Unit)? = null
    var onFilterReady: ((FilterBean) -> Unit)? = null

    override fun loadPlaceholder(): Drawable {
        placeholder?.let { return it }
        // Double-checked: the unlocked read above is the fast path, and the re-check inside the
        // lock stops two threads from each creating a drawable.
        return synchronized(lock) {
            placeholder?.let { return@synchronized it }
            val fallback = AttrResolver.resolveColor(
                R.attr.ags,
                ServiceLocator.context
            ) ?: 0
            ColorDrawable(fallback).also { placeholder = it }
        }
    }

    override fun warmupBaseFrame() {
        scope.launch {
            ensureBaseFrame()
        }
    }

    /**
     * A changed model key resets state and reports false, so callers see false until
     * ensureBaseFrame builds a frame for the new key.
     */
    fun isBaseFrameReady(): Boolean {
        val key = resolveKey() ?: return false
        if (currentKey.get() != key) {
            resetBaseFrame(key)
            return false
        }
        return baseFrame != null
    }

    /**
     * Stops range prefetching and drops every queued load and callback; cached bitmaps, the base
     * frame and prefetchJob are left untouched.
     */
    fun clearLoads() {
        prefetchEnabled = false
        prefetchRangeJob?.cancel()
        prefetchRangeJob = null
        loadJobs.values.forEach { it.cancel() }
        loadJobs.clear()
        pendingCallbacks.clear()
        notifiedIds.clear()
    }

    /**
     * A non-empty nameResolver result replaces both path and resource id, zeroes the time and
     * allows frame extraction; otherwise the key from resolvePair is returned unchanged.
     */
    fun resolveKey(): ThumbKey? {
        val model = editPreviewApi?.currentModel()
        val pair = resolvePair(model)
        val baseKey = pair.first
        val key = baseKey ?: return null
        val slot = model?.mainTrack?.sortedSlots?.firstOrNull()
        val resolved = nameResolver?.invoke(key, slot)?.takeIf { it.isNotEmpty() }
        if (resolved != null) {
            return ThumbKey(key.startTime, 0, resolved, resolved, allowFrameExtraction = true)
        }
        return key
    }

    /**
     * Returns either a key or a reason string; resolveKey reads only the key.
     */
    private fun resolvePair(model: NLEModel?): Pair<ThumbKey?, String?> {
        if (model == null) {
            return null to "nleModel=null"
        }
        val track = model.mainTrack ?: return null to "mainTrack=null"
        val slots = track.sortedSlots ?: return null to "noSlots"
        val slot = slots.firstOrNull() ?: return null to "noSlots"

        val video = NLESegmentVideo.dynamicCast(slot.mainSegment)
        if (video != null) {
            val avFile = video.avFile ?: return null to "avFile=null"
            val path = avFile.resourceFile
            if (path.isNullOrEmpty()) {
                return null to buildString {
                    append("emptyPath")
                    append("(resType=")
                    append(avFile.resourceType)
                    append(')')
                }
            }
            if (!FileExistsChecker.exists(path)) {
                return null to buildString {
                    append("fileMissing")
                    append('(')
                    append(path)
                    append(')')
                }
            }
            // A null or empty resource id falls back to the path.
            val resId = avFile.resourceId?.takeIf { it.isNotEmpty() } ?: path
            return if (avFile.resourceType == NLEResType.IMAGE) {
                ThumbKey(video.timeClipStart, 0, path, resId, allowFrameExtraction = true) to null
            } else {
                // timeClipStart divided by 1000 and clamped at 0, e.g. 2,500,000 gives 2500 and a
                // negative start gives 0; video keys disable frame extraction.
                val timeMs = (video.timeClipStart / 1000).toInt().coerceAtLeast(0)
                ThumbKey(video.timeClipStart, timeMs, path, resId, allowFrameExtraction = false) to null
            }
        }

        // Image segments key on slot.startTime rather than a clip start.
        val image = NLESegmentImage.dynamicCast(slot.mainSegment) ?: return null to "segmentNotVideoOrImage"
        val resource = image.resource ?: return null to buildString {
            append("image")
            append(".resource=null")
        }
        val path = resource.resourceFile
        if (path.isNullOrEmpty()) {
            return null to buildString {
                append("image")
                append(".emptyPath")
                append("(resType=")
                append(resource.resourceType)
                append(')')
            }
        }
        if (!FileExistsChecker.exists(path)) {
            return null to buildString {
                append("image")
                append(".fileMissing")
                append('(')
                append(path)
                append(')')
            }
        }
        val resId = resource.resourceId?.takeIf { it.isNotEmpty() } ?: path
        return ThumbKey(slot.startTime, 0, path, resId, allowFrameExtraction = true) to null
    }

    /**
     * Resets all state and cancels loads, then joins the cancelled jobs in the background before
     * clearing the renderer cache, so the clear runs only after they have stopped.
     */
    override fun invalidate() {
        synchronized(lock) {
            bitmapCache.evictAll()
        }
        baseFrame = null
        currentKey.set(null)
        placeholder = null
        val jobs = loadJobs.values.toList()
        loadJobs.clear()
        pendingCallbacks.clear()
        notifiedIds.clear()
        prefetchRangeJob?.cancel()
        prefetchRangeJob = null
        jobs.forEach { it.cancel() }
        scope.launch {
            jobs.forEach { it.join() }
            renderer.clearCache()
        }
        // The base frame is rebuilt right away only while prefetching is enabled; otherwise the
        // next ensureBaseFrame call builds it.
        if (prefetchEnabled) {
            scope.launch {
                ensureBaseFrame()
            }
        }
    }

    /**
     * A running prefetch makes this call return, dropping the new list rather than queueing it.
     */
    override fun prefetch(beans: List<FilterBean>) {
        if (beans.isEmpty()) return
        val job = prefetchJob
        if (job?.isActive == true) return
        prefetchJob = scope.launch {
            for (bean in beans) {
                val ensured = ensureBaseFrame()
                if (!ensured) continue
                val key = keyFor(bean)
                if (!key.isNullOrEmpty() && getCachedBitmap(key) == null && !loadJobs.containsKey(key)) {
                    // Renders sequentially, without the semaphore or pendingCallbacks, so results
                    // reach callers only through the cache.
                    renderFilterDrawable(bean, key)
                }
            }
        }
    }

    /**
     * Cache lookup only; a miss returns null without starting a load.
     */
    override fun drawableFor(filter: FilterBean): Drawable? {
        val key = keyFor(filter) ?: return null
        val cached = getCachedBitmap(key) ?: return null
        return cached.asDrawable()
    }

    override fun setOnFilterReady(callback: (FilterBean) -> Unit) {
        onFilterReady = callback
    }

    override fun setOnBaseFrameReady(callback: () -> Unit) {
        onBaseFrameReady = callback
    }

    fun getCachedBitmap(key: String): Bitmap? = synchronized(lock) { bitmapCache.get(key) }

    /**
     * Keeps beans that have a key but are neither cached nor loading, ordered by index, e.g.
     * [(3,a),(1,b)] both missing gives [b,a].
     */
    fun filterMissing(beans: List<Pair<Int, FilterBean>>): List<FilterBean> {
        return beans.mapNotNull { (index, bean) ->
            val key = keyFor(bean) ?: return@mapNotNull null
            if (getCachedBitmap(key) == null && !loadJobs.containsKey(key)) {
                index to bean
            } else {
                null
            }
        }.sortedBy { it.first }.map { it.second }
    }

    override fun requestDrawable(filter: FilterBean, callback: (Drawable?) -> Unit): ThumbRequest {
        val key = keyFor(filter)
        // With no key, null is posted to the callback and no load starts.
        if (key == null) {
            mainHandler.postTo {
                callback(null)
            }
            return CancelledRequest
        }
        getCachedBitmap(key)?.let { bitmap ->
            mainHandler.postTo {
                callback(bitmap.asDrawable())
            }
            return CompletedRequest
        }

        val requestId = requestCounter.incrementAndGet()
        // The callback is queued before the job starts, so notifyCallbacks cannot drain the key
        // before this entry is added.
        synchronized(pendingCallbacks) {
            val queue = pendingCallbacks.getOrPut(key) { mutableListOf() }
            queue.add(PendingCallback(requestId, callback))
        }

        // A lazy job plus putIfAbsent leaves one loader per key; a losing job is cancelled
        // unstarted, and its queued callback is served by the existing job.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            loadThumbnail(key, filter)
        }
        val existing = loadJobs.putIfAbsent(key, job)
        if (existing != null) {
            job.cancel()
        } else {
            job.start()
        }
        return PendingRequest(this, key, requestId)
    }

    suspend fun awaitDrawable(filter: FilterBean): Drawable? {
        val key = keyFor(filter) ?: return null
        getCachedBitmap(key)?.let { bitmap ->
            return bitmap.asDrawable()
        }
        // The AtomicBoolean makes sure the continuation resumes at most once.
        return suspendCoroutine { continuation ->
            val completed = AtomicBoolean(false)
            requestDrawable(filter) { drawable ->
                if (completed.compareAndSet(false, true)) {
                    continuation.resume(drawable)
                }
            }
        }
    }

    override fun prefetchRange(
        firstVisible: Int,
        lastVisible: Int,
        beans: List<FilterBean>
    ) {
        if (!prefetchEnabled) return
        if (beans.isEmpty() || firstVisible > lastVisible || firstVisible < 0) return
        // Clamps to the list and extends five items past the last visible, e.g. first=2, last=10,
        // size 12 gives end=min(15,11)=11, so indices 2..11.
        val safeFirst = firstVisible.coerceIn(0, beans.size - 1)
        val safeLast = lastVisible.coerceIn(0, beans.size - 1)
        val end = (safeLast + 5).coerceAtMost(beans.size - 1)
        // Only the latest range runs; the previous range job is cancelled.
        prefetchRangeJob?.cancel()
        prefetchRangeJob = scope.launch {
            for (index in safeFirst..end) {
                val ensured = ensureBaseFrame()
                if (!ensured) continue
                val filter = beans.getOrNull(index) ?: continue
                val key = keyFor(filter)
                if (!key.isNullOrEmpty() && getCachedBitmap(key) == null && !loadJobs.containsKey(key)) {
                    renderFilterDrawable(filter, key)
                }
            }
        }
    }

    private suspend fun loadThumbnail(key: String, filter: FilterBean) {
        // Any exception from rendering becomes a null drawable for the waiting callbacks.
        val drawable = try {
            semaphore.withPermit {
                renderFilterDrawable(filter, key)
            }
        } catch (e: Throwable) {
            null
        }
        // The job is removed before notifying, so a request made after this point starts a fresh
        // load instead of attaching to a finished one.
        loadJobs.remove(key)
        notifyCallbacks(key, drawable)
        if (drawable != null) {
            // onFilterReady runs on the loading coroutine's thread, not posted to the main thread.
            onFilterReady?.invoke(filter)
        }
    }

    private fun notifyCallbacks(key: String, drawable: Drawable?) {
        // Removing the list under the lock hands each callback to exactly one notifier.
        val callbacks = synchronized(pendingCallbacks) { pendingCallbacks.remove(key) }
        if (callbacks.isNullOrEmpty()) return
        val notify = {
            callbacks.forEach { it.callback(drawable) }
        }
        // Callbacks always run on the main thread, inline when already there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify()
        } else {
            mainHandler.postTo { notify() }
        }
    }

    suspend fun renderFilterDrawable(filter: FilterBean, key: String): Drawable? {
        ensureBaseFrame()
        // keyFor may reset state for a new model key; a mismatch means this key belongs to an old
        // base frame, so nothing is rendered or cached under it.
        if (keyFor(filter) != key) return null
        val base = baseFrame ?: return null

        val isAvailable = filterPredicate(filter)
        if (!isAvailable) {
            val callback = onUnavailable
            if (callback != null) {
                // Unavailable filters use id, else resId, for the once-only notice; with neither,
                // null is returned without notifying.
                val id = filter.id ?: filter.resId ?: return null
                if (notifiedIds.add(id)) {
                    mainHandler.postTo {
                        callback.invoke(filter)
                    }
                }
            }
            return null
        }

        val filterLut = filter.filterFolder
        if (filterLut.isNullOrEmpty()) {
            return null
        }

        // The base key's cacheKey tells the renderer which base frame the filtered output derives
        // from.
        val baseKey = currentKey.get() ?: return null
        val baseKeyString = baseKey.cacheKey() ?: return null
        val filterBitmap = renderer.renderFiltered(base, baseKeyString, filter, 1.0f) ?: return null
        // Setting density to the screen's lets BitmapDrawable scale the thumbnail correctly.
        ServiceLocator.context?.let {
            filterBitmap.density = it.resources.displayMetrics.densityDpi
        }
        synchronized(lock) {
            bitmapCache.put(key, filterBitmap)
        }
        return filterBitmap.asDrawable()
    }

    // Loads the base frame for the current key under the mutex; returns whether one is available.
    suspend fun ensureBaseFrame(): Boolean {
        // Results leave the mutex through these locals, so the renderer cache clear and the ready
        // notice run outside the lock.
        var ready = false
        var needReset = false
        var readyBitmap: Bitmap? = null
        var readyKey: String? = null
        mutex.withLock {
            val key = resolveKey() ?: return@withLock
            val previous = currentKey.get()
            if (previous == key && baseFrame != null) {
                ready = true
                return@withLock
            }
            // Only a change from one key to another evicts and clears the renderer cache; the
            // first key after a reset does not.
            if (previous != null && previous != key) {
                synchronized(lock) {
                    bitmapCache.evictAll()
                }
                baseFrame = null
                placeholder = null
                needReset = true
            }
            currentKey.set(key)
            if (baseFrame != null) {
                ready = true
                return@withLock
            }
            // The source frame loads on the io dispatcher and is scaled to thumbSize; a null
            // source leaves baseFrame null and returns false.
            val sourceBase = withContext(ioDispatcher) {
                FilterThumbRenderer.loadSourceBase(key)
            }
            baseFrame = if (sourceBase != null) {
                BitmapScaler.scale(thumbSize, sourceBase).apply {
                    ServiceLocator.context?.let {
                        density = it.resources.displayMetrics.densityDpi
                    }
                }
            } else {
                null
            }
            placeholder = null
            val loaded = baseFrame
            if (loaded != null) {
                readyBitmap = loaded
                readyKey = key.cacheKey()
            }
            ready = baseFrame != null
        }
        if (needReset) {
            renderer.clearCache()
        }
        val bitmap = readyBitmap
        val key = readyKey
        // Only a call that built a new frame fills readyBitmap, so the fast path never fires
        // onBaseFrameReady.
        if (ready && bitmap != null && key != null) {
            scope.launch {
                mainHandler.postTo {
                    onBaseFrameReady?.invoke()
                }
            }
        }
        return ready
    }

    /**
     * Same teardown as invalidate, but it adopts the given key as current and leaves rebuilding
     * the base frame to the next ensureBaseFrame.
     */
    fun resetBaseFrame(key: ThumbKey) {
        synchronized(lock) {
            bitmapCache.evictAll()
        }
        baseFrame = null
        currentKey.set(key)
        placeholder = null
        val jobs = loadJobs.values.toList()
        loadJobs.clear()
        pendingCallbacks.clear()
        notifiedIds.clear()
        prefetchRangeJob?.cancel()
        prefetchRangeJob = null
        jobs.forEach { it.cancel() }
        scope.launch {
            jobs.forEach { it.join() }
            renderer.clearCache()
        }
    }

    /**
     * computeKey can call resetBaseFrame, which takes lock again; Java monitors are reentrant, so
     * this nested locking is allowed.
     */
    fun keyFor(filter: FilterBean): String? = synchronized(lock) {
        computeKey(filter)
    }

    fun computeKey(filter: FilterBean): String? {
        val resolvedKey = resolveKey() ?: return null
        if (currentKey.get() != resolvedKey) {
            resetBaseFrame(resolvedKey)
        }
        // Base cacheKey "k" with resId "r" gives "k:r"; an empty resId falls back to id, then
        // enName, then an empty string.
        return buildString {
            append(resolvedKey.cacheKey())
            append(':')
            append(
                when {
                    filter.resId.isNotEmpty() -> filter.resId
                    !filter.id.isNullOrEmpty() -> filter.id
                    else -> filter.enName.orEmpty()
                }
            )
        }
    }

    companion object {
        @JvmStatic
        fun Bitmap.asDrawable(): BitmapDrawable {
            val context = ServiceLocator.context
            if (context != null) {
                return BitmapDrawable(context.resources, this)
            }
            return BitmapDrawable(this)
        }
    }
}
