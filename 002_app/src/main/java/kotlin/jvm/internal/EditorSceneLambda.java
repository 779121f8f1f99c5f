/*
 * Packs fifteen separate Function1 bodies into one class: each constructor stores a type code, two
 * captured objects in receiver and extra, and the isNowEdit boolean in flag, and invoke(Object)
 * switches on type to a static helper that casts those fields back to what its constructor took.
 * The helpers build publish dialogs, style and bind publish buttons, register dependency providers
 * for video and image edit scenes, create preview and audience components, drive the editor-pro
 * guide, handle the music page result and start time-range playback. Each helper gets the lambda
 * itself plus the single argument; createPreviewScene, createAudienceDialogComponent and
 * createEditorConfigState return the object they build, and the rest return Unit.INSTANCE. A type
 * code must be paired with the constructor whose field layout its helper casts, or invoke fails
 * with ClassCastException.
 */
package kotlin.jvm.internal;

import app.creative.scene.IndexedCallback;
import app.creative.scene.SceneDispatchLambda;
import app.creative.scene.SceneDispatcher;
import app.creative.scene.SceneLambdaAdapter;

import app.guide.MagicGuideHost;

import app.lambda.MagicPanelRunnable;
import app.lambda.PublishStateObserver;

import app.session.EditSessionHolder;

import app.ui.ActivityAnimUtils;
import app.ui.ActivityBindingSpec;
import app.ui.ActivityHost;
import app.ui.ActivityRequester;
import app.ui.AttrResolver;
import app.ui.AudienceDialog;
import app.ui.AudienceDialogComponent;
import app.ui.AutoCutPreviewHost;
import app.ui.BackPressable;
import app.ui.BaseComponent;
import app.ui.BaseMediaScene;
import app.ui.BooleanHolder6;
import app.ui.BooleanRef;
import app.ui.BoolCallback;
import app.ui.ChallengeApi;
import app.ui.ClickTarget3;
import app.ui.ComponentBinder;
import app.ui.ComponentRegistry2;
import app.ui.ContactStateHolder;
import app.ui.DelayedTaskRunner;
import app.ui.DiContainer;
import app.ui.DialogBuilder4;
import app.ui.DismissTrackingListener;
import app.ui.DisplaySizeProvider;
import app.ui.Dispatcher4;
import app.ui.EditConfig2;
import app.ui.EditEventReporter;
import app.ui.EditFeatureChecker;
import app.ui.EditLogger;
import app.ui.EditModelHelper;
import app.ui.EditModelHolder;
import app.ui.EditModelState;
import app.ui.EditPageUtils;
import app.ui.EditSceneState;
import app.ui.EditStickerScene;
import app.ui.EditToolbarItemFactory;
import app.ui.EditToolbarViewModel2;
import app.ui.EditorConfigState;
import app.ui.EditorContext;
import app.ui.EditorHost;
import app.ui.EditorLogger;
import app.ui.EditorPlayer;
import app.ui.EditorProApi;
import app.ui.EditorProGuidePresenter;
import app.ui.EditorProPrefs;
import app.ui.EffectParams2;
import app.ui.EPMoreOptionComponent;
import app.ui.ExtendedEffectService;
import app.ui.FakeFeedView;
import app.ui.FeatureToggle2;
import app.ui.GuideExperimentHolder;
import app.ui.GuideGeckoResUtil;
import app.ui.GuideResConfig;
import app.ui.GuideTypeChecker;
import app.ui.GuideVersionChecker;
import app.ui.HostActivity;
import app.ui.ImageAlbumChecker;
import app.ui.ImageEditData;
import app.ui.ImageSourceHolder;
import app.ui.ImageStateHolder;
import app.ui.ImageUiBinder;
import app.ui.JudgeHasEditedProvider;
import app.ui.LambdaBase;
import app.ui.LifecycleScopeFactory;
import app.ui.ListConstantsHolder;
import app.ui.LocalFile;
import app.ui.LogTags4;
import app.ui.Logger11;
import app.ui.MagicPanel;
import app.ui.MaterialSelectHost;
import app.ui.MediaMetaExtractor;
import app.ui.MusicControllerApi;
import app.ui.MusicHolder2;
import app.ui.MusicPerformanceTracker;
import app.ui.MusicSyncHolder;
import app.ui.MusicSyncSource;
import app.ui.ObjectRef;
import app.ui.PhotoEnhanceHolder;
import app.ui.PromptSegmentSwapper;
import app.ui.PublishBinding;
import app.ui.PublishViewHolder;
import app.ui.PublishViewModel;
import app.ui.PublishViewParams;
import app.ui.SceneHost;
import app.ui.SceneStack;
import app.ui.SeekMode;
import app.ui.ServiceLocator5;
import app.ui.SettingsManager2;
import app.ui.SharedPrefs;
import app.ui.SheetBuilder;
import app.ui.StickerDownloadListener2;
import app.ui.StickerEditHost;
import app.ui.StringBuilderUtils;
import app.ui.Text2ImagePreviewScene;
import app.ui.ToastHolder;
import app.ui.TrackLookup;
import app.ui.TrackUtils;
import app.ui.VideoPicCountHolder;
import app.ui.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;
import com.ss.android.ugc.aweme.performance.PerformanceMonitor;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.util.ListConstants;
import com.ss.android.ugc.aweme.social.creation.edit.SocialVideoEditContainerScene;
import com.ss.android.ugc.aweme.texttoimage.choose.TextToImageChooseScene;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.gamora.editorpro.framework.datastore.EditModelProvider;
import com.ss.android.ugc.gamora.editorpro.guide.ui.EditorProGuideFragment;

import java.io.File;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

/**
 * Shared Function1 implementation; {@code type} selects which body {@link #invoke(Object)} runs.
 */
public class EditorSceneLambda extends LambdaBase implements Function1 {
    /**
     * Picks the helper run by invoke; set once in the constructor, and any value outside 0 to 14
     * makes invoke return null.
     */
    public final int type;
    /**
     * First captured object; its runtime type depends on the constructor, so it may be a registry,
     * a view model, a callback or, for the NLETrackSlot constructor, an Integer.
     */
    public Object receiver;
    /**
     * Second captured object, which may be a scene, an edit model, a callback, an Integer count or
     * index, or a track slot, depending on the constructor.
     */
    public Object extra;
    /**
     * Captured isNowEdit value; each helper reads it differently, for example to dim publish
     * views, skip guide logging, force sticker rendering or pick the clip start for playback.
     */
    public boolean flag;

    /**
     * Field layout read by createAudienceDialogComponent (type 11): receiver is the
     * ComponentRegistry2 and extra the SceneHost.
     */
    public EditorSceneLambda(ComponentBinder binder, ComponentRegistry2 registry, SceneHost host, boolean isNowEdit, int type) {
        super(1);
        this.type = type;
        this.receiver = registry;
        this.extra = host;
        this.flag = isNowEdit;
    }

    /**
     * Field layout read by createPreviewScene (type 3): receiver is the registry and extra the
     * TextToImageChooseScene that receives the new preview.
     */
    public EditorSceneLambda(ComponentBinder binder, ComponentRegistry2 registry, TextToImageChooseScene scene, boolean isNowEdit, int type) {
        super(1);
        this.type = type;
        this.receiver = registry;
        this.extra = scene;
        this.flag = isNowEdit;
    }

    /**
     * Field layout read by buildPublishDialog (type 0): receiver is the EditModelState and extra
     * the VideoPublishEditModel.
     */
    public EditorSceneLambda(EditModelState state, VideoPublishEditModel model, boolean isNowEdit, int type) {
        super(1);
        this.type = type;
        this.receiver = state;
        this.extra = model;
        this.flag = isNowEdit;
    }

    /**
     * Field layout read by handleGuideCheck (type 4); the callback may be null and is only invoked
     * when present.
     */
    public EditorSceneLambda(EditorProGuidePresenter presenter, boolean isNowEdit, Function1 callback, int type) {
        super(1);
        this.type = type;
        this.receiver = presenter;
        this.flag = isNowEdit;
        this.extra = callback;
    }

    /**
     * Field layout read by bindPublishPreview (type 2); the BooleanRef is shared across calls so
     * the disabled observer is attached only once.
     */
    public EditorSceneLambda(PublishViewModel viewModel, BooleanRef seen, boolean isNowEdit, int type) {
        super(1);
        this.type = type;
        this.receiver = viewModel;
        this.extra = seen;
        this.flag = isNowEdit;
    }

    /**
     * Field layout read by dispatchMagicPanelCallback (type 5); the callback goes into receiver
     * and the MagicPanel into extra, the reverse of the argument order.
     */
    public EditorSceneLambda(MagicPanel instance, BoolCallback callback, boolean isNowEdit, int type) {
        super(1);
        this.type = type;
        this.flag = isNowEdit;
        this.receiver = callback;
        this.extra = instance;
    }

    /**
     * Field layout read by handleMusicPageResult (type 13); the Integer is the music slot index to
     * restore or reuse and may be null.
     */
    public EditorSceneLambda(ToastHolder holder, boolean isNowEdit, Integer index, int type) {
        super(1);
        this.type = type;
        this.receiver = holder;
        this.flag = isNowEdit;
        this.extra = index;
    }

    /**
     * Field layout read by applyTimeSpaceNode (type 14): receiver is the EditorContext and extra
     * the MusicHolder2.
     */
    public EditorSceneLambda(EditorContext context, boolean isNowEdit, MusicHolder2 holder, int type) {
        super(1);
        this.type = type;
        this.receiver = context;
        this.flag = isNowEdit;
        this.extra = holder;
    }

    /**
     * Field layout read by createEditorConfigState (type 6); a null Integer is treated as a count
     * of 0.
     */
    public EditorSceneLambda(EditConfig2 config, boolean isNowEdit, Integer index, int type) {
        super(1);
        this.type = type;
        this.receiver = config;
        this.flag = isNowEdit;
        this.extra = index;
    }

    /**
     * Field layout shared by showMoreOptionsDialog (type 7) and clearBgmAndApply (type 8), so the
     * first can create the second from its own fields.
     */
    public EditorSceneLambda(EPMoreOptionComponent component, Function2 function, boolean isNowEdit, int type) {
        super(1);
        this.type = type;
        this.receiver = component;
        this.extra = function;
        this.flag = isNowEdit;
    }

    /**
     * Field layout read by bindPublishImage (type 12): receiver is the toolbar item factory and
     * extra the ObjectRef passed on to the availability check.
     */
    public EditorSceneLambda(boolean isNowEdit, EditToolbarItemFactory factory, ObjectRef ref, int type) {
        super(1);
        this.type = type;
        this.flag = isNowEdit;
        this.receiver = factory;
        this.extra = ref;
    }

    /**
     * Field layout read by applyTextStickerSlot (type 9); the Integer goes into receiver and the
     * slot into extra, the reverse of the argument order, and either may be null.
     */
    public EditorSceneLambda(boolean isNowEdit, NLETrackSlot slot, Integer index, int type) {
        super(1);
        this.type = type;
        this.flag = isNowEdit;
        this.receiver = index;
        this.extra = slot;
    }

    /**
     * Field layout read by registerImageEditDependencies (type 10); the ImageEditData is
     * registered only when isNowEdit is true.
     */
    public EditorSceneLambda(boolean isNowEdit, ImageEditRootScene scene, ImageEditData data, int type) {
        super(1);
        this.type = type;
        this.flag = isNowEdit;
        this.receiver = scene;
        this.extra = data;
    }

    /**
     * Field layout read by registerActivityDependencies (type 1): receiver is the video edit scene
     * and extra the EditSceneState.
     */
    public EditorSceneLambda(boolean isNowEdit, SocialVideoEditContainerScene scene, EditSceneState state, int type) {
        super(1);
        this.type = type;
        this.flag = isNowEdit;
        this.receiver = scene;
        this.extra = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casting this to EditorSceneLambda changes nothing at runtime; the switch is the only
        // dispatch, and each helper reads receiver, extra and flag with the casts its case
        // expects.
        switch (type) {
            case 0:return buildPublishDialog((EditorSceneLambda) this, obj);
            case 1:return registerActivityDependencies((EditorSceneLambda) this, obj);
            case 2:return bindPublishPreview((EditorSceneLambda) this, obj);
            case 3:return createPreviewScene((EditorSceneLambda) this, obj);
            case 4:return handleGuideCheck((EditorSceneLambda) this, obj);
            case 5:return dispatchMagicPanelCallback((EditorSceneLambda) this, obj);
            case 6:return createEditorConfigState((EditorSceneLambda) this, obj);
            case 7:return showMoreOptionsDialog((EditorSceneLambda) this, obj);
            case 8:return clearBgmAndApply((EditorSceneLambda) this, obj);
            case 9:return applyTextStickerSlot((EditorSceneLambda) this, obj);
            case 10:return registerImageEditDependencies((EditorSceneLambda) this, obj);
            case 11:return createAudienceDialogComponent((EditorSceneLambda) this, obj);
            case 12:return bindPublishImage((EditorSceneLambda) this, obj);
            case 13:return handleMusicPageResult((EditorSceneLambda) this, obj);
            case 14:return applyTimeSpaceNode((EditorSceneLambda) this, obj);
        }
        // Reached only for type codes outside 0 to 14, which return null rather than
        // Unit.INSTANCE.
        return null;
    }

    public static final Object buildPublishDialog(EditorSceneLambda __self,Object obj) {
        DialogBuilder4 b = (DialogBuilder4) obj;
        // The primary action wraps the captured state and model in an EditActionLambda of kind 20;
        // what it does on click lives in that class.
        b.addAction(online.lihon.tiktok.R.string.cdr, new EditActionLambda((EditModelState) __self.receiver, (VideoPublishEditModel) __self.extra, 20));
        // The alternate action gets the same state plus isNowEdit through an EditStateLambda of
        // kind 0.
        b.addAlternateAction(online.lihon.tiktok.R.string.cdo, new EditStateLambda((EditModelState) __self.receiver, __self.flag, 0));
        return Unit.INSTANCE;
    }

    /**
     * Registers providers for a video edit scene into the activity-scoped requester: the host
     * activity is resolved first and bound under several activity and context keys, then the
     * scene, its model and helpers are bound through SceneDispatcher indexes.
     */
    public static final Object registerActivityDependencies(EditorSceneLambda __self,Object obj) {
        ActivityRequester $this$activities = (ActivityRequester) obj;
        ActivityHost host;
        // With isNowEdit set, the activity is taken straight from the scene; otherwise, when it is
        // an SAAActivity, it is also registered under SAAActivity.class before the generic keys.
        if (__self.flag) {
            host = ((SocialVideoEditContainerScene) __self.receiver).requireAppCompatActivity();
        } else {
            ActivityHost hostActivity = ((SocialVideoEditContainerScene) __self.receiver).requireAppCompatActivity();
            if (hostActivity instanceof SAAActivity) {
                host = ((SAAActivity) hostActivity);
                
                if (host != null) {
                    $this$activities.register(SAAActivity.class, null, new SceneLambdaAdapter(host, 0));

                } else {
                    host = ((SocialVideoEditContainerScene) __self.receiver).requireAppCompatActivity();
                }
            } else {
                host = ((SocialVideoEditContainerScene) __self.receiver).requireAppCompatActivity();
            }
        }
        // The same host object is bound to ActivityHost, HostActivity, Activity and Context, with
        // a different SceneLambdaAdapter index for each; Context is bound twice, once unnamed and
        // once under the name applicationContext.
        $this$activities.register(ActivityHost.class, null, new SceneLambdaAdapter(host, 2));
        $this$activities.register(HostActivity.class, null, new SceneLambdaAdapter(host, 4));
        $this$activities.register(Activity.class, null, new SceneLambdaAdapter(host, 5));
        $this$activities.register(Context.class, null, new SceneLambdaAdapter(host, 6));
        $this$activities.register(Context.class, "applicationContext", new SceneLambdaAdapter(host, 1));
        
        // The spec returned for the scene binding is aliased to BaseMediaScene and
        // MaterialSelectHost, so those types share the scene's provider instead of getting their
        // own registrations.
        ActivityBindingSpec sceneBinding = $this$activities.register(SocialVideoEditContainerScene.class, null, new SceneDispatcher(((SocialVideoEditContainerScene) __self.receiver), 14));
        sceneBinding.alias(BaseMediaScene.class);
        sceneBinding.alias(MaterialSelectHost.class);
        
        $this$activities.register(VideoPublishEditModel.class, null, new SceneDispatcher(((SocialVideoEditContainerScene) __self.receiver), 15));
        $this$activities.register(ChallengeApi.class, null, new SceneDispatcher(((SocialVideoEditContainerScene) __self.receiver), 16));

        // Integer and String bindings carry a name, draft_to_Edit_from and sessionId, alongside
        // the type key.
        $this$activities.register(Integer.class, "draft_to_Edit_from", new SceneDispatcher(((SocialVideoEditContainerScene) __self.receiver), 5));
        $this$activities.register(DisplaySizeProvider.class, null, new SceneDispatcher(((SocialVideoEditContainerScene) __self.receiver), 17));
        $this$activities.register(LifecycleOwner.class, null, new SceneDispatcher(((SocialVideoEditContainerScene) __self.receiver), 18));
        // ImageUiBinder, ImageSourceHolder and BooleanHolder6 get IndexedCallback providers that
        // capture only an index and no scene.
        $this$activities.register(ImageUiBinder.class, null, new IndexedCallback(3));
        $this$activities.register(ImageSourceHolder.class, null, new IndexedCallback(4));
        $this$activities.register(String.class, "sessionId", new SceneDispatcher(((SocialVideoEditContainerScene) __self.receiver), 7));
        // EditSceneState is served from the captured extra object rather than from the scene.
        $this$activities.register(EditSceneState.class, null, new SceneDispatcher(((EditSceneState) __self.extra), 10));
        $this$activities.register(BooleanHolder6.class, null, new IndexedCallback(5));
        return Unit.INSTANCE;
    }

    /**
     * Styles and binds the first item of the publish row; any position other than 0 returns at
     * once without touching the views.
     */
    public static final Object bindPublishPreview(EditorSceneLambda __self,Object obj) {
        PublishViewHolder viewHolder = (PublishViewHolder) obj;
        SmartImageView imageView = viewHolder.imageView;
        int res = viewHolder.position;
        TextView textView = viewHolder.textView;
        if (res != 0) return Unit.INSTANCE;
        // disabled is true only when the LiveData currently holds Boolean.TRUE, so null and false
        // both count as enabled. Example: flag false with value null gives alpha 1.0, while flag
        // true gives 0.3 whatever the value.
        boolean disabled = Intrinsics.areEqual(((PublishViewModel) __self.receiver).getPublishState().disabled.getValue(), Boolean.TRUE);
        float alpha = (__self.flag || disabled) ? 0.3F : 1.0F;
        ViewUtils.setAlpha(imageView,alpha);
        ViewUtils.setTextAlpha(alpha,textView);
        
        // The BooleanRef is shared between calls: the first bind sets it to true and attaches the
        // observer, so rebinding the row does not stack further observers.
        BooleanRef seenStatus = (BooleanRef)__self.extra;
        if (!seenStatus.element){
            seenStatus.element = true;
            // distinctUntilChanged lets the observer fire only when the disabled value actually
            // changes, and the view model itself is passed as the LifecycleOwner that bounds the
            // observation.
            Transformations.distinctUntilChanged(((PublishViewModel) __self.receiver).getPublishState().disabled)
                    .observe(((PublishViewModel) __self.receiver), new PublishStateObserver(imageView, textView, __self.flag, 0));
        }
        // In isNowEdit mode the views stay dimmed and no publish binding is made.
        if (__self.flag) return Unit.INSTANCE;
        PublishViewModel viewModel = (PublishViewModel) __self.receiver;
        // The publish service binds the views to the edit model read through the view model's
        // first delegated property, scoped to the view model's lifecycle.
        ServiceLocator5.get().getPublishService().bindPublishView(viewModel.getLifecycle(), 
            new PublishBinding(
                new PublishViewParams(imageView, textView, viewHolder.payload, null, viewHolder.listener), 
                (VideoPublishEditModel) viewModel.editModelDelegate.getValue(viewModel, PublishViewModel.delegatedProperties[0]), 
                online.lihon.tiktok.R.string.ct_, 
                null
            )
        );
        return Unit.INSTANCE;
    }

    /**
     * Builds the text-to-image preview scene for the DI container and links it both ways: the
     * choose scene keeps it in livePlayer, and it is registered before afterInit$als_release runs.
     */
    public static Object createPreviewScene(EditorSceneLambda __self,Object obj) {
        DiContainer container = (DiContainer) obj;
        // The uptime is taken before construction and handed to afterInit$als_release after
        // registration.
        long t = SystemClock.uptimeMillis();
        Text2ImagePreviewScene scene = new Text2ImagePreviewScene(container, MediaMetaExtractor.extract(((TextToImageChooseScene)__self.extra).getEditModel(), 0, 0, 7), null, (TextToImageChooseScene)__self.extra, online.lihon.tiktok.R.id.sqi, __self.flag, 4, null);
        ((TextToImageChooseScene)__self.extra).livePlayer = scene;
        ((ComponentRegistry2)__self.receiver).getClass();
        ComponentRegistry2.register(scene);
        scene.afterInit$als_release(t);
        return scene;
    }

    /**
     * Runs with whether something is showing; when true it may show the editor-pro guide by one of
     * two paths, then forwards the boolean to the captured callback, except after the early return
     * when the new guide was already shown.
     */
    public static final Object handleGuideCheck(EditorSceneLambda __self,Object obj) {
        // Unboxing the argument throws NullPointerException if it is null.
        boolean isShowing = (boolean) obj;
        if (isShowing){
            // When the toolbar already reports a state, the guide is only handled if its first flag is set.
            boolean canShowGuide = true;
            EditToolbarViewModel2 toolbar = ((EditorProGuidePresenter)__self.receiver).getToolbarViewModel();
            LiveData<Pair<Boolean, Boolean>> pairLiveData;
            Object current;
            if (toolbar != null && (pairLiveData = toolbar.getPairLiveData()) != null) {
                current = pairLiveData.getValue();
            } else {
                current = null;
            }
            if (current != null) {
                EditToolbarViewModel2 toolbar2 = ((EditorProGuidePresenter)__self.receiver).getToolbarViewModel();
                LiveData<Pair<Boolean, Boolean>> pairLiveData2 = toolbar2 != null ? toolbar2.getPairLiveData() : null;
                Pair<Boolean, Boolean> state = pairLiveData2 != null ? pairLiveData2.getValue() : null;
                // Example: a toolbar pair of (false, true) makes canShowGuide false, while a
                // missing toolbar or a null LiveData value leaves it true.
                canShowGuide = state != null && state.getFirst().booleanValue();
            }
            if (canShowGuide) {
                EditorProGuidePresenter presenter = (EditorProGuidePresenter)__self.receiver;
                // Sets guideShownH5 only for the editor_pro_h5 shoot way and only while it is
                // still false.
                if (Intrinsics.areEqual("editor_pro_h5", presenter.editModel.mShootWay) && (!SharedPrefs.prefs.getBoolean("guideShownH5", false))){ 
                    SharedPrefs.prefs.putBoolean("guideShownH5", true);
                }
                // GuideVersionChecker takes precedence: when it is enabled, the GuideTypeChecker
                // path below does not run at all.
                if (GuideVersionChecker.isEnabled()) {
                    // The tip is shown and logged only outside isNowEdit, and the static
                    // EditEventReporter.shouldShowGuide is reset to false after the tip request.
                    if (!__self.flag) {
                        EditLogger.logGuideShown(LifecycleScopeFactory.create(presenter.activity), presenter.editModel, null, 56);
                        Logger11.info("TTEditorProGuideHelper", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain()
                            .append(" ---------showTip----")
                            .append("isNowEdit=").append(__self.flag)
                            .append("---")
                        ));
                        MagicGuideHost host = presenter.getGuideHost();
                        if (host != null) {
                            // showGuideTip is only called when the host and its toolbar provider
                            // both yield non-null values; otherwise the tip is silently skipped.
                            AigcEffectLambda lambda = new AigcEffectLambda(presenter, 671);
                            EditToolbarViewModel2 hostToolbar = host.toolbarProvider.invoke();
                            if (hostToolbar != null) {
                                hostToolbar.showGuideTip(15, false, lambda);
                            }
                        }
                        EditEventReporter.shouldShowGuide = false;
                    }
                    EditorProPrefs prefs = SharedPrefs.prefs;
                    // The icon animation is posted 300 ms later while guide_ep_icon_anim_ is still
                    // false; this path never writes that key itself, so it can be posted on each
                    // check.
                    if (!prefs.getBoolean("guide_ep_icon_anim_", false)) {
                        if (!prefs.getBoolean("guide_ep_icon_anim_", false)) {
                            DelayedTaskRunner.postDelayed(300L, new AigcEffectLambda(presenter, 669));
                        }
                    }
                    if (!__self.flag) {
                        EditLogger.logGuideShown(LifecycleScopeFactory.create(presenter.activity), presenter.editModel, null, 56);
                    }
                }
                else if (GuideTypeChecker.isEnabled()) {
                    // The experiment value is unboxed as a Boolean, which throws
                    // NullPointerException if the holder yields null.
                    boolean guideExperiment = (Boolean) GuideExperimentHolder.guideExperiment.getValue();
                    // Returns early, without calling the captured callback, once guideShown_new_
                    // is set, unless guideExperiment is true.
                    if (SharedPrefs.prefs.getBoolean("guideShown_new_", false) && !guideExperiment) {
                        return Unit.INSTANCE;
                    }
                    Logger11.info("TTEditorProGuideHelper", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain()
                        .append("checkIsExists =")
                        .append(FeatureToggle2.checkIsExists("creation_ep_cutout_loading_tux_lottie"))
                        .append(" isNowEdit=").append(__self.flag)
                    ));
                    // getClass() on GuideResConfig.INSTANCE only forces a null check;
                    // FeatureToggle2.init() runs before the resource path is requested.
                    GuideResConfig.INSTANCE.getClass();
                    FeatureToggle2.init();
                    String targetPath = FeatureToggle2.getResourcePath(GuideResConfig.accessKey, GuideResConfig.channelDir, "creation_ep_cutout_loading_tux_lottie");
                    LogTags4 logLevel = LogTags4.DEFAULT;
                    Logger11.log(logLevel, "GuideResGeckoUtil", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append(" target path: ").append(targetPath)));
                    // Resolve the first regular file inside the downloaded resource directory.
                    if (targetPath != null && targetPath.length() != 0) {
                        File dir = new LocalFile(targetPath);
                        File[] files;
                        // The loop keeps the first entry that isFile in listing order; if the
                        // directory holds only subdirectories, targetPath stays the directory path
                        // itself.
                        if (dir.exists() && (files = dir.listFiles()) != null && files.length != 0) {
                            File[] children = dir.listFiles();
                            if (children != null) {
                                for (File child : children) {
                                    if (child.isFile()) {
                                        targetPath = child.getAbsolutePath();
                                        break;
                                    }
                                }
                            }
                        } else {
                            // A missing or empty directory and a null or empty path all reduce
                            // targetPath to the empty string, which the branch below then checks.
                            Logger11.log(logLevel, "GuideResGeckoUtil", "dir not exist");
                            targetPath = "";
                        }
                    } else {
                        Logger11.log(logLevel, "GuideResGeckoUtil", "gecko path is null or empty");
                        targetPath = "";
                    }

                    // When b0.LJJJJIZL(targetPath) is true, GuideGeckoResUtil.fetch() is called
                    // and no sheet is shown on this call.
                    if (b0.LJJJJIZL(targetPath)) {
                        GuideGeckoResUtil.fetch();
                    } else {
                        String user = ServiceLocator5.get().getAccountService().getCurrentUserID();
                        boolean arRuleShild;
                        // arRuleShild is true when EditFeatureChecker is enabled and the top scene
                        // of the activity's stack is not a VideoEditContainerScene, which includes
                        // having no stack.
                        if (EditFeatureChecker.isEnabled()) {
                            SceneStack sceneStack = ActivityAnimUtils.getSceneStack(presenter.activity);
                            arRuleShild = !((sceneStack != null ? sceneStack.getTopScene() : null) instanceof VideoEditContainerScene);
                        } else {
                            arRuleShild = false;
                        }
                        // With guideExperiment false, the sheet is skipped if the offline-guidance
                        // setting returns 1, isNowEdit is set, the editor-pro panel is showing, or
                        // arRuleShild holds; with guideExperiment true the sheet is always shown
                        // on this branch.
                        if (!guideExperiment && (SettingsManager2.getInstance().getIntValue(31744, 0, "creative_tool_offline_editor_guidance_popup", true) == 1 || __self.flag || ((EditorProApi) presenter.panelDelegate.getValue(presenter, EditorProGuidePresenter.delegatedProperties[0])).isShowing() || arRuleShild)) {
                            if (!SharedPrefs.prefs.getBoolean("guide_ep_icon_anim_", false)) {
                                DelayedTaskRunner.postDelayed(300L, new AigcEffectLambda(presenter, 669));
                            }
                        } else {
                            // Before showing, the presenter is marked as showing and three prefs
                            // are written, including a per-user key built from the current user
                            // id, so later checks hit the early return unless guideExperiment is
                            // true.
                            presenter.guideShowing = true;
                            EditEventReporter.shouldShowGuide = false;
                            EditLogger.logGuideShown(LifecycleScopeFactory.create(presenter.activity),
                                presenter.editModel,
                                null,
                                56
                            );

                            EditorProPrefs prefs = SharedPrefs.prefs;
                            prefs.putBoolean("guideShown_new_", true);
                            prefs.putBoolean(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("guideAnimUidShow_new__").append(user)), true);
                            prefs.putBoolean("guide_ep_icon_anim_", true);
                            MagicGuideHost host2 = presenter.getGuideHost();
                            if (host2 != null) {
                                AigcEffectLambda onDismiss = new AigcEffectLambda(presenter, 673);
                                // The fragment receives the host's guide config and the resolved
                                // file path; the sheet is stored on both host and fragment before
                                // show, and its dismiss listener wraps an AigcEffectLambda of kind
                                // 673 together with the host.
                                EditorProGuideFragment fragment = new EditorProGuideFragment();
                                fragment.guideConfig = host2.guideConfig;
                                fragment.resourcePath = targetPath;
                                SheetBuilder builder = new SheetBuilder(false);
                                // The sheet background comes from a theme attribute resolved
                                // against the host activity.
                                Integer color = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.c3, host2.activity);
                                builder.sheet.backgroundColor = color;
                                builder.setStyle(0);
                                DismissTrackingListener listener = new DismissTrackingListener(onDismiss, host2);
                                TuxSheet sheet = builder.sheet;
                                sheet.dismissListener = listener;
                                sheet.contentFragment = fragment;
                                host2.currentSheet = sheet;
                                fragment.sheet = sheet;
                                sheet.show(host2.activity.getSupportFragmentManager(), "EditorProGuideFragment");
                            }
                        }
                    }
                    // Logs the final path, which is empty when the resource could not be located.
                    Logger11.info("TTEditorProGuideHelper", "guideRes =" + targetPath);
                }
            }
        }
        // The callback may be null and then is skipped; when present it receives the original
        // isShowing value whichever path ran above.
        Function1 bashScene = (Function1)__self.extra;
        if (bashScene != null) bashScene.invoke(isShowing);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the boolean result to the captured BoolCallback, either directly or, when the
     * setting studio_ep_magic_bugfix_login_apply_error is on and isNowEdit is false, 500 ms later
     * through a MagicPanelRunnable of kind 1 that also carries the MagicPanel.
     */
    public static final Object dispatchMagicPanelCallback(EditorSceneLambda __self,Object obj) {
        // Unboxing the argument throws NullPointerException if it is null.
        boolean success = (boolean) obj;
        if (SettingsManager2.getInstance().getBooleanValue(31744, "studio_ep_magic_bugfix_login_apply_error", true, true) && !__self.flag) {
            Dispatcher4.postDelayed(500L, new MagicPanelRunnable((MagicPanel)__self.extra, (BoolCallback)__self.receiver, success, 1));
        } else {
            BoolCallback callback = (BoolCallback)__self.receiver;
            callback.onResult(success);
        }
        return Unit.INSTANCE;
    }

    /**
     * isExit is true when the config has any extra params or isNowEdit is set, and totalPages is
     * the captured count or 0 when null. Example: empty params, flag false and count 3 give
     * EditorConfigState(false, 3, autoSave).
     */
    public static final Object createEditorConfigState(EditorSceneLambda __self,Object obj) {
        ArrayList<Pair<String, String>> extraParams = ((EditConfig2)__self.receiver).extraParams;
        boolean isExit = (extraParams != null && !extraParams.isEmpty()) || __self.flag;
        Integer itemCount = (Integer)__self.extra;
        int totalPages = itemCount != null ? itemCount.intValue() : 0;
        boolean loadRequested = ((EditConfig2)__self.receiver).autoSave;
        // The argument is not used beyond getClass(), which throws NullPointerException when it is
        // null.
        obj.getClass();
        return new EditorConfigState(isExit, totalPages, loadRequested);
    }

    public static final Object showMoreOptionsDialog(EditorSceneLambda __self,Object obj) {
        DialogBuilder4 b = (DialogBuilder4) obj;
        // The alternate action is another EditorSceneLambda with type 8 carrying the same
        // component, Function2 and flag, so clicking it runs clearBgmAndApply.
        b.addAlternateAction(online.lihon.tiktok.R.string.e5s, new EditorSceneLambda((EPMoreOptionComponent)__self.receiver, (Function2)__self.extra, __self.flag, 8));
        return Unit.INSTANCE;
    }

    /**
     * Clears the background music in two places, the component's bgm helper and the shared edit
     * model holder's trim model, and only then calls finishEdit with the captured Function2 and
     * flag.
     */
    public static final Object clearBgmAndApply(EditorSceneLambda __self,Object obj) {
        ((EPMoreOptionComponent)__self.receiver).getBgmHelper().updateBgm(null, false, false);
        // getClass() on the companion only forces a null check before the holder is read.
        EditModelProvider.Companion.getClass();
        EditModelHolder.get().setBgmSoundTrimModel$tools_camera_edit_release(null);
        ((EPMoreOptionComponent)__self.receiver).finishEdit((Function2)__self.extra, __self.flag);
        return Unit.INSTANCE;
    }

    /**
     * Prepares a text sticker model: forces effect rendering in isNowEdit mode, applies the
     * captured z-index when present, and ties the sticker uuid and template uuid to the slot UUID
     * when a slot exists.
     */
    public static final Object applyTextStickerSlot(EditorSceneLambda __self,Object obj) {
        TextStickerModel m = (TextStickerModel) obj;
        if (__self.flag) {
            m.setForceEffectRender(true);
        }
        // receiver holds the Integer here, not an object, because the NLETrackSlot constructor
        // stores its arguments in swapped order.
        Integer zIndex = (Integer)__self.receiver;
        if (zIndex != null) {
            m.getBaseStickerModel().setZIndex(zIndex);
        }
        NLENode realNode = (NLETrackSlot)__self.extra;
        // Without a slot the model keeps its own uuid and template uuid.
        if (realNode == null) return Unit.INSTANCE;
        m.setUuid(realNode.getUUID());
        m.getTextTemplateModel().setTemplateuuid(realNode.getUUID());
        return Unit.INSTANCE;
    }

    /**
     * Registers the image edit root scene's providers into the activity requester, with some
     * bindings depending on isNowEdit, the scene's current fields and whether the edit model is an
     * image album.
     */
    public static final Object registerImageEditDependencies(EditorSceneLambda __self,Object obj) {
        ActivityRequester $this$activities = (ActivityRequester) obj;
        // A single ActivityHost binding is aliased to Activity, HostActivity and Context, instead
        // of registering each type separately as the video path does.
        ActivityBindingSpec hostBinding = $this$activities.register(ActivityHost.class, null, new SceneDispatcher(((ImageEditRootScene)__self.receiver), 115));
        hostBinding.alias(Activity.class);
        hostBinding.alias(HostActivity.class);
        hostBinding.alias(Context.class);
        $this$activities.register(ImageAlbumData.class, null, new SceneDispatcher(((ImageEditRootScene)__self.receiver), 116));
        // ImageEditData and the named sessionId string are bound only in isNowEdit mode; otherwise
        // those keys get no binding here.
        if (__self.flag) {
            $this$activities.register(ImageEditData.class, null, new SceneDispatcher(((ImageEditData)__self.extra), 117));
            $this$activities.register(String.class, "sessionId", new SceneLambdaAdapter(((ImageEditRootScene)__self.receiver), 98));
        }
        $this$activities.register(VideoPublishEditModel.class, null, new SceneLambdaAdapter(((ImageEditRootScene)__self.receiver), 97));
        $this$activities.register(PromptSegmentSwapper.class, null, new SceneDispatcher(((ImageEditRootScene)__self.receiver), 103));
        $this$activities.register(MusicControllerApi.class, null, new SceneDispatcher(((ImageEditRootScene)__self.receiver), 104));
        $this$activities.register(MusicSyncHolder.class, null, new SceneDispatcher(((ImageEditRootScene)__self.receiver), 105));
        $this$activities.register(ImageUiBinder.class, null, new IndexedCallback(29));
        $this$activities.register(EditorHost.class, null, new SceneDispatcher(((ImageEditRootScene)__self.receiver), 106));
        $this$activities.register(ImageStateHolder.class, null, new SceneDispatcher(((ImageEditRootScene)__self.receiver), 108));
        // FakeFeedView is bound only when the scene's rotationAnimator is non-null at registration
        // time; this call does not pick up a value set later.
        FakeFeedView fakeFeedView = ((ImageEditRootScene)__self.receiver).rotationAnimator;
        if (fakeFeedView != null) {
            $this$activities.register(FakeFeedView.class, null, new SceneDispatcher(fakeFeedView, 107));
        }
        $this$activities.register(EditStickerScene.class,null,new SceneDispatcher(((ImageEditRootScene)__self.receiver),109)).alias(StickerEditHost.class);
        
        // The scene binding uses SceneDispatchLambda with kind 26 rather than SceneDispatcher, and
        // is aliased to BackPressable, BaseMediaScene and StickerDownloadListener2.
        ActivityBindingSpec sceneBinding = $this$activities.register(ImageEditRootScene.class,null,new SceneDispatchLambda(((ImageEditRootScene)__self.receiver),26));
        sceneBinding.alias(BackPressable.class);
        sceneBinding.alias(BaseMediaScene.class);
        sceneBinding.alias(StickerDownloadListener2.class);
        $this$activities.register(ChallengeApi.class, null, new SceneDispatcher(((ImageEditRootScene)__self.receiver), 110));
        $this$activities.register(ClickTarget3.class, null, new SceneDispatcher(((ImageEditRootScene)__self.receiver), 111));
        $this$activities.register(MaterialSelectHost.class, null, new SceneDispatcher(((ImageEditRootScene)__self.receiver), 112));
        $this$activities.register(JudgeHasEditedProvider.class, null, new SceneDispatcher(((ImageEditRootScene)__self.receiver), 113));

        $this$activities.register(AutoCutPreviewHost.class, null, new IndexedCallback(30));
        $this$activities.register(PhotoEnhanceHolder.class, null, new SceneDispatcher(((ImageEditRootScene)__self.receiver), 114));
        $this$activities.register(ContactStateHolder.class, null, new IndexedCallback(31));
        VideoPublishEditModel editModel = ((ImageEditRootScene)__self.receiver).editModel;
        // The extended effect service and picture count holder are registered only when the edit
        // model is an image album.
        if (ImageAlbumChecker.isImageAlbum(editModel != null ? editModel : null)) {
            $this$activities.register(ExtendedEffectService.class, null, new SceneLambdaAdapter(((ImageEditRootScene)__self.receiver), 99));
            $this$activities.register(VideoPicCountHolder.class, null, new IndexedCallback(32));
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the audience dialog component for the container with the host scene and isNowEdit,
     * then calls afterInit$als_release with the uptime taken before construction; unlike
     * createPreviewScene it does not call ComponentRegistry2.register.
     */
    public static Object createAudienceDialogComponent(EditorSceneLambda __self,Object obj) {
        DiContainer $this$component = (DiContainer) obj;
        long t = SystemClock.uptimeMillis();
        BaseComponent<AudienceDialog> dialog = new AudienceDialogComponent((SceneHost)__self.extra, $this$component, __self.flag);
        ((ComponentRegistry2)__self.receiver).getClass();
        dialog.afterInit$als_release(t);
        return dialog;
    }

    public static Object bindPublishImage(EditorSceneLambda __self,Object obj) {
        PublishViewHolder viewHolder = (PublishViewHolder) obj;
        SmartImageView imageView = viewHolder.imageView;
        int position = viewHolder.position;
        TextView textView = viewHolder.textView;
        // Only position 0 is handled: isNowEdit dims image and text to 0.5 alpha, otherwise the
        // publish service checks availability on the factory's lifecycle with a PublishImageLambda
        // of kind 1 that receives the views, factory and ObjectRef.
        if (position == 0){
            if (__self.flag) {
                float alpha = 0.5F;
                ViewUtils.setAlpha(imageView,alpha);
                ViewUtils.setTextAlpha(alpha,textView);
            } else {
                EditToolbarItemFactory factory = (EditToolbarItemFactory)__self.receiver;
                ObjectRef ref = (ObjectRef)__self.extra;
                ServiceLocator5.get().getPublishService().checkPublishAvailability(factory.lifecycleOwner, new PublishImageLambda(textView, imageView, factory, ref, 1));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles the return from the music page: logs a performance stage, then restores the slot
     * selection on cancel or applies the chosen music, and finally logs a music change.
     */
    public static final Object handleMusicPageResult(EditorSceneLambda __self,Object obj) {
        EffectParams2 p1 = (EffectParams2) obj;
        AVMusic music = p1.music;
        // A null AVMusic passes a null id, and no stage is logged when getMonitor returns null.
        PerformanceMonitor monitor = MusicPerformanceTracker.getMonitor(music != null ? music.getMusicId() : null);
        if (monitor != null) {
            ListConstants stageLogger = ListConstantsHolder.instance;
            stageLogger.getClass();
            stageLogger.logStage(monitor.getType(), "back to edit pro page", monitor, 5);
        }
        ToastHolder toastHolder = (ToastHolder) __self.receiver;
        boolean nowEdit = __self.flag;
        Integer musicSlotIndex = (Integer)__self.extra;
        // getClass() only forces a null check on the holder before its fields are read.
        toastHolder.getClass();
        // On cancel in isNowEdit mode with an index inside 0 to size-1, that slot is reselected;
        // otherwise the selection is cleared. Example: index 2 with 3 sorted slots reselects
        // slots.get(2), while index 3 clears it; the sync source is dismissed in every case.
        if (p1.isCanceled) {
            if (nowEdit && musicSlotIndex != null) {
                EditorContext context = toastHolder.editorContext;
                NLETrack track;
                VecNLETrackSlotSPtr slots;
                if (context != null && (track = TrackLookup.getMusicTrack(context)) != null && (slots = track.getSortedSlots()) != null
                        && musicSlotIndex.intValue() >= 0 && musicSlotIndex.intValue() < slots.size()) {
                    MusicSyncSource src2 = toastHolder.musicSyncSource;
                    if (src2 != null) {
                        src2.dismiss();
                    }
                    toastHolder.selectSlot(slots.get(musicSlotIndex.intValue()), false, true);
                } else {
                    toastHolder.selectSlot(null, false, true);
                    MusicSyncSource src3 = toastHolder.musicSyncSource;
                    if (src3 != null) {
                        src3.dismiss();
                    }
                }
            } else {
                toastHolder.selectSlot(null, false, true);
                MusicSyncSource src3 = toastHolder.musicSyncSource;
                if (src3 != null) {
                    src3.dismiss();
                }
            }
        } else {
            // Music is applied only when both the AVMusic and a non-empty path are present;
            // otherwise nothing changes beyond the logging below.
            if (!(p1.music == null || TextUtils.isEmpty(p1.musicPath))) {
                MusicSyncSource src = toastHolder.musicSyncSource;
                if (src != null) src.dismiss();
                AVMusic musicss = p1.music;
                if (musicss != null) {
                    String txt = p1.musicPath;
                    if (txt != null) {
                        // The captured slot index is passed on only when
                        // EditModelHelper.isSlotReusable agrees; otherwise applyMusic receives
                        // null for it.
                        Integer slotIndex = !EditModelHelper.isSlotReusable(toastHolder.getEditModel(), toastHolder.getTrackModel(), false) ? null : musicSlotIndex;
                        String text2 = p1.musicTag;
                        // A null tag is replaced by an empty string before applyMusic is called.
                        if (text2 == null) text2 = "";
                        toastHolder.applyMusic(musicss, txt, text2, false, toastHolder.reverseSpeed, slotIndex, null, CachedLambdaFunction.get$arr$(494));
                    }
                }
            }
        }
        // The change is logged with source from_music_page after both cancel and selection,
        // whenever an edit model exists; the music id is null when no music came back.
        VideoPublishEditModel v17 = toastHolder.getEditModel();
        if (v17 != null) {
            AVMusic music2 = p1.music;
            String musicId2 = music2 != null ? music2.getMusicId() : null;
            EditorLogger.logMusicChange(v17, toastHolder.editorContext, "from_music_page", "sound", musicId2);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs with the chosen time-space node, which may be null: syncs the session, in isNowEdit
     * mode copies the saved clip range onto the first BGM or music track, then plays either the
     * node's range or from a start position.
     */
    public static final Object applyTimeSpaceNode(EditorSceneLambda __self,Object obj) {
    
        NLETimeSpaceNode n = (NLETimeSpaceNode) obj;
        EditSessionHolder sessionHolder = EditSessionHolder.INSTANCE;
        
        sessionHolder.getClass();
        // Syncing happens before any model read or clip change below.
        EditSessionHolder.sync((EditorContext) __self.receiver);
        
        if (__self.flag) {
            EditorContext bgmSynchronizerHolder = (EditorContext) __self.receiver;
            Pair<Integer, Integer> edit = ((MusicHolder2)__self.extra).clipRange;
            // With no saved clip range nothing is clipped, and playback still proceeds below.
            if (edit != null) {
                // Only the first background-music track gets the clip range.
                NLETrack audioTrack = null;
                for (NLETrack track : (ArrayList<NLETrack>)TrackUtils.getAllTracks(EditPageUtils.getModel(bgmSynchronizerHolder))) {
                    if (TrackUtils.isBgmTrack(track) || TrackUtils.isMusicTrack(track)) {
                        audioTrack = track;
                        break;
                    }
                }
                // Only the first sorted slot is clipped, and the commit happens only when its main
                // segment casts to NLESegmentAudio, since dynamicCast returns null otherwise.
                if (audioTrack != null && !audioTrack.getSortedSlots().isEmpty()) {
                    NLESegmentAudio nleSegmentAudio = NLESegmentAudio.dynamicCast(audioTrack.getSortedSlots().get(0).getMainSegment());
                    if (nleSegmentAudio != null) {
                        nleSegmentAudio.setTimeClipStart(edit.getFirst().intValue());
                        nleSegmentAudio.setTimeClipEnd(edit.getSecond().intValue());
                        EditPageUtils.commit(bgmSynchronizerHolder, false);
                    }
                }
            }
        }
        
        // Node-based playback needs a non-null node, time-space enabled on the holder and a music
        // track in the model; failing any of these falls back to seeking to a start position.
        if (n != null && ((MusicHolder2)__self.extra).isTimeSpaceEnabled() && EditModelHelper.hasMusicTrack(EditPageUtils.getModel((EditorContext)__self.receiver))) {
            ((EditorContext)__self.receiver).getPlayer().seek(n.getStartTime(), SeekMode.DEFAULT);
            ((MusicHolder2)__self.extra).seekPosition = TrackUtils.toMillis(n.getStartTime());
            // Loop play limits playback to the node's start and end; otherwise playback continues
            // from the node start without a range.
            if (((MusicHolder2)__self.extra).isLoopPlay()) {
                long endTime = n.getEndTime();
                ((EditorContext)__self.receiver).getPlayer().playRange(n.getStartTime(), endTime, false, true);
            } else {
                ((EditorContext)__self.receiver).getPlayer().play(true);
            }
        } else {
            EditorPlayer player = ((EditorContext)__self.receiver).getPlayer();
            long startMs;
            // The fallback start is in milliseconds and is multiplied by 1000, the same scale as
            // the node times that toMillis converts above. Example: clipStartMs 1500 seeks to
            // 1500000, and a null clipStartMs seeks to 0.
            if (__self.flag){
                Long clipStart = ((MusicHolder2)__self.extra).clipStartMs;
                startMs = clipStart != null ? clipStart : 0L;
            } else {
                startMs = ((MusicHolder2)__self.extra).getStartMs();
            }
            player.seek(startMs * 1000L, SeekMode.DEFAULT);
            ((EditorContext)__self.receiver).getPlayer().play(false);

        }

        return Unit.INSTANCE;
    }
}
