/*
 * Toolbar component that forwards each music operation to the shared ToolbarDelegate and returns
 * itself as its API component. It keeps the DI container it was given. onCreate looks up the
 * current user id through the account service. A missing id is reported through the ensure hook,
 * and the id, or an empty string, is then passed to the delegate before music calls depend on it.
 */
package app.ui;

import com.bytedance.services.apm.api.IEnsure;
import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

public final class ToolbarComponent extends BaseComponent implements CameraStateType, DiContainerOwner, CollectCountSource {
    public static final int MAX_CACHE_SIZE = 8;
    /**
     * Taken from the static instance at construction, so components built while that static holds
     * the same object share its music state.
     */
    public final ToolbarDelegate delegate = ToolbarDelegate.featureEnabledCache;
    public final DiContainer container;
    public final ToolbarComponent apiComponent;

    public ToolbarComponent(DiContainer container) {
        this.container = container;
        // The API component is this same object, so getApiComponent and getSelf return the
        // component itself.
        apiComponent = this;
    }

    @Override
    public void selectMusic(MusicModel musicModel, String str) {
        delegate.selectMusic(musicModel, str);
    }

    @Override
    public Observable2<List<MusicModel>> getMusicList() {
        return delegate.getMusicList();
    }

    @Override
    public void updateMusicState(String str, boolean z) {
        delegate.updateMusicState(str, z);
    }

    @Override
    public ApiComponent getApiComponent() {
        return apiComponent;
    }

    @Override
    public DiContainer getDiContainer() {
        return container;
    }

    @Override
    public void clearMusic(String str) {
        delegate.clearMusic(str);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IAccountService accountService = ServiceManager.get().getService(IAccountService.class);
        AccountUserService userService;
        String curUserId;
        // A missing account service or user service is treated like a missing user id.
        if (accountService != null && (userService = accountService.getAccountUserService()) != null) {
            curUserId = userService.getCurUserId();
        } else {
            curUserId = null;
        }
        // For a component named Toolbar, the message reads "[Toolbar] UserId is null".
        String message = StringBuilderUtils.build(StringBuilderUtils.obtain().append('[')
                .append(getComponentName())
                .append("] UserId is null"));
        IEnsure ensure = Logger5.ensure;
        // When no ensure hook is installed, a null user id goes unreported.
        if (ensure != null) {
            ensure.ensureNotNull(curUserId, message);
        }
        // The static instance is updated directly, and null becomes an empty string so the
        // delegate never receives null.
        ToolbarDelegate.featureEnabledCache.setUserId(curUserId == null ? "" : curUserId);
    }

    @Override
    public String findMusicId(String str) {
        return delegate.findMusicId(str);
    }

    public ToolbarComponent getSelf() {
        return apiComponent;
    }

    @Override
    public boolean isMusicLoaded() {
        return delegate.isMusicLoaded();
    }
}
