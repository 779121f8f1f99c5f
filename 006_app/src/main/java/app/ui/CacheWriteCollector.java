/*
 * Collects download results and, on each DownloadSuccess, trims the generated-media disk cache's
 * LRU entries for this collector's tag; any other value is ignored and the collector returns Unit.
 */
package app.ui;

import kotlin.Unit;

/**
 * 内部辅助类 - 用于清理LRU缓存
 * 
 * 用于监听下载是否成功,成功则清理LRU缓存
 */
public final class CacheWriteCollector<T> implements FlowCollector2 {
    
    public final String collectorTag;
    
    public CacheWriteCollector(String tag) {
        this.collectorTag = tag;
    }
    
    @Override
    public Object emit(Object downloadResult, Continuation2 continuation) {
        // 下载成功时,清理LRU缓存
        if (downloadResult instanceof DownloadSuccess) {
            Object result = AIRemixGeneratedMediaDiskCache.INSTANCE.trimLruCache(collectorTag, continuation);
            // If the trim suspends, the suspension marker must be returned unchanged so the
            // coroutine can resume later.
            if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
