/*
 * Builds and caches the per-call set of components, keyed by a call key. Creation wires a service
 * holder: it initialises the lifecycle, hands the feature object to a coordinator-aware lifecycle,
 * starts an asynchronous build job, builds the module list once, registers each module with the
 * feature coordinator, and finally wraps everything into a components object that is also
 * registered with the push handler. getOrCreateComponents is the synchronized entry point and
 * reuses an existing entry for the key.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.callroom.call.CallComponents;
import com.ss.android.ugc.aweme.im.callroom.call.CallComponentsImpl;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CallComponentsRegistry {

  public static final CallComponentsRegistry INSTANCE = new CallComponentsRegistry();

  /**
   * Insertion-ordered map from call key to components; the instance methods read and write it
   * while holding the registry's lock.
   */
  public static final Map<String, CallComponents> componentsMap = new LinkedHashMap<>();

  public final synchronized Map<String, CallComponents> getComponentsMap() {
    return componentsMap;
  }

  /**
   * Not synchronized itself; getOrCreateComponents calls it under the registry lock. A null
   * rootView yields a null weak reference rather than failing.
   */
  public static CallComponentsImpl createComponents(String callKey, View rootView, CallTimingInfo timingInfo) {
    WeakReference contextRef = null;
    if (rootView != null) {
      contextRef = new WeakReference<>(rootView);
    }

    CallInfoHolder callInfo = new CallInfoHolder(callKey, contextRef, timingInfo);
    AiMojiServiceHolder serviceHolder = new AiMojiServiceHolder(callInfo);
    List<CallModule> modules = ListFactory.listOf(new CallModule[]{new CallModuleA(), new CallModuleB()});
    // The lifecycle is initialised before it is checked for coordinator awareness and before any
    // module receives it.
    serviceHolder.lifecycle().init();
    CallLifecycle lifecycle = serviceHolder.lifecycle();
    boolean isCoordinatorLifecycle = false;
    if (lifecycle instanceof CoordinatorAwareLifecycle) {
      isCoordinatorLifecycle = true;
    }

    if (isCoordinatorLifecycle) {
      ((CoordinatorAwareLifecycle) lifecycle).aiMojiSyncTask = serviceHolder.features();
    }

    ScopeLauncher.launch(serviceHolder.scope, null, null, new CallComponentBuildJob(serviceHolder, modules, null), 3);
    // Modules are built once per holder and cached on it.
    List localModules = serviceHolder.cachedModules;
    if (localModules == null) {
      synchronized (serviceHolder) {
        localModules = serviceHolder.cachedModules;
        // The second check under the holder's lock stops two threads that both saw null from each
        // building a module list.
        if (localModules == null) {
          localModules = ArrayUtils.asList(new Object[]{
                  (CallTimeoutModule) AiMojiSyncFactory.createTimeoutModule(serviceHolder.features(), serviceHolder.telephony(), serviceHolder.scope),
                  (CallTrackingModule) AiMojiSyncFactory.createTrackingModule(serviceHolder.telephony(), serviceHolder.timeoutPolicy(), callInfo),
                  (CallkitModule) AiMojiSyncFactory.createCallkitModule(serviceHolder.context(), serviceHolder.eventBus(), callInfo, serviceHolder.timeoutPolicy(), (CallkitNotificationManager) AiMojiSyncFactory.createNotificationManager(), serviceHolder.config, (CallkitForegroundServiceCoordinator) AiMojiSyncFactory.createForegroundCoordinator()),
                  (HeartbeatScheduler) AiMojiSyncFactory.createHeartbeatScheduler(serviceHolder.deviceSink(), serviceHolder.rtcSettings(), serviceHolder.lifecycle(), serviceHolder.scope, serviceHolder.features()),
                  (RtcModule) AiMojiSyncFactory.createRtcModule(serviceHolder.mediaConfig(), serviceHolder.rtcSettings(), serviceHolder.lifecycle(), serviceHolder.scope, serviceHolder.rtcHolder),
                  (CallDataModule) AiMojiSyncFactory.createDataModule(serviceHolder.features(), serviceHolder.mediaConfig(), serviceHolder.scope),
                  (CallSignalModule) AiMojiSyncFactory.createSignalModule(serviceHolder.telephony(), serviceHolder.scope, serviceHolder.eventBus())
          });
          serviceHolder.cachedModules = localModules;
        }
      }
    }

    // Every cached module must implement CallEventListener, or this cast throws
    // ClassCastException.
    for (CallEventListener module : (List<CallEventListener>) localModules) {
      ((FeatureCoordinator) serviceHolder.features()).registerModule(module);
    }

    CallComponentsImpl components = new CallComponentsImpl(serviceHolder.scope, serviceHolder.eventBus(), serviceHolder.telephony(), serviceHolder.sessionStore(), serviceHolder.notifications(), serviceHolder.features(), serviceHolder.keyguard(), LazyFactory.lazy(new LazyAiMojiSyncTaskGetter(serviceHolder)), serviceHolder.foreground());
    CallRoomPushHandler.INSTANCE.addComponent(components);
    return components;
  }

  /**
   * The arguments after callKey only matter on first creation; a later call with the same key
   * returns the stored components and ignores the new view and timing info.
   */
  public final synchronized CallComponents getOrCreateComponents(String callKey, View rootView, CallTimingInfo timingInfo) {
    Map<String, CallComponents> map = componentsMap;
    CallComponents components = map.get(callKey);
    if (components == null) {
      components = createComponents(callKey, rootView, timingInfo);
    }

    map.put(callKey, components);
    return components;
  }

}
