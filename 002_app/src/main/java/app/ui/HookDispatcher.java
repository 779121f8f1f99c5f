/*
 * Routes hooked API calls through two shared hook chains held in HookState.registry: intercept
 * hooks, whose first non-null result replaces the call's outcome, and guard hooks, which run after
 * tagging the call with a sample rate. initialize must store options first, because dispatch
 * returns null while HookState.options is null. addHooks, setHooks and insertAfter edit the chains
 * chosen by HookType, and dispatch walks them in list order while flagging the thread as inside a
 * dispatch. Any throwable inside dispatch is swallowed and null is returned.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HookDispatcher {

    public static final int initialState = 0;

    /**
     * The trace span exists only when TraceSwitch.enabled; otherwise token stays null and is still
     * handed to endSpan. Passing null options leaves dispatch returning null for every call.
     */
    public static void initialize(HookOptions options) {
        TraceToken token = null;
        if (TraceSwitch.enabled) {
            token = TraceSpan.startSpanWithFlags("system_api.facade.init", 2);
        }
        Throwable error = null;
        try {
            HookState.options = options;
            HookState.initialized = true;
            if (BuildConfig.DEBUG && options != null) {
                options.toString();
            }
        } catch (Throwable e) {
            // The throwable is kept so endSpan can record the failure, then rethrown unchanged.
            error = e;
            throw e;
        } finally {
            TraceSpan.endSpan(token, error);
        }
    }

    /**
     * Returns the first non-null intercept result; in every other case, including after guard
     * hooks ran, a missing spec, unset options or a caught throwable, it returns null.
     */
    public static HookResult dispatch(HookCall call) {
        int reentryBefore = 0;
        HookRegistry gate = HookState.registry;
        try {
            // A spec attached to the call takes priority; the registry lookup by apiId runs only
            // when it is absent.
            HookSpec spec = call.spec;
            if (spec == null) {
                spec = gate.findSpec(call.apiId);
                if (spec == null) {
                    return null;
                }
            }

            HookOptions opts = HookState.options;
            if (opts == null) {
                return null;
            }
            // Marks this thread as inside a dispatch; cleared again in finally
            gate.reentry.set(Boolean.TRUE);
            // Set only after the flag is raised, so finally clears it just when this call set it;
            // the early returns above leave the flag untouched.
            reentryBefore = 1;
            boolean isIntercept = spec.intercept;
            Boolean guardOverride = spec.guardOverride;
            if (isIntercept) {
                call.addTag("INTERCEPT", "process_type");

                if (BuildConfig.DEBUG) {
                    HookRegistry.formatCall(call);
                }

                // The first intercept hook that yields a result decides the call
                Iterator iter = gate.interceptHooks.iterator();
                while (iter.hasNext()) {
                    Hook h = (Hook) iter.next();

                    HookResult result = HookRegistry.applyHook(h, call);
                    if (result != null) {
                        if (result.success && BuildConfig.DEBUG) {
                            h.name();
                            Object out = result.value;
                            HookRegistry.formatCall(call);
                            Objects.toString(out);
                        }
                        return result;
                    }
                }

                // No intercept hook matched; the guard hooks may be skipped
                if (opts.skipGuardForInterceptApi) {
                    return null;
                }
            }

            // Reached for non-intercept specs, and for intercept specs when
            // skipGuardForInterceptApi is false. A non-null guardOverride beats sampling; for
            // example Boolean.FALSE skips the guard hooks even when SampleGuard would pick this
            // api.
            boolean guardNeeded = guardOverride != null
                ? guardOverride
                : SampleGuard.shouldGuard(opts, call.apiId);

            if (guardNeeded) {
                call.addTag("GUARD", "process_type");
                // sampleRate = apiSampleRate[apiId] ?: defaultSampleRate
                int apiKey = call.apiId;
                Float sampleRate = null;

                if (opts.apiSampleRate != null) {
                    sampleRate = opts.apiSampleRate.get(apiKey);
                }
                if (sampleRate == null) {
                    sampleRate = opts.defaultSampleRate;
                }

                // Both lookups can yield null, and then no report_sample tag is added. Example:
                // apiSampleRate {5: 0.1f} with default 1.0f tags apiId 5 with 0.1 and apiId 7 with
                // 1.0.
                if (sampleRate != null) {
                    call.addTag(sampleRate.floatValue(), "report_sample");
                }

                if (BuildConfig.DEBUG) {
                    HookRegistry.formatCall(call);
                }

                Iterator iter = gate.guardHooks.iterator();
                while (iter.hasNext()) {
                    Hook h = (Hook) iter.next();

                    // Unlike the intercept chain, a guard result is not returned; the first
                    // non-null result only ends the loop and dispatch still returns null.
                    HookResult result = HookRegistry.applyHook(h, call);
                    if (result == null) {
                        continue;
                    }

                    if (BuildConfig.DEBUG) {
                        h.name();
                        HookRegistry.formatCall(call);
                    }
                    break;
                }
            }

        } catch (Throwable err) {
            if (BuildConfig.DEBUG) {
                err.getMessage();
            }
        } finally {
            if (reentryBefore != 0) {
                gate.reentry.set(Boolean.FALSE);
            }
        }

        return null;
    }

    /**
     * Appends to the end of the chosen chain or chains; with ALL the same hook objects land in
     * both, so one hook can be applied in both loops of a single dispatch.
     */
    public static void addHooks(List<Hook> hooks, HookType type) {
        HookRegistry registry = HookState.registry;
        switch (type) {
            case INTERCEPT:
                registry.interceptHooks.addAll(hooks);
                break;
            case GUARD:
                registry.guardHooks.addAll(hooks);
                break;
            case ALL:
                registry.interceptHooks.addAll(hooks);
                registry.guardHooks.addAll(hooks);
                break;
        }
    }

    /**
     * The identity check skips the clear when the caller passes the registry's own list, which
     * would otherwise empty it before addAll copies from it.
     */
    public static void setHooks(List<Hook> hooks, HookType type) {
        HookRegistry registry = HookState.registry;

        switch (type) {
            case INTERCEPT:
                if (registry.interceptHooks != hooks) {
                    registry.interceptHooks.clear();
                    registry.interceptHooks.addAll(hooks);
                }
                break;

            case GUARD:
                if (registry.guardHooks != hooks) {
                    registry.guardHooks.clear();
                    registry.guardHooks.addAll(hooks);
                }
                break;

            case ALL:
                if (registry.interceptHooks != hooks) {
                    registry.interceptHooks.clear();
                    registry.interceptHooks.addAll(hooks);
                }

                if (registry.guardHooks != hooks) {
                    registry.guardHooks.clear();
                    registry.guardHooks.addAll(hooks);
                }
                break;
        }
    }

    /**
     * Inserts hooks right after the first instance of afterClass in each chosen chain, all or
     * nothing: if any chain has no such instance, no chain changes.
     */
    public static void insertAfter(Class<? extends Hook> afterClass, List<Hook> hooks, HookType type) {
        HookRegistry registry = HookState.registry;

        List<CopyOnWriteArrayList<Hook>> targetLists;
        switch (type) {
            case INTERCEPT:
                targetLists = Collections.singletonList(registry.interceptHooks);
                break;
            case GUARD:
                targetLists = Collections.singletonList(registry.guardHooks);
                break;
            case ALL:
                // Order is intercept then guard, which matches the order positions are filled in
                // and read back below.
                targetLists = CollectionHelpers.listOf(new CopyOnWriteArrayList[]{registry.interceptHooks, registry.guardHooks});
                break;
            default:
                throw new UnmatchedBranchException();
        }

        // positions = target.map { list -> list.indexOfFirst { afterClass.isInstance(it) } }
        List<Integer> positions = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(targetLists, 10));
        Iterator tIter = targetLists.iterator();
        while (tIter.hasNext()) {
            CopyOnWriteArrayList<Hook> list = (CopyOnWriteArrayList<Hook>) tIter.next();

            // -1 marks a list that holds no instance of afterClass.
            int foundPos = -1;
            int scanIdx = 0;
            Iterator hIter = list.iterator();
            while (hIter.hasNext()) {
                Object item = hIter.next();
                if (afterClass.isInstance(item)) {
                    foundPos = scanIdx;
                    break;
                }
                scanIdx++;
            }
            positions.add(Integer.valueOf(foundPos));
        }

        // Insert only when the anchor class is present in every target list
        boolean allFound = true;
        if (!positions.isEmpty()) {
            Iterator pIter = positions.iterator();
            while (pIter.hasNext()) {
                int pos = ((Number) pIter.next()).intValue();
                if (pos < 0) {
                    allFound = false;
                    break;
                }
            }
        }

        if (!allFound) {
            return;
        }

        // target.forEachIndexed { i, list -> list.addAll(positions[i] + 1, hooks) }
        Iterator<CopyOnWriteArrayList<Hook>> iter = targetLists.iterator();
        int idx = 0;
        while (iter.hasNext()) {
            CopyOnWriteArrayList<Hook> currentList = iter.next();
            int k = idx + 1;
            if (idx < 0) {
                CollectionHelpers.throwIndexOverflow();
                throw null;
            }
            // Example: an anchor found at index 2 gives addPos 3, so the new hooks follow it in
            // their given order; each list gets its own position, scanned before any insertion.
            int addPos = ((Number) ListProtector.get(positions, idx)).intValue() + 1;
            currentList.addAll(addPos, hooks);
            idx = k;
        }
    }
}
