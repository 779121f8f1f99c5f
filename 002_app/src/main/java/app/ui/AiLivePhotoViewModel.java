/*
 * Exposes AI live photo state to the editor as a component that serves as its own API object and
 * reads its collaborators from a DI container. The constructor stores the container and then
 * builds two property delegates from it. The private getters resolve the edit model and a
 * BottomSheetHost through those delegates. shouldShowAiBanner combines banner, applied and
 * auto-show checks taken from the edit model.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class AiLivePhotoViewModel extends BaseComponent implements AiLiveMixApi, DiContainerOwner {
    /**
     * Property metadata passed to the delegates: slot 0 goes with the edit model delegate and slot
     * 1 with the second delegate. Both are filled in the static block.
     */
    public static final _02qL<Object>[] PROPERTIES;
    public static final int DELEGATE_COUNT;
    public final DiContainer diContainer;
    public final SceneHost sceneHost;
    public final AiLiveMixApi apiComponent;
    public final PropertyDelegate editModelDelegate;
    public final PropertyDelegate aiApiDelegate;

    private final VideoPublishEditModel getEditModel() {
        return (VideoPublishEditModel) editModelDelegate.getValue(this, PROPERTIES[0]);
    }

    private final BottomSheetHost getAiLiveApi() {
        return (BottomSheetHost) aiApiDelegate.getValue(this, PROPERTIES[1]);
    }

    @Override
    public ApiComponent getApiComponent() {
        return this.apiComponent;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public AiLiveMixApi getApiComponentRef() {
        return this.apiComponent;
    }

    @Override
    public boolean shouldShowAiBanner() {
        // This is a short-circuit OR, so once one check is true the later ones, including the
        // helper calls, are skipped. Each term fetches the edit model again through its delegate.
        return getEditModel().getAILivePhotoModel().pageDataCache.hasShowBanner || AiLiveEditHelper2.isAiLiveApplied(getEditModel()) || AiLiveEditHelper2.isAutoApplyPromptEnabled(getEditModel()) || AiLiveEditHelper2.shouldAutoShowAiLiveSheet(getEditModel()) || getEditModel().getAILivePhotoModel().hasAutoShow;
    }

    public AiLivePhotoViewModel(DiContainer diContainer, SceneHost sceneHost) {
        this.diContainer = diContainer;
        this.sceneHost = sceneHost;
        this.apiComponent = this;
        // This must run after diContainer is assigned, because getDiContainer() reads that field.
        // With the order swapped, inject would receive null.
        this.editModelDelegate = PropertiesImpl.inject(getDiContainer(), VideoPublishEditModel.class, null);
        this.aiApiDelegate = PropertiesImpl.inject(getDiContainer(), BottomSheetHost.class, null);
    }

    static {
        _02qL[] kPropertyArr = new _02qL[2];
        kPropertyArr[0] = new _02qU(AiLivePhotoViewModel.class, "editModel", "getEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        kPropertyArr[1] = new _02qU(AiLivePhotoViewModel.class, "aiLivePhotoApi", "getAiLivePhotoApi()Lcom/ss/android/ugc/gamora/editor/ailive/AILiveApi;", 0);
        PROPERTIES = kPropertyArr;
        DELEGATE_COUNT = 8;
    }
}
