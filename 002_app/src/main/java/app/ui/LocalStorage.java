/*
 * Joins a file-backed PersistentStore with an in-memory BoundedCache. The constructor loads the
 * store from storage.json under storagePath and starts a background load job on an IO scope.
 * Writes reach disk only through flushToStorage or remove. startSync and stopSync keep at most one
 * sync job, launched in scope. Every public instance method is synchronized on this object, so
 * flushes, removals and sync changes do not interleave with one another.
 */
package app.ui;

import kotlin.Pair;
import kotlin.text.b0;

import kotlinx.coroutines.JobSupport;

public final class LocalStorage {

    /** 延迟初始化的对象 */
    public final LazyTask lazyTask;

    /** 文件存储（持久化 key-value） */
    public final PersistentStore store;
    /** 内存缓存（带 LRU 驱逐） */
    public final BoundedCache cache;

    /** 协程作用域（未传入时新建） */
    public final CoroutineScope scope;

    /** 构造时启动的后台任务 */
    public final Job loadJob;
    /** 由 startSync 启动的同步任务 */
    public volatile Job syncJob;

    public LocalStorage(FileSystemApi fileSystem, CustomScope customScope,
                        LaunchConfig launchConfig) {
        this.lazyTask = LazyFactory.create(new LambdaTask(launchConfig, this, 2));
        // The PersistentStore constructor reads the file right away, so this line does file I/O on
        // the calling thread.
        this.store = new PersistentStore(fileSystem, storagePath("storage.json"));
        this.cache = new BoundedCache();
        // Without a caller scope, a supervisor job on the IO dispatcher is used, so one failed
        // child does not cancel the others.
        this.scope = customScope == null
                ? CoroutineScopeFactory.create(ContextCombiner.combine(SupervisorJobFactory.create(), Dispatchers.IO))
                : customScope;
        // The load job runs in its own new IO scope, not in scope.
        this.loadJob = CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers.IO), null, null, new LoadJobBlock(this, null), 3);
    }

    /** 将脏条目和被驱逐的条目写入文件存储并落盘 */
    public final synchronized void flushToStorage() {
        // drainDirty runs first and clears the dirty flags, so entries that evict drops next are
        // already in the first list; evict adds only entries dirtied since.
        java.util.List<Triple<String, String, String>> toFlush = ListUtils2.concat(
                cache.drainDirty(),
                cache.evict());

        for (Triple<String, String, String> item : toFlush) {
            String key = (String) item.getFirst();
            String text = (String) item.getSecond();
            String dataType = (String) item.getThird();
            // store.put also updates the store's byte total for each item.
            store.put(key, text, dataType);
        }
        // A single save after all puts writes the whole map once.
        store.save();
    }

    public final synchronized void startSync() {
        Job current = syncJob;
        // While the current job is active this is a no-op; a finished or cancelled job is replaced
        // by a new one.
        if (current != null && current.isActive()) {
            return;
        }
        syncJob = CoroutineLauncher.launch(scope, null, null, new SyncJobBlock(this, null), 3);
    }

    public final synchronized void stopSync() {
        JobSupport current = syncJob;
        if (current != null) {
            current.LIZ(null);
        }
        // Cleared in all cases, so the next startSync always launches a fresh job.
        syncJob = null;
    }

    /** 构建存储文件路径：{USER 目录}/storage/{relPath} */
    public static final String storagePath(String relPath) {
        String base = DirType.USER.getDir();
        // With null the result is "<USER dir>/storage"; with "storage.json" it is "<USER
        // dir>/storage/storage.json".
        if (relPath == null) {
            return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                    .append(base).append('/')
                    .append("storage"));
        }
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append(base).append('/')
                .append("storage")
                .append('/')
                .append(relPath));
    }

    /** 从内存缓存和文件存储中删除 key 并落盘 */
    public final synchronized Response remove(String key) {
        // A null key or one rejected by this check returns the same empty data response without
        // touching the cache, the store or the file.
        if (key == null || b0.LJJJJIZL(key)) {
            return ResponseFactory.build(null,
                    MapUtils.mapOf(new Pair<>("data", "")));
        }

        // The entry is removed from the map directly, not through BoundedCache, so totalSize and
        // order are updated by hand to stay consistent.
        CacheEntry cached = cache.entries.remove(key);
        if (cached != null) {
            cache.totalSize -= cached.size;
            cache.order.remove(key);
        }
        Pair<String, String> stored = store.entries.remove(key);
        if (stored != null) {
            // Byte counts are clamped at zero so a drifted total cannot go negative.
            store.totalBytes -= (long) ByteSizes.utf8Length(stored.getFirst());
            if (store.totalBytes < 0L) {
                store.totalBytes = 0L;
            }
        }
        // Saved even when the key was absent from both maps.
        store.save();

        return ResponseFactory.build(null,
                MapUtils.mapOf(new Pair<>("data", "")));
    }
}
