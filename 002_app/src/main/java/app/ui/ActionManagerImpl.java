/*
 * Keeps a registry of named actions plus per-owner bookkeeping, so actions run asynchronously,
 * subscriptions and published events run on one shared coroutine scope, and everything an owner
 * registered can be cancelled together. registerAction stores one ActionRecord per name in actions
 * and records the name in the owner's OwnerActionRegistry. execute looks the record up, launches
 * an ExecuteBlock and files the job in pendingJobs, while subscribe and publishEvent launch on the
 * shared scope. removeAction, unsubscribe and clear walk the same maps to cancel jobs and drop
 * entries.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionManagerImpl implements ActionManager {
    /**
     * One record per action name; a later registerAction with the same name replaces the earlier
     * record whatever its owner.
     */
    public final ConcurrentHashMap<String, ActionRecord> actions;
    public final TaskScope scope;
    /**
     * Jobs launched by execute, keyed by action name, so removeAction and clear can cancel runs
     * still in flight.
     */
    public final ConcurrentHashMap<String, Set<CancelableJob>> pendingJobs;
    /**
     * Result callbacks looked up by name in onLynxResult; each is removed after its first result,
     * and clear empties the whole map.
     */
    public final ConcurrentHashMap<String, ActionCallback> lynxCallbacks;
    /**
     * Per-owner registered names and subscriptions; a LinkedHashMap, so clear visits owners in the
     * order they were first added.
     */
    public final Map<Object, OwnerActionRegistry> ownerRegistries;
    public final EventChannel eventChannel;
    public final EventFlow eventFlow;

    public final SeaContentTracker tracker;

    public ActionManagerImpl(SeaContentTracker tracker) {
        this.tracker = tracker;
        // Shared scope for subscribe and publishEvent; clear cancels it, which ends those
        // coroutines together.
        scope = CoroutineScopeFactory.create(ContextUtils.plus(SupervisorJobFactory.create(), DispatcherProvider.INSTANCE.getDispatcher()));
        actions = new ConcurrentHashMap<>();
        pendingJobs = new ConcurrentHashMap<>();
        lynxCallbacks = new ConcurrentHashMap<>();
        ownerRegistries = new LinkedHashMap<>();
        EventChannel channel = ChannelFactory2.create(0, 64, null, 4);
        eventChannel = channel;
        // eventFlow reads from the same channel object that is stored in eventChannel.
        eventFlow = FlowKt2.asFlow(channel);
    }

    /**
     * The record is stored before the duplicate check, so a repeat registration by the same owner
     * still replaces the earlier action, and the repeat is then reported as
     * REPEAT_REGISTER_SAME_ACTION through SeaContentTracker. For example, owner A registering x
     * twice leaves the second action in actions, tracks one error, and keeps x once in A's set.
     */
    @Override
    public void registerAction(Object owner, String actionName, Function0<? extends ActionResult> action) {

        ConcurrentHashMap<String, ActionRecord> concurrentMap = actions;
        ActionRecord newRecord = new ActionRecord(owner, action, DispatcherProvider.INSTANCE.getDispatcher());
        concurrentMap.put(actionName, newRecord);

        OwnerActionRegistry registry = ownerRegistries.get(owner);
        if (registry == null) {
            registry = new OwnerActionRegistry();
            ownerRegistries.put(owner, registry);
        } else if (registry.registeredNames.contains(actionName)) {
            SeaContentTracker.track(
                    actionName, EventType.ACTION, EventPhase.ERROR, EventAction.REGISTER,
                    owner, ErrorCode.REPEAT_REGISTER_SAME_ACTION.getMessage(), ErrorCode.UNKNOWN_ERROR, 0L
            );
        }
        // actionNames is the same set as registeredNames, which removeAction and clear read later.
        registry.actionNames.add(actionName);
    }

    /**
     * Uses the BridgeContext itself as owner, so SeaContentTracker.track classifies events from
     * this owner as LYNX rather than NATIVE.
     */
    @Override
    public void registerLynxAction(BridgeContext context, String actionName) {
        registerAction(context, actionName, new CallbackFactoryProvider(context, actionName));
    }

    /**
     * The action runs in a new scope built from the dispatcher stored at registration, not in the
     * shared scope. For an unknown name such as foo, the callback gets onError at once with code
     * -1 and the message Action 'foo' not found, and nothing is launched.
     */
    @Override
    public void execute(String actionName, Map args, Map extras, ResultCallback callback) {
        ActionRecord record = actions.get(actionName);
        if (record == null) {
            callback.onError(new ActionError(-1, Trace3.build(Trace3.newBuilder().append("Action '").append(actionName).append("' not found")), null));
            return;
        }

        final String checkType = actionName;

        TaskScope coroutineScope = CoroutineScopeFactory.create(record.context);
        CoroutineJob currentJob = CoroutineLauncher.launch(coroutineScope, null, null, new ExecuteBlock(this, actionName, record, callback, args, extras, null), 3);
        // Several runs of one action can be in flight at once, so jobs are kept in a concurrent
        // set per name rather than in a single slot.
        Set<CancelableJob> jobs = pendingJobs.get(actionName);
        if (jobs == null) {
            jobs = Collections.newSetFromMap(new ConcurrentHashMap<>());
            pendingJobs.put(actionName, jobs);
            if (jobs != null) {
                jobs.add(currentJob);
            }
        } else {
            jobs.add(currentJob);
        }

        // ListenerRemover is attached after the job is filed and gets the name and job that
        // identify that entry.
        currentJob.invokeOnCompletion(new ListenerRemover(this, checkType, currentJob));
    }

    /**
     * Launches a SubscribeBlock for the handler on the shared scope and records the job with the
     * handler under the owner and type, so unsubscribe(owner, type) and clear can cancel it.
     * Subscribing the same owner and type twice keeps both subscriptions.
     */
    @Override
    public void subscribe(String type, Function2 handler, Object owner) {

        CoroutineJob subscriptionJob = CoroutineLauncher.launch(scope, null, null, new SubscribeBlock(this, type, owner, handler, null), 3);
        OwnerActionRegistry registry = ownerRegistries.get(owner);
        if (registry == null) {
            registry = new OwnerActionRegistry();
            ownerRegistries.put(owner, registry);
        }

        // pendingSubscriptions is the same map as subscriptions, the one unsubscribe and clear
        // read.
        Set<Subscription> existing = registry.pendingSubscriptions.get(type);
        if (existing == null) {
            Set<Subscription> newSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
            ConcurrentHashMap<String, Set<Subscription>> pendingSubscriptions = registry.pendingSubscriptions;
            pendingSubscriptions.put(type, newSet);
            existing = newSet;
            if (existing == null) {
                return;
            }
        }
        existing.add(new Subscription(handler, subscriptionJob));
    }

    /**
     * Stamps the event with a start time, tracks a PUBLISH START, and hands the event to a
     * PublishBlock launched on the shared scope, so this returns before delivery.
     */
    @Override
    public void publishEvent(Object caller, TrackEvent event) {
        IECommerceHostService service;
        // Both branches fetch IApplicationDependencyService; the flagged path goes through
        // ServiceManager and reports the lookup's start time and the implementation class that
        // came back.
        if (FeatureFlags6.isEnabled()) {
            ServiceLocator6.INSTANCE.init();
            long startTime = SystemClock.elapsedRealtime();
            service = ServiceManager.get().getService(IApplicationDependencyService.class);
            boolean isImpl = service != null;
            ServiceLoadReporter.report(startTime, 1, IApplicationDependencyService.class.getName(), service != null ? service.getClass().getName() : null, isImpl);
        } else {
            ServiceLocator6.INSTANCE.init();
            service = ServiceLocator6.legacy.get(IApplicationDependencyService.class);
        }
        // The component and its parameters are logged only when the service reports debug.
        if (((IApplicationDependencyService) service).isDebug()) {
            PaymentLogger.log(Trace3.build(Trace3.newBuilder().append("publishEvent: component=").append(event.component).append(" params=").append(event.describeParams())));
        }
        Object timestamp = (event.params != null) ? event.params.get("paap_start_time") : null;
        // Falls back to the current time when no start time was passed in.
        long publishTime;
        // With params holding paap_start_time=1500L the timestamp is 1500; a String value "1500"
        // is not a Number and is ignored.
        if (timestamp instanceof Number) {
            publishTime = ((Number) timestamp).longValue();
        } else {
            publishTime = System.currentTimeMillis();
        }
        event.timestamp = publishTime;
        SeaContentTracker.track(event.component, EventType.EVENT, EventPhase.START, EventAction.PUBLISH, caller, null, null, 0L);
        TaskScope currentScope = scope;
        PublishBlock block = new PublishBlock(this, event, null);
        CoroutineLauncher.launch(currentScope, null, null, new PublishContinuation(block, null), 3);
    }

    /**
     * Cancels every subscription job the owner holds for the type, then empties that type's set.
     * The loop runs over a snapshot from ListUtils3, so the set can change while jobs are
     * cancelled. Nothing happens if the owner or the type was never subscribed.
     */
    @Override
    public void unsubscribe(Object controller, String type) {
        Set<Subscription> existingSet;
        OwnerActionRegistry registry = ownerRegistries.get(controller);
        if (registry == null || (existingSet = registry.subscriptions.get(type)) == null) {
            return;
        }
        for (Subscription sub : ListUtils3.snapshot(existingSet)) {
            sub.job.cancel(null);
        }

        Map<String, Set<Subscription>> subscriptions = registry.subscriptions;
        if (subscriptions instanceof ConcurrentHashMap) {
            ConcurrentHashMap<String, Set<Subscription>> concurrentMap = (ConcurrentHashMap) subscriptions;
            if (concurrentMap != null) {
                Set<Subscription> subscriptionSet = concurrentMap.get(type);
                if (subscriptionSet != null) {
                    subscriptionSet.clear();
                }
            }
        }

        // The owner's entry is dropped only when it has no subscription types and no registered
        // action names left.
        if (registry.subscriptions.isEmpty() && registry.registeredNames.isEmpty()) {
            ownerRegistries.remove(controller);
        }
    }

    /**
     * Cancels the shared scope, then for each owner cancels its subscription jobs, removes its
     * actions and cancels their pending runs, and finally empties all four maps, lynxCallbacks
     * included.
     */
    @Override
    public void clear() {
        CoroutineScopeFactory.cancel(scope, null);
        // Keys are copied to a list first because owners are removed from ownerRegistries inside
        // the loop.
        for (Object caller : ListUtils3.toList(ownerRegistries.keySet())) {
            OwnerActionRegistry registry = ownerRegistries.get(caller);
            if (registry != null) {
                Collection<Set<Subscription>> values = registry.subscriptions.values();
                for (Set<Subscription> subscriptions : values) {
                    for (Subscription sub : subscriptions) {
                        sub.job.cancel(null);
                    }
                }
                for (String name : registry.registeredNames) {
                    actions.remove(name);

                    // Execution jobs run outside the shared scope, so they are cancelled here by
                    // name.
                    Set<CancelableJob> jobs = pendingJobs.get(name);
                    if (jobs != null) {
                        for (CancelableJob job : jobs) {
                            job.cancel(null);
                        }
                    }
                    pendingJobs.remove(name);
                }
            }
            ownerRegistries.remove(caller);
        }
        // Actions and jobs whose names were not listed under any owner are dropped here as well.
        actions.clear();
        pendingJobs.clear();
        ownerRegistries.clear();
        lynxCallbacks.clear();
    }

    /**
     * Only the owner that registered the name can remove it; another owner or an unknown name is
     * ignored. In-flight runs are cancelled before the record is removed, then the name leaves the
     * owner's set, and an owner with nothing left is dropped.
     */
    @Override
    public void removeAction(Object owner, String actionName) {
        OwnerActionRegistry registry = ownerRegistries.get(owner);
        if (registry == null) {
            return;
        }
        if (!registry.registeredNames.contains(actionName)) {
            return;
        }

        Set<CancelableJob> jobsToCancel = pendingJobs.get(actionName);
        if (jobsToCancel != null) {
            for (CancelableJob job : jobsToCancel) {
                job.cancel(null);
            }
        }
        pendingJobs.remove(actionName);

        actions.remove(actionName);
        Set<String> set = registry.registeredNames;
        if (ListUtils4.isNotEmpty(set) && set != null) {
            set.remove(actionName);
        }
        if (registry.subscriptions.isEmpty() && registry.registeredNames.isEmpty()) {
            ownerRegistries.remove(owner);
        }
    }

    /**
     * Delivers one result to the callback stored under the second argument: code 0 becomes
     * onSuccess with the data map, and any other code becomes onError carrying that code. With
     * code 3 and a null message the error text is Lynx action failed. The callback is removed
     * afterwards, so a later result for the same key is ignored.
     */
    @Override
    public void onLynxResult(int type, String data, String params, Map callbackIdData) {
        ActionCallback existingCallback = lynxCallbacks.get(data);
        if (existingCallback == null) return;
        if (type == 0) {
            existingCallback.onSuccess(new ActionSuccess(callbackIdData, 2));
        } else {
            String msg = (params != null) ? params : "Lynx action failed";
            existingCallback.onError(new ActionError(type, msg, callbackIdData));
        }
        lynxCallbacks.remove(data);
    }
}
