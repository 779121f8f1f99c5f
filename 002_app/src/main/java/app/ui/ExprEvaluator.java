/*
 * Evaluates expression strings. It looks up a compiled form in an LRU cache keyed by the trimmed
 * text, compiles and stores one on a miss, and then runs it through ExprInterpreter with the
 * caller's variables. When profiling is on, timing counters are added to the item's TimingStats,
 * and when debug is on, a trace goes to the item's runtime-info collector. Any Throwable is
 * reported and produces a null result.
 */
package app.ui;

import android.os.SystemClock;

import com.tiktok.myna.render.debug.panel.IMynaRuntimeInfoCollector;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExprEvaluator {
    public final ExprCacheHolder cache;
    public final ExprInterpreter interpreter;
    /**
     * Shared with the DateTimeScope built in the constructor, which reads its variables from this
     * map.
     */
    public final ConcurrentHashMap<Object, Object> backingMap;

    public ExprEvaluator(ExprCacheHolder expressionCache) {
        this.cache = expressionCache;
        this.backingMap = new ConcurrentHashMap<>();
        DateTimeScope scope = new DateTimeScope(this.backingMap);
        // The interpreter receives both the scope's provider names and the scope itself.
        Set<String> names = scope.providers.keySet();
        this.interpreter = new ExprInterpreter(names, scope);
    }

    /**
     * The argument is ignored; a cache of 1000 entries is always used.
     */
    public ExprEvaluator(int mask) {
        this(new ExprCacheHolder(1000));
    }

    public ExprEvaluator() {
        this(0);
    }

    public final Object evaluate(String str, Map<String, ? extends Object> map, ItemConfig itemConfig, Function1<? super ExprErrorEvent, Unit> function1) {
        TimingHolder timingHolder;

        if (itemConfig != null) {
            timingHolder = itemConfig.timingHolder;
        } else {
            timingHolder = null;
        }

        long start = SystemClock.elapsedRealtimeNanos();

        try {
            BooleanRef cacheHitDetected = new BooleanRef();
            cacheHitDetected.element = true;
            // The cache key is the trimmed text, but compile receives the untrimmed str, so "a+b"
            // and " a+b " share one entry compiled from whichever arrived first.
            String trimmed = str.trim();
            CompiledExpr cached = this.cache.store.lru.get(trimmed);
            long cacheLookupEnd = SystemClock.elapsedRealtimeNanos();
            if (cached == null) {
                cacheHitDetected.element = false;
                cached = this.interpreter.compile(str);
                this.cache.store.lru.put(trimmed, cached);
            }
            long interpretStart = SystemClock.elapsedRealtimeNanos();
            Object obj = this.interpreter.execute(cached, map);
            long interpretEnd = SystemClock.elapsedRealtimeNanos();
            // Accumulate timing stats only if profiling is enabled
            if (timingHolder != null && timingHolder.owner.config.exprProfilingEnabled) {
                boolean cacheHit = cacheHitDetected.element;
                TimingStats statsHolder = timingHolder.stats;
                // compileNanos runs from start to interpretStart, so it covers the cache lookup
                // plus any compile; on a hit it is only the lookup time.
                statsHolder.compileNanos += interpretStart - start;
                statsHolder.executeNanos += interpretEnd - interpretStart;
                statsHolder.evalCount++;
                if (cacheHit) {
                    statsHolder.cacheHitCount++;
                }
            }
            boolean debugEnabled = ErrorReporter12.isDebugEnabled();
            if (debugEnabled) {
                LongRef exprParseDuration = new LongRef();
                // A cache hit measured no parse time, so the text is compiled again only to time
                // it; on a miss exprParseDuration stays 0.
                if (cacheHitDetected.element) {
                    long exprParseStart = SystemClock.elapsedRealtimeNanos();
                    this.interpreter.compile(str); // Force parse for timing
                    exprParseDuration.element = SystemClock.elapsedRealtimeNanos() - exprParseStart;
                }
                if (itemConfig != null) {
                    IMynaRuntimeInfoCollector listener = itemConfig.getRuntimeInfoCollector();
                    if (listener != null) {
                        new ExprTrace(str, obj, cacheHitDetected, start, cacheLookupEnd, interpretStart, interpretEnd, exprParseDuration);
                        listener.collect();
                        return obj;
                    }
                }
            }
            return obj;
        } catch (Throwable e) {
            if (function1 != null) {
                // The callback is optional; the error is reported through ErrorReporter19 either
                // way.
                function1.invoke(new ExprErrorEvent(str, e, 2000));
            }
            ErrorReporter19.report(new ExprException(str, e));
            return null;
        }
    }

}
