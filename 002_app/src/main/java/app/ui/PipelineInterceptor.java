/*
 * Runs the interceptor plan on each side of a network call. beforeCall and afterCall both go
 * through runStages, which resolves a StagePluginPlan for the hook and threads one AspectContext
 * through the plan's interceptors. After a call, the plan's fuse interceptors are queued on the
 * scheduler. Before a call, a default HookResult is filled in when no interceptor produced one.
 * That default is the event itself, a resolved hook object for a URL, or a failed result for
 * network events; other events get a typed placeholder from defaultValueFor.
 */
package app.ui;

import com.bytedance.helios.network.NetworkComponent;
import com.bytedance.mt.protector.impl.string2number.CastByteProtector;
import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.mt.protector.impl.string2number.CastShortProtector;
import com.bytedance.pumbaa.utility.utils.CostTimeline;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

/**
 * 网络流水线拦截器，负责在请求前后依次执行插件列表中的拦截器。
 */
public final class PipelineInterceptor implements RequestInterceptor {

    /**
     * Fixed plan for BEFORE_CALL, used when stageSelector is null; if this is also null, the
     * global default plan applies.
     */
    public final StagePluginPlan beforeHandler;

    /**
     * Fixed plan for AFTER_CALL, with the same fallback order as beforeHandler.
     */
    public final StagePluginPlan afterHandler;

    /**
     * When non-null, this picks the plan for every hook and overrides both fixed handlers and the
     * global defaults.
     */
    public final Function1<CallHookPhase, StagePluginPlan> stageSelector;

    public final Function0<CostTimeline> timelineFactory;

    /**
     * Logs a transaction's timeline only when one of its sampling guards is on.
     */
    public final Function2<CostTimeline, NetworkTransaction, Unit> costLogger;

    /**
     * Receives the after-call fuse task; the default instance passes it to ViewUtils.post with a
     * worker handler rather than calling it directly.
     */
    public final Function1<Function0<Unit>, Unit> scheduler;

    /**
     * All three plan sources stay null, so resolvePlan falls through to
     * PipelineSettings.stagePlans for each phase; the other fields get the default timeline
     * factory, cost logger and handler-posting scheduler.
     */
    public PipelineInterceptor(int i) {
        TimelineFactory timelineFactory = new TimelineFactory();
        NetworkCostLogger costLogger = new NetworkCostLogger();
        PipelineExecutor scheduler = new PipelineExecutor();
        this.beforeHandler = null;
        this.afterHandler = null;
        this.stageSelector = null;
        this.timelineFactory = timelineFactory;
        this.costLogger = costLogger;
        this.scheduler = scheduler;
    }

    /**
     * Can throw ClassNotFoundException from defaultValueFor when a declared type name cannot be
     * loaded.
     */
    @Override
    public final ChainResult beforeCall(NetworkTransaction context, CostTimeline timeline)
            throws IOException, ClassNotFoundException {
        return runStages(CallPhase.BEFORE_CALL, CallHookPhase.BEFORE_CALL, context, timeline);
    }

    /**
     * No default result is generated on this side, so the returned cost is whatever the
     * interceptors left on the aspect.
     */
    @Override
    public final ChainResult afterCall(NetworkTransaction context, CostTimeline timeline)
            throws IOException, ClassNotFoundException {
        return runStages(CallPhase.AFTER_CALL, CallHookPhase.AFTER_CALL, context, timeline);
    }

    public final ChainResult runStages(
            CallPhase phase,
            CallHookPhase hook,
            NetworkTransaction context,
            CostTimeline timeline
    ) throws IOException, ClassNotFoundException {
        StagePluginPlan plan = resolvePlan(hook);

        // One aspect carries the hook, transaction and timeline through every interceptor; the
        // pipeline afterwards reads back only its skipped flag and cost.
        AspectContext aspect = new AspectContext(hook, context, timeline);
        for (Interceptor2 interceptor : plan.interceptors) {
            // Once an interceptor sets skipped, the rest of the list is passed over; the loop
            // keeps iterating but calls nothing more.
            if (!aspect.skipped) {
                interceptor.intercept(aspect);
            }
        }

        // Runs after the main loop so the fuse decision sees the final skipped state.
        runFuseInterceptors(plan, context, aspect, hook);

        if (phase == CallPhase.BEFORE_CALL) {
            reverseDirectBeforeCall(context, aspect);
        }

        // The aspect is returned along with its cost so callers can inspect everything the
        // interceptors set.
        return new ChainResult(phase, aspect.cost, aspect);
    }

    private void runFuseInterceptors(
            StagePluginPlan plan,
            NetworkTransaction context,
            AspectContext aspect,
            CallHookPhase hook
    ) {
        // fuseInterceptors must be non-null for AFTER_CALL when not skipped, since isEmpty is
        // called then; for BEFORE_CALL the condition short-circuits first.
        List<Interceptor2> fuseInterceptors = plan.fuseInterceptors;
        // 仅在 AFTER_CALL 阶段、未被跳过且存在熔断拦截器时，交给调度器异步执行。
        if (hook == CallHookPhase.AFTER_CALL && !aspect.skipped && !fuseInterceptors.isEmpty()) {
            scheduler.invoke(new AfterCallTask(context, this, fuseInterceptors));
        }
    }

    /**
     * Resolution order is stageSelector, then the fixed handler for the phase, then the global
     * defaults.
     */
    private StagePluginPlan resolvePlan(CallHookPhase hook) {
        Function1<CallHookPhase, StagePluginPlan> getter = stageSelector;
        if (getter != null) {
            return getter.invoke(hook);
        }
        switch (hook) {
            case BEFORE_CALL:
                if (beforeHandler != null) {
                    return beforeHandler;
                }
                break;
            case AFTER_CALL:
                if (afterHandler != null) {
                    return afterHandler;
                }
                break;
            default:
                break;
        }

        // 未显式配置时使用全局默认的阶段插件方案
        StagePlans defaults = PipelineSettings.stagePlans;
        // With no selector, a hook other than the two call phases ends here and throws
        // UnmatchedBranchException.
        switch (hook) {
            case BEFORE_CALL:
                return defaults.beforeCallPlan;
            case AFTER_CALL:
                return defaults.afterCallPlan;
            default:
                throw new UnmatchedBranchException();
        }
    }

    private void reverseDirectBeforeCall(NetworkTransaction context, AspectContext aspect)
            throws IOException, ClassNotFoundException {
        // cost 不为 null 说明已有拦截器给出了结果，此时不再生成默认结果
        if (aspect.cost != null) {
            return;
        }

        ApiEvent event = context.request.event;
        HandleResult handleResult = event.getBaseEvent().handleResult;

        HookResult cost = null;
        // Unless the status code is 400000, a network event's default carries
        // handleResult.isDirect as success and the event itself as the value.
        if (event instanceof NetworkApiEvent) {
            if (event.getBaseEvent().invokeContext.statusCode != 400000) {
                cost = new HookResult(handleResult.isDirect, event);
            } else {
                BaseEvent baseEvent = event.getBaseEvent();
                // The target comes from handleResult.value, falling back to invokeContext.value
                // when that is null.
                Object url = baseEvent.handleResult.value;
                if (url == null) {
                    url = baseEvent.invokeContext.value;
                }
                // Hook resolution needs both a URL target and an available URL-connection service;
                // without either, the default is a failed result with no value.
                if (url instanceof URL && NetworkComponent.INSTANCE.urlConnectionServiceOrNull() != null) {
                    // The HookConfig tag becomes the mock key; a missing config or a null tag
                    // leaves it empty.
                    String mock = "";
                    Object raw = event.getBaseEvent().invokeContext.hookConfig;
                    if (raw instanceof HookConfig) {
                        HookConfig config = (HookConfig) raw;
                        String v = config.tag;
                        if (v != null) {
                            mock = v;
                        }
                    }
                    // The config is read again and passed as null when it is not a HookConfig.
                    raw = event.getBaseEvent().invokeContext.hookConfig;
                    Object hookObj = HookResolver.resolve(
                            url,
                            mock,
                            raw instanceof HookConfig ? (HookConfig) raw : null);
                    // Any non-null resolved object counts as success.
                    if (hookObj != null) {
                        cost = new HookResult(true, hookObj);
                    } else {
                        cost = new HookResult(false, null);
                    }
                } else {
                    cost = new HookResult(false, null);
                }
            }
        } else {
            // Non-network events get a placeholder matching the declared type name, with isDirect
            // as the success flag.
            String typeName = event.getBaseEvent().invokeContext.typeName;
            boolean isDirect = handleResult.isDirect;

            // 依据类型名称生成默认值
            Object defaultValue = defaultValueFor(typeName);

            cost = new HookResult(isDirect, defaultValue);
        }
        aspect.cost = cost;
    }

    /**
     * Maps a declared type name to a placeholder value. Array names first try
     * ReflectionUtils.reflectOrNull on the array class and fall back to an empty array; for
     * example, "long[]" with a null reflection result yields new long[0]. Primitive and boxed
     * names share one parser call, so "int" and "java.lang.Integer" give the same value, and
     * "java.lang.String" gives an empty string.
     */
    private Object defaultValueFor(String typeName) throws ClassNotFoundException {
        Object string = null;

        // A null name must return here because a switch on a null String throws
        // NullPointerException.
        if (typeName == null) {
            return string;
        }
        switch (typeName) {
            case "byte[]":
                string = ReflectionUtils.reflectOrNull(byte[].class);
                if (string == null) {
                    string = new byte[]{};
                }
                break;
            case "byte":
                string = CastByteProtector.parseByte("");
                break;
            case "java.lang.Byte":
                string = CastByteProtector.parseByte("");
                break;
            case "short[]":
                string = ReflectionUtils.reflectOrNull(short[].class);
                if (string == null) {
                    string = new short[]{};
                }
                break;
            case "short":
                string = CastShortProtector.parseShort("");
                break;
            case "java.lang.Short":
                string = CastShortProtector.parseShort("");
                break;
            case "int[]":
                string = ReflectionUtils.reflectOrNull(int[].class);
                if (string == null) {
                    string = new int[]{};
                }
                break;
            case "int":
                string = CastIntegerProtector.parseInt("");
                break;
            case "java.lang.Integer":
                string = CastIntegerProtector.parseInt("");
                break;
            case "long[]":
                string = ReflectionUtils.reflectOrNull(long[].class);
                if (string == null) {
                    string = new long[]{};
                }
                break;
            case "long":
                string = CastLongProtector.parseLong("");
                break;
            case "java.lang.Long":
                string = CastLongProtector.parseLong("");
                break;
            case "float[]":
                string = ReflectionUtils.reflectOrNull(float[].class);
                if (string == null) {
                    string = new float[]{};
                }
                break;
            case "float":
                string = CastFloatProtector.parseFloat("");
                break;
            case "java.lang.Float":
                string = CastFloatProtector.parseFloat("");
                break;
            case "double[]":
                string = ReflectionUtils.reflectOrNull(double[].class);
                if (string == null) {
                    string = new double[]{};
                }
                break;
            case "double":
                string = CastDoubleProtector.parseDouble("");
                break;
            case "java.lang.Double":
                string = CastDoubleProtector.parseDouble("");
                break;
            case "char[]":
                string = ReflectionUtils.reflectOrNull(char[].class);
                if (string == null) {
                    string = new char[]{};
                }
                break;
            case "char":
                string = StringUtils3.parseChar("");
                break;
            case "java.lang.Character":
                string = StringUtils3.parseChar("");
                break;
            case "boolean[]":
                string = ReflectionUtils.reflectOrNull(boolean[].class);
                if (string == null) {
                    string = new boolean[]{};
                }
                break;
            case "boolean":
                string = Boolean.parseBoolean("");
                break;
            case "java.lang.Boolean":
                string = Boolean.parseBoolean("");
                break;
            case "java.lang.String":
                string = "";
                break;
            default:
                // Any other name is loaded with Class.forName, which throws ClassNotFoundException
                // for an unknown class; that exception leaves through beforeCall.
                if (!b0.LJJJJIZL("") && typeName != null) {
                    string = ReflectionUtils.reflectOrNull(Class.forName(typeName));
                }
        }

        return string;
    }
}
