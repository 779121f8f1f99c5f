/*
 * UI component for image editing that serves as its own API and creates a binder over itself. It
 * keeps the scene and a content provider. It reaches the preview, the inspiration panel, the
 * inspiration data and the publish edit model through the DI container: the first three lazily,
 * and the edit model through a plain provider. Each getter reads its delegate using the matching
 * entry of $$delegatedProperties$0.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function0;

final public class ImageEditComponent2 extends BaseComponent2 implements ImageEditComponentApi, ApiComponent, DiContainerOwner {

    public static final int SPAN_COUNT = 8;

    public final DiContainer diContainer;
    public final Scene scene;
    public final Function0<BaseUiComponent> contentProvider;

    public final PropertyDelegate imageEditPreviewApi;
    public final PropertyDelegate inspirationPanelUIComponentApi;
    public final PropertyDelegate inspirationDataApi;
    public final PropertyDelegate publishEditModel;

    /**
     * The order fixes the indexes: 0 is the preview, 1 the inspiration panel, 2 the inspiration
     * data and 3 the edit model; each getter must use its own index.
     */
    public static final KProperty<Object>[] $$delegatedProperties$0 = new KProperty[]{
            new PropertyReference(ImageEditComponent2.class, "imageEditPreviewApi",
                    "getImageEditPreviewApi()Lcom/ss/android/ugc/aweme/image/preview/ImageEditPreviewApi;", 0),
            new PropertyReference(ImageEditComponent2.class, "inspirationPanelUIComponentApi",
                    "getInspirationPanelUIComponentApi()Lcom/ss/android/ugc/aweme/image/inspiration/ui/panel/ImageInspirationPanelApi;", 0),
            new PropertyReference(ImageEditComponent2.class, "inspirationDataApi",
                    "getInspirationDataApi()Lcom/ss/android/ugc/aweme/image/inspiration/data/IImageInspirationDataApi;", 0),
            new PropertyReference(ImageEditComponent2.class, "publishEditModel",
                    "getPublishEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0)
    };

    public final EditPreviewApiWithCancel getImageEditPreviewApi() {
        return (EditPreviewApiWithCancel) imageEditPreviewApi.getValue(this, $$delegatedProperties$0[0]);
    }

    public final InspirationPanelApi getInspirationPanelUIComponentApi() {
        return (InspirationPanelApi) inspirationPanelUIComponentApi.getValue(this, $$delegatedProperties$0[1]);
    }

    public final InspirationDataComponent getInspirationDataApi() {
        return (InspirationDataComponent) inspirationDataApi.getValue(this, $$delegatedProperties$0[2]);
    }

    public final VideoPublishEditModel getPublishEditModel() {
        return (VideoPublishEditModel) publishEditModel.getValue(this, $$delegatedProperties$0[3]);
    }

    @Override
    public PanelCallbacks5 createBinder() {
        return new ImageEditComponentBinder(this);
    }

    public final Scene getScene() {
        return this.scene;
    }

    public final Function0<BaseUiComponent> getContentProvider() {
        return this.contentProvider;
    }

    @Override
    public ApiComponent getApiComponent() {
        // The facade returned by toComponentApi is discarded, and the component itself is
        // returned, since it implements ApiComponent.
        toComponentApi();
        return this;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public ImageEditComponent2(DiContainer diContainer, Scene scene, Function0<? extends BaseUiComponent> contentProvider) {
        super(diContainer);

        this.diContainer = diContainer;
        this.scene = scene;
        // The cast only widens the wildcard type; the provider is only read, through
        // getContentProvider.
        this.contentProvider = (Function0<BaseUiComponent>) contentProvider;

        // These calls read the container through getDiContainer, which returns the field assigned
        // above, so that assignment must stay first. publishEditModel uses provide, while the
        // other three use provideLazy.
        this.imageEditPreviewApi = DiProvider.provideLazy(this.getDiContainer(), EditPreviewApiWithCancel.class, null);
        this.inspirationPanelUIComponentApi = DiProvider.provideLazy(this.getDiContainer(), InspirationPanelApi.class, null);
        this.inspirationDataApi = DiProvider.provideLazy(this.getDiContainer(), InspirationDataComponent.class, null);
        this.publishEditModel = DiProvider.provide(this.getDiContainer(), VideoPublishEditModel.class, null);
    }

    public ImageEditComponentApi toComponentApi() {
        // Returns this same component, typed as its API interface.
        return this;
    }
}
