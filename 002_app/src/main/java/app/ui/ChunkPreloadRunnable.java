/*
 * Preloads images for one explore response chunk. run brackets preloadChunk with TraceLogger
 * sections. preloadChunk asks the adapter for items matching the request id and chunk type, then
 * hands them with the app context to ImageLoaderFactory.preload.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.performance.json.ExploreResponseInterceptorFactory;

import java.util.List;

public final class ChunkPreloadRunnable implements Runnable {
            public final ExploreResponseInterceptorFactory.ChunkFrontLoadAdapter<Object> adapter;
            public final ExploreChunkType chunkType;
            public final String requestId;

            public ChunkPreloadRunnable(ExploreChunkType exploreChunkType,
                                        ExploreResponseInterceptorFactory.ChunkFrontLoadAdapter<Object> chunkFrontLoadAdapter, String str) {
                this.chunkType = exploreChunkType;
                this.adapter = chunkFrontLoadAdapter;
                this.requestId = str;
            }

            public final void preloadChunk() {
                try {
                    int i;
                    // Work happens only when PreloadGate.isEnabled is false, or for PREVIEW_CHUNK0
                    // whatever the gate says; any other chunk with the gate on does nothing.
                    if (!PreloadGate.isEnabled() || this.chunkType == ExploreChunkType.PREVIEW_CHUNK0) {
                        i = WhiteScreenConfigHolder.getConfig().preloadImageCount;
                        // The configured preloadImageCount is raised to at least 1, so a config of
                        // 0 or -2 still asks the adapter for one item.
                        if (i < 1) {
                            i = 1;
                        }
                        List<PreloadChunkItem> items = this.adapter
                                .collectPreloadItems(this.requestId, i, this.chunkType);
                        // No items means no loader call.
                        if (items.isEmpty()) {
                            return;
                        }
                        AppContextHolder3.INSTANCE.getClass();
                        ImageLoaderFactory.preload(AppContextHolder3.getContext(), items);
                    }
                } catch (Throwable th) {
                    // Preloading is best effort; failures are ignored.
                }
            }

            @Override // java.lang.Runnable
            public final void run() {
                TraceLogger.beginSection("ExploreResponseInterceptorFactory$ChunkFrontLoadAdapter@2e27.triggerParallelPreload$1");
                try {
                    preloadChunk();
                } catch (Throwable th) {
                    // Only throwables that CrashGuard does not accept propagate; accepted ones are
                    // swallowed and endSection still runs.
                    if (!CrashGuard.shouldCatch(th)) {
                        throw th;
                    }
                }
                TraceLogger.endSection("ExploreResponseInterceptorFactory$ChunkFrontLoadAdapter@2e27.triggerParallelPreload$1");
            }
        }
