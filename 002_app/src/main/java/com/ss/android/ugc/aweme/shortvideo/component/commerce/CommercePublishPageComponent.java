/*
 * Drives the commerce part of the publish page. The constructor resolves its collaborators from a
 * DI container, finds the content, spinner and submit-text views in the root scene's view, and
 * asks CommerceToolsPublishService for a presenter. onCreate registers anchor-update observers and
 * records whether anchors are enabled, and checkAnchorMatch records whether any given anchor has a
 * supported business type. showLoading and hideLoading swap the content view for a rotating
 * spinner, handing off to a PublishPreviewScene once the component is destroyed.
 * updateTcmSubmitButton swaps the default and TCM submit views.
 */
package com.ss.android.ugc.aweme.shortvideo.component.commerce;

import X._02qL;
import X._02qU;

import app.ui.ApiComponent;
import app.ui.AnchorItem;
import app.ui.BaseComponent;
import app.ui.CommerceComponentType;
import app.ui.DiContainer;
import app.ui.DiContainerHelper;
import app.ui.DiContainerOwner;
import app.ui.DiProvider;
import app.ui.EditorLauncher;
import app.ui.ExtensionPair;
import app.ui.FragmentRouter2;
import app.ui.HostActivity;
import app.ui.LazyDelegate;
import app.ui.PermissionComponentApi;
import app.ui.PublishCallback;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils;
import app.ui.publishFeature;

import app.observer.AnchorUpdateObserver;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.LiveDataObserver;
import com.ss.android.ugc.aweme.adaptation.PublishPreviewScene;
import com.ss.android.ugc.aweme.commerce.tools.common.publish.CommerceToolsPublishService;
import com.ss.android.ugc.aweme.commerce.tools.tcm.TCMPostPageSubmitTextModel;
import com.ss.android.ugc.aweme.creative.model.AnchorTransData;
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.publish.ExtensionDataRepo;
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension;
import com.ss.android.ugc.aweme.shortvideo.PublishPanelHelper;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoLogger;
import com.ss.android.ugc.aweme.shortvideo.component.option.more.MoreOptionView;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.image.ImageCarouselHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import online.lihon.tiktok.R;

import publish.StateFlowHolder;

public final class CommercePublishPageComponent extends BaseComponent implements CommerceComponentType, DiContainerOwner {
    // Property metadata for the delegated getters, indexed in declaration order.
    public static final _02qL<Object>[] $$delegatedProperties;

    public static final int $stable = 8;

    /**
     * Starts as FALSE and is set only in observeAnchors, from
     * IECommerceAnchorService.isAnchorEnabled.
     */
    public final MutableLiveData<Boolean> anchorEnabledLiveData;

    /**
     * Starts as FALSE and is set by checkAnchorMatch to whether any passed anchor has a supported
     * business type.
     */
    public final MutableLiveData<Boolean> anchorMatchLiveData;

    public ArrayList<AnchorItem> anchorList;

    public final LazyDelegate editModelDelegate$delegate;

    /**
     * Found in initViews and made visible and rotated while loading; it stays null if the root
     * scene had no view at construction time.
     */
    public View spinnerView;

    public final LazyDelegate savedInstanceStateDelegate$delegate;

    public final LazyDelegate titleModuleDelegate$delegate;

    public final LazyDelegate fragmentActivityDelegate$delegate;

    /**
     * The child with id tga; updateTcmSubmitButton replaces its text with the TCM submit title.
     */
    public TextView submitTextView;

    /**
     * Stays null when the publish service creates no presenter, and getPublishPresenter returns it
     * as is.
     */
    public publishFeature presenter;

    /**
     * Holds the animator built by the latest showLoading call, which hideLoading cancels if it is
     * running.
     */
    public ObjectAnimator rotateAnimator;

    /**
     * The child with id tg5, not the root view itself; it is hidden while the spinner shows.
     */
    public View contentView;

    public final DiContainer diContainer;

    public final LazyDelegate fragmentDelegate$delegate;

    public final LazyDelegate rootSceneDelegate$delegate;

    public final LazyDelegate imageHeaderModuleDelegate$delegate;

    public final LazyDelegate publishExtensionsDelegate$delegate;

    public final LazyDelegate moreOptionApiDelegate$delegate;

    public final LazyDelegate permissionOptionApiDelegate$delegate;

    static {
        // Each getter passes its slot of this array to getValue: for example 0 is
        // publishExtensions, 4 is editModel and 9 is permissionOptionApi. Reordering entries would
        // hand the getters the wrong metadata.
        _02qL<Object>[] properties = new _02qL[10];
        properties[0] = new _02qU(CommercePublishPageComponent.class, "publishExtensions", "getPublishExtensions()Ljava/util/List;", 0);
        properties[1] = new _02qU(CommercePublishPageComponent.class, "fragmentActivity", "getFragmentActivity()Landroidx/fragment/app/FragmentActivity;", 0);
        properties[2] = new _02qU(CommercePublishPageComponent.class, "rootScene", "getRootScene()Lcom/ss/android/ugc/aweme/adaptation/TikTokSAARootGroupScene;", 0);
        properties[3] = new _02qU(CommercePublishPageComponent.class, "fragment", "getFragment()Landroidx/fragment/app/Fragment;", 0);
        properties[4] = new _02qU(CommercePublishPageComponent.class, "editModel", "getEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        properties[5] = new _02qU(CommercePublishPageComponent.class, "savedInstanceState", "getSavedInstanceState()Landroid/os/Bundle;", 0);
        properties[6] = new _02qU(CommercePublishPageComponent.class, "moreOptionApiComponent", "getMoreOptionApiComponent()Lcom/ss/android/ugc/aweme/shortvideo/component/option/more/MoreOptionApiComponent;", 0);
        properties[7] = new _02qU(CommercePublishPageComponent.class, "titleModule", "getTitleModule()Lcom/ss/android/ugc/aweme/shortvideo/TitleModule;", 0);
        properties[8] = new _02qU(CommercePublishPageComponent.class, "imageHeaderModule", "getImageHeaderModule()Lcom/ss/android/ugc/aweme/shortvideo/image/ImageHeaderModule;", 0);
        properties[9] = new _02qU(CommercePublishPageComponent.class, "permissionOptionApi", "getPermissionOptionApi()Lcom/ss/android/ugc/aweme/shortvideo/component/permission/PermissionOptionApiComponent;", 0);
        $$delegatedProperties = properties;
    }

    public CommercePublishPageComponent(DiContainer di) {
        // Must be assigned first, because every delegate below calls getDiContainer while it is
        // being built.
        this.diContainer = di;
        this.publishExtensionsDelegate$delegate = DiProvider.lazy(getDiContainer(), List.class, null);
        this.fragmentActivityDelegate$delegate = DiProvider.lazy(getDiContainer(), HostActivity.class, null);
        this.rootSceneDelegate$delegate = DiProvider.lazy(getDiContainer(), EditorLauncher.class, null);
        this.fragmentDelegate$delegate = DiProvider.lazy(getDiContainer(), Fragment.class, null);
        this.editModelDelegate$delegate = DiProvider.lazy(getDiContainer(), VideoPublishEditModel.class, null);
        // Only the saved-state delegate is built with lazyNullable; every other delegate uses
        // lazy.
        this.savedInstanceStateDelegate$delegate = DiProvider.lazyNullable(getDiContainer(), Bundle.class, null);
        this.moreOptionApiDelegate$delegate = DiProvider.lazy(getDiContainer(), MoreOptionView.class, null);
        this.titleModuleDelegate$delegate = DiProvider.lazy(getDiContainer(), PublishPanelHelper.class, null);
        this.imageHeaderModuleDelegate$delegate = DiProvider.lazy(getDiContainer(), ImageCarouselHolder.class, null);
        this.permissionOptionApiDelegate$delegate = DiProvider.lazy(getDiContainer(), PermissionComponentApi.class, null);
        // Both flags start as FALSE, so observers see a defined value before observeAnchors or
        // checkAnchorMatch runs.
        this.anchorMatchLiveData = new MutableLiveData<>(Boolean.FALSE);
        this.anchorEnabledLiveData = new MutableLiveData<>(Boolean.FALSE);
        // initViews and initPublishService read the root-scene and fragment delegates, so they
        // must run after every delegate field above is assigned.
        initViews();
        initPublishService(getFragment());
    }

    /**
     * Reads delegate slot 2; initViews, the loading methods and updateTcmSubmitButton use this
     * scene's mView and mState.
     */
    public final EditorLauncher getRootScene20() {
        return (EditorLauncher) this.rootSceneDelegate$delegate.getValue(this, $$delegatedProperties[2]);
    }

    private final void initPublishService(Fragment fragment) {
        // The callback wraps this component and the fragment. initialize runs only when the
        // service returns a presenter; otherwise presenter stays null.
        PublishCallback publishCallback = new PublishCallback(this, fragment);
        StateFlowHolder publishService = CommerceToolsPublishService.get().createPresenter(publishCallback);
        this.presenter = publishService;
        if (publishService != null) {
            publishService.initialize();
        }
    }

    private final void observeAnchors() {
        // Registers one AnchorUpdateObserver on the repo's update-anchors stream, with this
        // component as owner, for each extension whose second element is a LiveDataObserver. So
        // two matching extensions add two observers, and none add nothing.
        for (ExtensionPair<Class<?>, IAVPublishExtension<?>> pair : getPublishExtensions2()) {
            if (pair.second instanceof LiveDataObserver) {
                DiContainerHelper.from(getRootScene20()).get(ExtensionDataRepo.class).getUpdateAnchors().observe(this, new AnchorUpdateObserver(this, 14));
            }
        }
        // The anchor-enabled flag is read from the service only here, once per onCreate.
        this.anchorEnabledLiveData.setValue(ServiceManager.get().getService(IECommerceAnchorService.class).isAnchorEnabled());
    }

    private final void initViews() {
        // mView is null when the scene's view does not exist yet; the scene state is then logged,
        // and all three view fields stay null.
        View contentView = getRootScene20().mView;
        if (contentView == null) {
            ShortVideoLogger.log(StringBuilderUtils.build(StringBuilderUtils.create().append("CommercePublishPageComponent#findView: rootView is null. rootScene state=").append(getRootScene20().mState)));
            return;
        }
        this.contentView = contentView.findViewById(R.id.tg5);
        this.spinnerView = contentView.findViewById(R.id.tg8);
        this.submitTextView = (TextView) contentView.findViewById(R.id.tga);
    }

    public final void showLoading() {
        Scene currentScene;
        // Once this component is destroyed, the preview scene shows the loading state instead.
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            // Shows the loading state on the navigation scene's current scene. If there is no
            // navigation scene, or its current scene is not a PublishPreviewScene, the code falls
            // through to the local spinner even though the component is destroyed.
            NavigationScene navigationScene = FragmentRouter2.find(getRootScene20());
            if (navigationScene != null) {
                currentScene = navigationScene.getCurrentScene();
            } else {
                currentScene = null;
            }
            if (currentScene instanceof PublishPreviewScene) {
                ((PublishPreviewScene) currentScene).showPublishLoading();
                return;
            }
        }
        // Builds an animator that turns the spinner from 0 to 360 degrees every 1000 ms. It
        // repeats forever (-1 is ValueAnimator.INFINITE), and the linear interpolator keeps the
        // speed constant.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.spinnerView, "rotation", 0.0f, 360.0f);
        this.rotateAnimator = animator;
        animator.setDuration(1000L);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        View content = this.contentView;
        if (content != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, so the content hides and the spinner shows;
            // each view is skipped if it was never found.
            ViewUtils.setVisibility(8, content);
        }
        View spinner = this.spinnerView;
        if (spinner != null) {
            ViewUtils.setVisibility(0, spinner);
        }
        if (!animator.isRunning()) {
            ViewUtils.startAnimator(animator);
        }
    }

    /**
     * Each getter below reads its delegate with its $$delegatedProperties slot: activity 1, image
     * header 8, extensions 0, fragment 3, saved state 5, title 7, more options 6, permission 9.
     */
    public final HostActivity getFragmentActivity13() {
        return (HostActivity) this.fragmentActivityDelegate$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final ImageCarouselHolder getImageHeaderModule2() {
        return (ImageCarouselHolder) this.imageHeaderModuleDelegate$delegate.getValue(this, $$delegatedProperties[8]);
    }

    private final List<ExtensionPair<Class<?>, IAVPublishExtension<?>>> getPublishExtensions2() {
        return (List) this.publishExtensionsDelegate$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final Fragment getFragment() {
        return (Fragment) this.fragmentDelegate$delegate.getValue(this, $$delegatedProperties[3]);
    }

    public final Bundle getSavedInstanceState2() {
        return (Bundle) this.savedInstanceStateDelegate$delegate.getValue(this, $$delegatedProperties[5]);
    }

    public final PublishPanelHelper getTitleModule2() {
        return (PublishPanelHelper) this.titleModuleDelegate$delegate.getValue(this, $$delegatedProperties[7]);
    }

    public final MoreOptionView getMoreOptionApi() {
        return (MoreOptionView) this.moreOptionApiDelegate$delegate.getValue(this, $$delegatedProperties[6]);
    }

    public final PermissionComponentApi getPermissionOptionApi6() {
        return (PermissionComponentApi) this.permissionOptionApiDelegate$delegate.getValue(this, $$delegatedProperties[9]);
    }

    public final void hideLoading() {
        Scene currentScene;
        // Mirrors showLoading: once the component is destroyed, a current PublishPreviewScene
        // receives hidePublishLoading instead.
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            NavigationScene navigationScene = FragmentRouter2.find(getRootScene20());
            if (navigationScene != null) {
                currentScene = navigationScene.getCurrentScene();
            } else {
                currentScene = null;
            }
            if (currentScene instanceof PublishPreviewScene) {
                ((PublishPreviewScene) currentScene).hidePublishLoading();
                return;
            }
        }
        // Reverses showLoading: the content becomes VISIBLE (0) and the spinner GONE (8).
        View content = this.contentView;
        if (content != null) {
            ViewUtils.setVisibility(0, content);
        }
        View spinner = this.spinnerView;
        if (spinner != null) {
            ViewUtils.setVisibility(8, spinner);
        }
        // If showLoading never ran, rotateAnimator is null and nothing is cancelled; a stopped
        // animator is also left alone.
        ObjectAnimator animator = this.rotateAnimator;
        if (animator != null && animator.isRunning()) {
            ObjectAnimator runningAnimator = this.rotateAnimator;
            if (runningAnimator != null) {
                runningAnimator.cancel();
            }
        }
    }

    @Override
    public publishFeature getPublishPresenter() {
        return this.presenter;
    }

    public final void checkAnchorMatch(List<AnchorTransData> list) {
        boolean matched;
        Iterator<AnchorTransData> it = list.iterator();
        while (true) {
            // matched is reset to true on each pass and only set to false when the iterator runs
            // out. For example, business types [3, 7] with supported types {7} give true at the
            // second item, and an empty list gives false. The service is looked up again for each
            // item.
            matched = true;
            if (it.hasNext()) {
                int businessType = it.next().businessType;
                IECommerceAnchorService anchorService = ServiceManager.get().getService(IECommerceAnchorService.class);
                if (anchorService.getAnchorBusinessTypes().contains(businessType)) {
                    break;
                }
            } else {
                matched = false;
                break;
            }
        }
        this.anchorMatchLiveData.setValue(Boolean.valueOf(matched));
    }

    public final void updateTcmSubmitButton(boolean enabled) {
        View contentView = getRootScene20().mView;
        if (contentView == null) {
            ShortVideoLogger.log(StringBuilderUtils.build(StringBuilderUtils.create().append("CommercePublishPageComponent#changeTcmSubmitButton: rootView is null. rootScene state=").append(getRootScene20().mState)));
            return;
        }
        // The default submit view, the TCM submit view (tg7) and submitTextView must all exist, or
        // the method returns without any change.
        View defaultSubmitView = contentView.findViewById(R.id.tg6);
        if (defaultSubmitView == null) {
            return;
        }
        View tcmSubmitView = contentView.findViewById(R.id.tg7);
        if (tcmSubmitView == null) {
            return;
        }
        TextView textView = this.submitTextView;
        if (textView == null) {
            return;
        }
        // The current title is captured before any change and written back after the disabled
        // branch swaps the views.
        CharSequence text = textView.getText();
        // When enabled, a null submit-text model changes nothing, and an empty title keeps the old
        // one. The TCM view replaces the default view only when the button text, set on child tgr,
        // is not empty.
        if (enabled) {
            // The submit text comes from the TCM model reached through the edit model's creative
            // and commerce models.
            TCMPostPageSubmitTextModel submitText = getEditModel().creativeModel.commerceModel.getTcmModel().getSubmitText();
            if (submitText != null) {
                if (!TextUtils.isEmpty(submitText.getSubmitTitleText())) {
                    textView.setText(submitText.getSubmitTitleText());
                }
                if (!TextUtils.isEmpty(submitText.getSubmitButtonText())) {
                    ((TextView) contentView.findViewById(R.id.tgr)).setText(submitText.getSubmitButtonText());
                    ViewUtils.setVisibility(8, defaultSubmitView);
                    ViewUtils.setVisibility(0, tcmSubmitView);
                    return;
                }
                return;
            }
            return;
        }
        // Disabling shows the default submit view and hides the TCM view, whatever the model
        // holds.
        ViewUtils.setVisibility(0, defaultSubmitView);
        ViewUtils.setVisibility(8, tcmSubmitView);
        textView.setText(text);
    }

    public final VideoPublishEditModel getEditModel() {
        // Reads delegate slot 4, which updateTcmSubmitButton uses to reach the TCM submit text.
        return (VideoPublishEditModel) this.editModelDelegate$delegate.getValue(this, $$delegatedProperties[4]);
    }

    public CommerceComponentType asPublishComponent() {
        return this;
    }

    @Override
    public ApiComponent getApiComponent() {
        // The result of asPublishComponent is discarded; it is this component anyway, so both
        // methods return the same object.
        asPublishComponent();
        return this;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void onCreate() {
        // Anchor observers and the enabled flag are set up after the base onCreate; each call to
        // onCreate registers the observers again.
        super.onCreate();
        observeAnchors();
    }
}
