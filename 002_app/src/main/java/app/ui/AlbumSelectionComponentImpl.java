/*
 * Album selection component that gets its collaborators from a DI container and opens chosen media
 * in an editor. The selection data API is injected with inject and the ShortVideoContext with
 * injectOptional. Both are read through property delegates keyed by the delegatedProperties
 * entries. onCreate starts AlbumSelectionCoroutine on the lifecycle scope, and openMedia builds an
 * edit target and launches the editor using the editable flag given at construction.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public final class AlbumSelectionComponentImpl extends BaseComponent<AlbumSelectionComponent> implements AlbumSelectionComponent, DiContainerOwner {
    public static final int STABLE = 8;
    public final PropertyDelegate selectionDataApiDelegate;
    public final PropertyDelegate shortVideoContextDelegate;
    public final DiContainer diContainer;
    public final boolean isEditable;
    /**
     * Entry 0 describes selectionDataApi and entry 1 describes shortVideoContext; the getters pass
     * these indexes to their delegates, so the order here must match.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference(AlbumSelectionComponentImpl.class, "selectionDataApi", "getSelectionDataApi()Lcom/ss/android/ugc/aweme/shortvideo/album/selection/AlbumSelectionDataApi;", 0), new PropertyReference(AlbumSelectionComponentImpl.class, "shortVideoContext", "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;", 0)};
    public final AlbumSelectionComponent apiComponent;

    public final AlbumSelectionDataApi getSelectionDataApi() {
        return (AlbumSelectionDataApi) this.selectionDataApiDelegate.getValue(this, delegatedProperties[0]);
    }

    private final ShortVideoContext getShortVideoContext() {
        return (ShortVideoContext) this.shortVideoContextDelegate.getValue(this, delegatedProperties[1]);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The coroutine starts after super.onCreate, so it runs on a lifecycle scope the base
        // class has already set up.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new AlbumSelectionCoroutine(this, null), 3);
    }

    @Override
    public ApiComponent getApiComponent() {
        return this.apiComponent;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public AlbumSelectionComponentImpl(DiContainer diContainer, boolean isEditable) {
        this.diContainer = diContainer;
        this.isEditable = isEditable;
        this.apiComponent = this;
        // The delegates are built after diContainer is assigned, because getDiContainer reads that
        // field; building them first would pass null.
        this.selectionDataApiDelegate = DiProvider.inject(getDiContainer(), AlbumSelectionDataApi.class, null);
        this.shortVideoContextDelegate = DiProvider.injectOptional(getDiContainer(), ShortVideoContext.class, null);
    }

    public final void openMedia(TikTokMediaModel tikTokMediaModel) {
        // If createTarget returns null, the call ends with no editor opened.
        MediaEditTarget target = MediaEditorLauncher.createTarget(tikTokMediaModel, null);
        if (target == null) {
            return;
        }
        // The context passed here comes from the optional injection, and isEditable is the value
        // fixed at construction.
        MediaEditorLauncher.open(target, false, getShortVideoContext(), this.isEditable, false);
    }

    public AlbumSelectionComponent asApiComponent() {
        return this.apiComponent;
    }
}
