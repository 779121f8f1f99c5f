/*
 * Runs one of two tasks on the string s0, chosen by $t. Value 0 calls HeaderImageCache.runGc with
 * s0 and false. Value 1 checks whether s0 is still held by any gate cache and either records it as
 * the ready key or erases the persisted key. Each task runs inside TraceLogger markers, with
 * throwables handed to ExceptionFilter.
 */
package Y;

import X.TraceLogger;
import X.LazyValue;
import X.GateRegistry;
import X.CacheStore;
import X.GateKey;
import X.ExceptionFilter;
import X.HeaderImageCache;
import X.ReadyCacheHolder;

import com.bytedance.keva.Keva;

public class ARunnableS3S1000000_14_I1 implements Runnable {
    public final int $t;
    public String s0;

    public ARunnableS3S1000000_14_I1(String str, int i) {
        this.$t = i;
        this.s0 = str;
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    // Keeps the key as ready if any cache holds it, otherwise clears the persisted key.
    public final void checkReadyCacheKey() {
        // Every Throwable is caught and dropped here, so the ExceptionFilter in run$1 never sees
        // failures from this check.
        try {
            GateKey gateKey = new GateKey(this.s0);
            GateRegistry registry = GateRegistry.getInstance();
            // Caches are checked in order: primary, secondary, then the "tools_default" store from
            // cacheMap, where a missing store counts as a miss. A hit in any of them sets
            // ReadyCacheHolder.readyCacheKey. A miss in all three erases "last_ready_cache_key"
            // from the "ai_theater_remix_avatar" Keva repo and returns, leaving readyCacheKey
            // unchanged.
            if (!registry.primaryCaches().contains(gateKey) && !registry.secondaryCaches().contains(gateKey)) {
                CacheStore cacheStore = (CacheStore) registry.cacheMap().get("tools_default");
                if (cacheStore == null || !cacheStore.contains(gateKey)) {
                    Keva.getRepo("ai_theater_remix_avatar").erase("last_ready_cache_key");
                    return;
                }
            }
            ReadyCacheHolder.readyCacheKey = this.s0;
        } catch (Throwable unused) {
        }
    }

    public static final void run$0(ARunnableS3S1000000_14_I1 runnable) {
        TraceLogger.begin("HeaderLowImgRep@b961.delayGcTask$runnable$1");
        try {
            LazyValue lazyValue = HeaderImageCache.cacheLazy;
            // Only s0 comes from this runnable; the flag is always false on this path.
            HeaderImageCache.runGc(runnable.s0, false);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("HeaderLowImgRep@b961.delayGcTask$runnable$1");
    }

    public static final void run$1(ARunnableS3S1000000_14_I1 runnable) {
        TraceLogger.begin("AITheaterRemixAvatarGate@2489.prewarm$1");
        try {
            runnable.checkReadyCacheKey();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("AITheaterRemixAvatarGate@2489.prewarm$1");
    }

    @Override
    public final void run() {
        // Values other than 0 and 1 return without tracing or work.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }
}
