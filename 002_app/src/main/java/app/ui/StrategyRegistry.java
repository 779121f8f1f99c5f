/*
 * Process-wide registry and executor for built-in strategies. registerConfig maps trigger ids to
 * collection ids per phase, and collection ids to strategy names. registerStrategy and
 * replaceStrategy store strategies by name with their action configs. executeStrategies turns a
 * trigger's collections into an ordered, distinct list of names, filters them and runs the rest in
 * order. It collects their results, labels and growing allow and block lists into an
 * ExecuteResult, stopping early when an outcome asks to.
 */
package app.ui;

import com.bytedance.pns.engine.Action;
import com.bytedance.pns.engine.ExecuteResult;
import com.bytedance.pns.engine.StrategyResult;
import com.bytedance.pns.engine.builtin.BuiltinNativeStrategyConfig;
import com.bytedance.pns.engine.builtin.BuiltinStrategyInitService;
import com.bytedance.pns.engine.builtin.StrategyProtocol;
import com.bytedance.pumbaa.base2.event.IDecisionTraceAppender;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

public final class StrategyRegistry {
    public static final StrategyRegistry INSTANCE = new StrategyRegistry();
    // triggerId -> collectionIds（远程决策之前）
    public static final ConcurrentHashMap<String, List<String>> beforeRemoteCollections = new ConcurrentHashMap<>();
    // triggerId -> collectionIds（远程决策之后）
    public static final ConcurrentHashMap<String, List<String>> afterRemoteCollections = new ConcurrentHashMap<>();
    // collectionId -> 策略名
    public static final ConcurrentHashMap<String, List<String>> collectionStrategies = new ConcurrentHashMap<>();
    // 策略名 -> 策略
    public static final ConcurrentHashMap<String, StrategyProtocol> strategies = new ConcurrentHashMap<>();
    // actionId -> Action 配置
    public static final ConcurrentHashMap<String, ActionConfig> actions = new ConcurrentHashMap<>();
    // 临时禁用的策略
    public static final Set<String> disabledStrategies = new LinkedHashSet<>();
    /**
     * Resolved once, on first use, through DecisionTraceProvider. It may be null, so every use
     * below checks it.
     */
    public static final LazyValue traceAppender$delegate = LazyFactory.lazy(new DecisionTraceProvider());
    
    static {
        // Runs each registered BuiltinStrategyInitService once, when the class loads. One service
        // throwing does not stop the others, and a failed lookup is ignored.
        try {
            List<BuiltinStrategyInitService> services =
                ServiceManager.get().getServices(
                    BuiltinStrategyInitService.class
                );
            for (BuiltinStrategyInitService service : services) {
                try {
                    service.init();
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Merges a native config into the maps, dropping duplicates while keeping earlier entries
     * first. Example: trigger "t" mapped to [c1] plus a binding for c2 gives [c1, c2]; adding c1
     * again leaves [c1, c2].
     */
    public static final void registerConfig(BuiltinNativeStrategyConfig config) {
        for (TriggerBinding binding : config.config().triggerBindings) {
            for (Object triggerId : binding.triggerIds) {
                ExecutionPhase phase = binding.phase;
                // Bindings with a phase other than these two are ignored.
                switch (phase) {
                    case BEFORE_REMOTE:
                        {
                            ConcurrentHashMap map = beforeRemoteCollections;
                            List list = (List) map.get(triggerId);
                            if (list != null) {
                                list.isEmpty();
                            }
                            String collectionId = binding.collectionId;
                            List added = Collections.singletonList(collectionId);
                            if (list == null) {
                                // A trigger with no entry yet starts from an empty list.
                                list = EmptyItemList.INSTANCE;
                            }
                            map.put(triggerId, CollectionUtils.distinctList(CollectionUtils.plus(list, added)));
                            continue;
                        }
                    case AFTER_REMOTE:
                        {
                            ConcurrentHashMap map = afterRemoteCollections;
                            List list = (List) map.get(triggerId);
                            if (list != null) {
                                list.isEmpty();
                            }
                            String collectionId = binding.collectionId;
                            List added = Collections.singletonList(collectionId);
                            if (list == null) {
                                list = EmptyItemList.INSTANCE;
                            }
                            map.put(triggerId, CollectionUtils.distinctList(CollectionUtils.plus(list, added)));
                            continue;
                        }
                    default:
                        continue;
                }
            }
        }
        // Each collection's strategy names are appended, deduplicated, to any already registered
        // under its id.
        for (StrategyCollection collection : config.config().collections) {
            ArrayList list = new ArrayList<>();
            list.addAll(collection.strategies);
            ConcurrentHashMap map = collectionStrategies;
            List existing = (List) map.get(collection.id);
            if (existing != null) {
                existing.isEmpty();
            }
            String id = collection.id;
            if (existing == null) {
                existing = EmptyItemList.INSTANCE;
            }
            map.put(id, CollectionUtils.distinctList(CollectionUtils.plus(existing, list)));
        }
    }

    /**
     * Stores an enabled strategy only if its name is free, so the first registration wins. A later
     * one with the same name is dropped along with its actions. A disabled strategy is never
     * stored and cannot run.
     */
    public static final void registerStrategy(StrategyProtocol protocol) throws JSONException {
        if (!protocol.isEnabled()) {
            return;
        }
        String name = protocol.config().name;
        ConcurrentHashMap<String, StrategyProtocol> map = strategies;
        if (!map.containsKey(name)) {
            map.put(name, protocol);
            for (ActionConfig action : protocol.config().actions) {
                ConcurrentHashMap<String, ActionConfig> actionMap = actions;
                actionMap.contains(action.id);
                // An action id already present from another strategy is overwritten by this one.
                actionMap.put(action.id, action);
            }
        }
    }

    // 覆盖已注册的同名策略，异常被忽略
    public static final void replaceStrategy(StrategyProtocol protocol) {
        // Actions from the replaced strategy that the new config omits stay in the action map. A
        // failure partway through can leave the strategy stored with only some of its actions.
        try {
            if (!protocol.isEnabled()) {
                return;
            }
            String name = protocol.config().name;
            strategies.put(name, protocol);
            for (ActionConfig action : protocol.config().actions) {
                actions.put(action.id, action);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the switch is off, the context has no trigger id, the phase has no
     * collections for the trigger, or the collections name no strategies. Otherwise returns one
     * result per strategy that ran. Null allowlist and blocklist mean no filtering.
     */
    public static final ExecuteResult executeStrategies(TriggerContext context, ExecutionPhase phase,
            List<String> allowlist, List<String> blocklist) throws JSONException {
        // A null setting counts as enabled; only an explicit false stops execution.
        Boolean enabled = (Boolean) ConfigValues.getValue(boolean.class, "pumbaa_builtin_strategy_enable", Boolean.TRUE);
        if (enabled != null ? !enabled.booleanValue() : false) {
            return null;
        }
        String triggerId = context.triggerId();
        if (triggerId == null) {
            return null;
        }
        ConcurrentHashMap<String, List<String>> map;
        switch (phase) {
            case BEFORE_REMOTE:
                map = beforeRemoteCollections;
                break;
            case AFTER_REMOTE:
                map = afterRemoteCollections;
                break;
            default:
                // Only the two phases that registration knows can be executed.
                throw new UnmatchedBranchException();
        }
        List<String> collectionIds = map.get(triggerId);
        if (collectionIds != null && !collectionIds.isEmpty()) {
            ArrayList names = new ArrayList<>();
            // Names are gathered in collection order and then deduplicated, so a strategy in two
            // collections runs once, at its first position. Example: c1=[a,b] and c2=[b,c] run a,
            // b, c.
            for (Object collectionId : collectionIds) {
                Iterable iterable = collectionStrategies.get(collectionId);
                if (iterable == null) {
                    iterable = EmptyItemList.INSTANCE;
                }
                MutableCollectionUtils.addAll(names, iterable);
            }
            // A collection id with no registered strategies contributes nothing.
            List strategyNames = CollectionUtils.distinctList(names);
            if (strategyNames != null && !strategyNames.isEmpty()) {
                // The caller's lists are copied rather than modified. The copies grow as outcomes
                // add names and are returned in the result.
                ArrayList<String> blocked = new ArrayList<>();
                ArrayList<String> allowed = new ArrayList<>();
                if (blocklist != null) {
                    blocked.addAll(blocklist);
                }
                if (allowlist != null) {
                    allowed.addAll(allowlist);
                }
                LinkedHashSet<String> labels = new LinkedHashSet<>();
                ArrayList<StrategyResult> results = new ArrayList<>();
                Iterator iterator = strategyNames.iterator();
                boolean stopOthers;
                while (true) {
                    // Running out of names ends the loop with stopOthers false.
                    if (!iterator.hasNext()) {
                        stopOthers = false;
                        break;
                    }
                    String name = (String) iterator.next();
                    Set<String> disabled = disabledStrategies;
                    // Checks run in the order disabled, blocked, then allowlist. Each skip writes
                    // a trace line and adds no result.
                    if (!disabled.isEmpty() && disabled.contains(name)) {
                        IDecisionTraceAppender appender = (IDecisionTraceAppender) traceAppender$delegate.getValue();
                        if (appender != null) {
                            appender.append(context,
                                    StringBuilderPool.release(StringBuilderPool.acquire().append("Strategy ").append(name)
                                    .append(" is disabled temporarily, skip execution")));
                        }
                        continue;
                    }
                    if (blocked.contains(name)) {
                        IDecisionTraceAppender appender = (IDecisionTraceAppender) traceAppender$delegate.getValue();
                        if (appender != null) {
                            appender.append(context,
                                    StringBuilderPool.release(StringBuilderPool.acquire().append("Strategy ").append(name)
                                    .append(" is blocked, skip execution")));
                        }
                        continue;
                    }
                    // An empty allowlist lets everything through. Once it has entries, only listed
                    // names run. Example: with an empty allowlist, strategy a returning allowed
                    // [b] means b still runs but a later c is skipped.
                    if (!allowed.isEmpty() && !allowed.contains(name)) {
                        IDecisionTraceAppender appender = (IDecisionTraceAppender) traceAppender$delegate.getValue();
                        if (appender != null) {
                            appender.append(context,
                                    StringBuilderPool.release(StringBuilderPool.acquire().append("Strategy ").append(name)
                                    .append(" not in allowlist, skip execution")));
                        }
                        continue;
                    }
                    StrategyProtocol protocol = strategies.get(name);
                    // Names with no stored strategy are skipped without a trace, including
                    // strategies that were disabled when registration was attempted.
                    if (protocol == null) {
                        continue;
                    }
                    long startTime = System.nanoTime();
                    StrategyOutcome outcome;
                    try {
                        outcome = protocol.execute(context);
                    } catch (Exception e) {
                        // A throwing strategy is skipped with no result and no timing trace.
                        continue;
                    }
                    long endTime = System.nanoTime();
                    IDecisionTraceAppender appender = (IDecisionTraceAppender) traceAppender$delegate.getValue();
                    if (appender != null) {
                        appender.append(context,
                                StringBuilderPool.release(StringBuilderPool.acquire().append("Strategy ").append(name)
                                .append(" executed in ").append((endTime - startTime) / 1000.0).append("us")));
                    }
                    // A null outcome still counts as executed. It gets a result with no actions
                    // and leaves the lists and labels unchanged.
                    if (outcome == null) {
                        EmptyItemList emptyActions = EmptyItemList.INSTANCE;
                        String version = protocol.config().version;
                        Long l = 0L;
                        results.add(new StrategyResult(null, l, null, name, name, emptyActions, null, true, 0L, version, false));
                        continue;
                    }
                    // Names added here affect the filters for the strategies that follow in this
                    // same call.
                    blocked.addAll(outcome.blockedStrategies);
                    allowed.addAll(outcome.allowedStrategies);
                    labels.addAll(outcome.labels);
                    ArrayList<Action> actionList = new ArrayList<>();
                    for (String actionId : outcome.actionIds) {
                        ActionConfig actionConfig = actions.get(actionId);
                        // Action ids with no registered config are dropped without a trace.
                        if (actionConfig != null) {
                            String type = actionConfig.type;
                            Action action = new Action(null, null, type, actionId);
                            action.setParams(actionConfig.params);
                            actionList.add(action);
                        }
                    }
                    String version = protocol.config().version;
                    Long l = 0L;
                    results.add(new StrategyResult(null, l, null, name, name, actionList, null, true, 0L, version, false));
                    // The loop stops after this strategy's result is recorded; the names left are
                    // neither run nor traced.
                    if (outcome.stopOthers) {
                        stopOthers = true;
                        break;
                    }
                }
                // "stop_others" is set only when a strategy ended the loop early.
                String stopFlag = stopOthers ? "stop_others" : null;
                return new ExecuteResult(stopFlag, null, triggerId, results, null, blocked, allowed, labels);
            }
            // Reached when the trigger has collections but they list no strategy names.
            IDecisionTraceAppender appender = (IDecisionTraceAppender) traceAppender$delegate.getValue();
            if (appender != null) {
                appender.append(context,
                        StringBuilderPool.release(StringBuilderPool.acquire().append("No strategies found for collectionIds '")
                        .append(collectionIds).append('\'')));
            }
            return null;
        }
        // The trigger has no collections for this phase.
        return null;
    }
}
