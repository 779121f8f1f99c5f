/*
 * Sticker preview component that forwards preview bounds, sticker transform, editability, display
 * position and visibility to a StickerPanelView3 looked up through its DI container. The lookup
 * runs through a property delegate on every call, and each forward is skipped when the lookup
 * yields null. On create and on destroy it also notifies the IStickerPreviewService from
 * StickerPreviewServiceLocator2, when one exists.
 */
package app.ui;

import com.ss.ugc.android.editor.components.base.api.IStickerPreviewService;

public final class TextStickerComponent2 extends BaseComponent implements StickerPreviewApi, DiContainerOwner {
    public static final PropertyMeta<Object>[] delegatedProperties;
    public static final int PREVIEW_LIMIT = 8;
    public final DiContainer diContainer;
    public final PropertyDelegate stickerApi;

    static {
        PropertyMeta[] propertyArr = new PropertyMeta[1];
        propertyArr[0] = new DelegatedPropertyRef(TextStickerComponent2.class, "textStickerApi", "getTextStickerApi()Lcom/ss/android/ugc/gamora/editorpro/capabilities/text/sticker/engine/EditorProStickerEngineApi;", 0);
        delegatedProperties = propertyArr;
    }

    public TextStickerComponent2(DiContainer diContainer) {
        this.diContainer = diContainer;
        // getDiContainer reads the field, so the field must be assigned on the line above before
        // the delegate is built.
        this.stickerApi = DiProvider.createDelegate(getDiContainer(), StickerPanelView3.class, null);
    }

    private final StickerPanelView3 getStickerApi() {
        return (StickerPanelView3) this.stickerApi.getValue(this, delegatedProperties[0]);
    }

    @Override
    public int[] getPreviewBounds() {
        StickerPanelView3 stickerApi2 = getStickerApi();
        int[] previewBounds = stickerApi2 != null ? stickerApi2.getPreviewBounds() : null;
        // Callers never receive null. With no panel or no bounds they get {0, 0, 0, 0}.
        return previewBounds != null ? previewBounds : new int[]{0, 0, 0, 0};
    }

    @Override
    public void setStickerTransform(Integer num, Float f, Float f2) {
        StickerPanelView3 stickerApi2 = getStickerApi();
        if (stickerApi2 != null) {
            stickerApi2.setStickerTransform(num, f, f2);
        }
    }

    @Override
    public ApiComponent getApiComponent() {
        // The asApiComponent call returns this, so its result adds nothing here.
        asApiComponent();
        return this;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void setEditable(boolean z) {
        StickerPanelView3 stickerApi2 = getStickerApi();
        if (stickerApi2 != null) {
            stickerApi2.setEditable(z);
        }
    }

    @Override
    public void onCreate() {
        // Base setup runs before the service receives this component. In onDestroy the base
        // teardown likewise runs before the service's.
        super.onCreate();
        IStickerPreviewService service = StickerPreviewServiceLocator2.getService();
        if (service != null) {
            service.initComponent(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IStickerPreviewService service = StickerPreviewServiceLocator2.getService();
        if (service != null) {
            service.onDestroy();
        }
    }

    public StickerPreviewApi asApiComponent() {
        return this;
    }

    @Override
    public void setDisplayPos(int i, int i2, int i3, int i4) {
        StickerPanelView3 stickerApi2 = getStickerApi();
        if (stickerApi2 != null) {
            stickerApi2.setDisplayPos(i, i2, i3, i4);
        }
    }

    @Override
    public void setVisibility(int i) {
        StickerPanelView3 stickerApi2 = getStickerApi();
        if (stickerApi2 != null) {
            stickerApi2.setVisibility(i);
        }
    }
}
