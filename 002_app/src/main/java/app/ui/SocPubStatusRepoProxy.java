/*
 * Singleton that forwards every ISocPubStatusRepoService call to the implementation registered in
 * ServiceManager. Each method passes its arguments unchanged to the delegate and returns the
 * delegate's result, adding no state, checks or threading of its own. The only shared state is the
 * delegate reference, fixed when INSTANCE is created.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.model.UserAllStoryMetadata;
import com.ss.android.ugc.aweme.service.ISocPubStatusRepoService;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Delegates every call to the ISocPubStatusRepoService registered in ServiceManager.
 */
public final class SocPubStatusRepoProxy implements ISocPubStatusRepoService {
    /**
     * Created during class initialization, so the service lookup below runs the first time this
     * class is used.
     */
    public static final SocPubStatusRepoProxy INSTANCE = new SocPubStatusRepoProxy();
    /**
     * Looked up once and held in a final field, so later ServiceManager registrations do not
     * affect this proxy; if the lookup yields null, every forwarded call throws
     * NullPointerException.
     */
    public final ISocPubStatusRepoService delegate = ServiceManager.get().getService(ISocPubStatusRepoService.class);

    @Override
    public final SocPubCompletion observePublishStatus(HostActivity activity, LifecycleOwner lifecycleOwner, MetadataType type, SkylightScene scene, String source) {
        // The completion object comes straight from the delegate; this proxy does not observe or
        // wrap it.
        return delegate.observePublishStatus(activity, lifecycleOwner, type, scene, source);
    }

    @Override
    public final void notifyStatus(int status) {
        delegate.notifyStatus(status);
    }

    @Override
    public final void requestStoryUpdate(MetadataType metadataType, String userId, String source, Function1<? super HighlightsResult, Unit> onSuccess, Function1<? super HighlightsResult, Unit> onFailure) {
        // Both callbacks are handed through as they are; which one runs, and when, is up to the
        // delegate.
        delegate.requestStoryUpdate(metadataType, userId, source, onSuccess, onFailure);
    }

    @Override
    public final void registerCallbacks(String cacheKey, List callbacks) {
        // The raw List is passed on without copying or type checks here.
        delegate.registerCallbacks(cacheKey, callbacks);
    }

    @Override
    public final void observe(LifecycleOwner owner, MetadataType type, String cacheKey, String abTestRef, SocPubObserver requestObserver) {
        delegate.observe(owner, type, cacheKey, abTestRef, requestObserver);
    }

    @Override
    public final boolean hasStatus(String key) {
        return delegate.hasStatus(key);
    }

    @Override
    public final void removeObservers(MetadataType metadataType, LifecycleOwner lifecycleOwner) {
        delegate.removeObservers(metadataType, lifecycleOwner);
    }

    @Override
    public final void updateState(MetadataType metadataType, StoryMetaState storyMetaState) {
        delegate.updateState(metadataType, storyMetaState);
    }

    @Override
    public final void postEvent(SocPubEvent event) {
        delegate.postEvent(event);
    }

    @Override
    public final void fetchStatus(HashMap<String, String> errorCodes, SocPubParams success, ErrorDetail error) {
        delegate.fetchStatus(errorCodes, success, error);
    }

    @Override
    public final int getStatusCode(MetadataType metadataType, String callId) {
        return delegate.getStatusCode(metadataType, callId);
    }

    @Override
    public final UserAllStoryMetadata getMetadata(MetadataType type, String sceneId) {
        return delegate.getMetadata(type, sceneId);
    }

    @Override
    public final Object fetchMetadata(String userId, boolean forceRefresh, String source, CoroutineContinuation continuation) {
        // Continuation-style call: the Object returned by the delegate goes back to the caller
        // unchanged, whatever it is.
        return delegate.fetchMetadata(userId, forceRefresh, source, continuation);
    }

    @Override
    public final void notifyProgress(int progress) {
        delegate.notifyProgress(progress);
    }

    @Override
    public final void updateUsers(List<? extends User> children, SkylightScene sceneRef, boolean refresh) {
        delegate.updateUsers(children, sceneRef, refresh);
    }

    @Override
    public final void performAction(String listName, String itemId, SocPubAction onMove) {
        delegate.performAction(listName, itemId, onMove);
    }

    @Override
    public final StoryMetaState getState(MetadataType metadataType, String key) {
        return delegate.getState(metadataType, key);
    }

    @Override
    public final Boolean hasNewStory(String options) {
        // Boxed Boolean, so a null from the delegate reaches the caller as null.
        return delegate.hasNewStory(options);
    }

    @Override
    public final void addListener(LifecycleOwner owner, SocPubStatusRepoProxyObserver listener) {
        delegate.addListener(owner, listener);
    }

    @Override
    public final Object loadStories(String key, List list, SocPubContinuation socPubContinuation) {
        return delegate.loadStories(key, list, socPubContinuation);
    }

    @Override
    public final void preload(String sceneId) {
        delegate.preload(sceneId);
    }
}
