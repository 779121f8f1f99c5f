/*
 * Component that, when created, copies the creation id of the injected VideoPublishEditModel into
 * the static LoadingDialogFactory.creationId. The constructor stores the parent scene and the DI
 * container, uses itself as its API component, and obtains the edit model delegate from that
 * container. getEditModel reads the model through the delegate, using the property metadata in
 * EDIT_MODEL_PROPERTIES[0]. That array is built in the static initializer, so it exists before any
 * instance can call getEditModel.
 */
package com.ss.android.ugc.aweme.shortvideo.component.performance;

import app.ui.ApiComponent;
import app.ui.BaseComponent;
import app.ui.DelegatedProperty;
import app.ui.DelegatedPropertyReference;
import app.ui.DiContainer;
import app.ui.DiContainerOwner;
import app.ui.DiProvider;
import app.ui.LoadingDialogFactory;
import app.ui.PerformanceApi;
import app.ui.PropertyDelegate;
import app.ui.SceneHost;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PerformanceScene extends BaseComponent implements PerformanceApi, DiContainerOwner {
    public static final DelegatedProperty<Object>[] EDIT_MODEL_PROPERTIES;
    public final SceneHost parentScene;
    public final DiContainer diContainer;
    public final PerformanceApi apiComponent;

    // Property metadata used to read the delegated editModel
    static {
        DelegatedProperty[] properties = new DelegatedProperty[1];
        properties[0] = new DelegatedPropertyReference(PerformanceScene.class, "editModel",
                "getEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        EDIT_MODEL_PROPERTIES = properties;
    }
    
    private final VideoPublishEditModel getEditModel() {
        // The value is resolved through the delegate each time this method is called.
        return (VideoPublishEditModel) editModel$delegate.getValue(this, EDIT_MODEL_PROPERTIES[0]);
    }
    
    public final PropertyDelegate editModel$delegate;

    public PerformanceApi getSelfApi() {
        return apiComponent;
    }
    
    public final SceneHost getParentScene() {
        return parentScene;
    }
    
    @Override
    public DiContainer getDiContainer() {
        return diContainer;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // The target is a static field, so each onCreate overwrites it and the most recently
        // created scene's id is kept.
        LoadingDialogFactory.creationId = getEditModel().getCreationId();
    }
    
    @Override
    public ApiComponent getApiComponent() {
        return apiComponent;
    }

    public PerformanceScene(SceneHost parentScene, DiContainer diContainer) {
        this.parentScene = parentScene;
        this.diContainer = diContainer;
        // Both getSelfApi and getApiComponent therefore return this scene itself.
        this.apiComponent = this;
        // This must follow the assignment of diContainer, because getDiContainer returns that
        // field.
        this.editModel$delegate = DiProvider.inject(getDiContainer(), VideoPublishEditModel.class, null);
    }
}
