/*
 * Implements one Function1 whose body is chosen by an integer kind fixed at construction. Kind 0
 * fills a module builder with the video edit scene's bindings, kind 1 filters touch events on a
 * volume seek bar while key frames exist, and kind 2 registers the image edit page's components
 * into a component scope. Each of the three constructors loads the shared host, dependency, extra
 * and enabled fields with the objects that one of these bodies casts them back to, so a
 * constructor must be paired with its matching kind. invoke only reads those fields; the one thing
 * it writes is a dialog that kind 1 caches on the fragment. Kind 2 registers components in a fixed
 * order, and most registrations depend on settings or on the root scene's edit model.
 */
package kotlin.jvm.internal

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creationmodel.framework.ScopeKey
import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi
import com.ss.android.ugc.aweme.image.adjust.ImageAdjustViewModel
import com.ss.android.ugc.aweme.image.photoassistant.ImagePhotoAIAssistantPluginService
import com.ss.android.ugc.aweme.image.progressbar.ImageProgressViewModel
import com.ss.android.ugc.aweme.image.sticker.newengine.ImageGlobalEditStickerNewEngineComponent
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.shortvideo.componentservices.ImageEditComponentService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishHelper
import com.ss.android.ugc.aweme.social.creation.api.ISocialEditComponentRegisterApi
import com.ss.android.ugc.gamora.editor.filter.core.EditFilterViewModel
import com.ss.android.ugc.gamora.editor.filter.indicator.EditFilterIndicatorViewModel
import com.ss.android.ugc.gamora.editor.services.ImageEditLightningStoryComponentService
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel
import core.*
import online.lihon.tiktok.R
import providers.IndexedFactory
import app.creative.scene.SceneDispatcher
import app.creative.scene.SceneLambdaAdapter
import providers.StringBindingLambda
import settings.AlbumSlotSetting

/**
 * Merged lambda: [kind] selects the body that binds the video edit scene's dependencies (0),
 * handles touches while key frames exist (1) or registers the image edit components (2).
 */
open class AwS24S0310000_23_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * Chooses the body invoke runs. Values 0, 1 and 2 are handled; any other value makes invoke
     * return null and do nothing.
     */
    @JvmField
    val kind: Int
    /**
     * Which object host holds depends on the kind: the video edit container scene for kind 0, the
     * audio seek fragment for kind 1, the scope initializer for kind 2. The same goes for the
     * other fields: dependency holds the size provider, the volume type or the image edit root
     * scene, and extra holds the scene state, the seek bar or the saved Bundle. invoke casts them
     * without checks, so pairing a constructor with the wrong kind throws ClassCastException.
     */
    @JvmField
    var host: Any?
    @JvmField
    var dependency: Any?
    @JvmField
    var extra: Any?
    @JvmField
    var enabled: Boolean

    /**
     * Builds the touch handler that kind 1 expects. dependency is the volume type checked for key
     * frames and extra is the seek bar, which may be null. enabled is always true here, so the
     * handler returns false only because of the key frame check or the seek bar state.
     */
    constructor(fragment: AudioSeekFragment, volume: AudioVolume, seekBar: ScrubSeekBar?, kind: Int) : super(1) {
        this.kind = kind
        this.host = fragment
        this.dependency = volume
        this.enabled = true
        this.extra = seekBar
    }

    /**
     * Builds the binding body that kind 0 expects. A false enabled adds the SAAActivity binding.
     * The size provider and scene state are bound as passed in.
     */
    constructor(scene: VideoEditContainerScene, enabled: Boolean, sizeProvider: DisplaySizeProvider, sceneState: EditSceneState, kind: Int) : super(1) {
        this.kind = kind
        this.host = scene
        this.enabled = enabled
        this.dependency = sizeProvider
        this.extra = sceneState
    }

    /**
     * Builds the registration body that kind 2 expects. A true enabled runs the initializer on the
     * scope before any component is registered. extra is the saved Bundle, which may be null, and
     * is passed to the saved state component's factory.
     */
    constructor(enabled: Boolean, initializer: ScopeInitializer, imageEditRootScene: ImageEditRootScene, extra: Bundle?, kind: Int) : super(1) {
        this.kind = kind
        this.enabled = enabled
        this.host = initializer
        this.dependency = imageEditRootScene
        this.extra = extra
    }

    /**
     * Dispatches on kind. Kinds 0 and 2 return Unit, kind 1 returns a Boolean telling the caller
     * whether the touch was consumed, and any other kind returns null. The argument is not
     * checked; it is cast directly to the builder, motion event or component scope the chosen body
     * needs.
     */
    final override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // A non-builder argument throws here, before any binding is made.
                val builder = o as ModuleBuilder
                // requireAppCompatActivity is called once, and the same activity object is passed
                // to every activity and context adapter below.
                val activity = (host as VideoEditContainerScene).requireAppCompatActivity()
                // SAAActivity is bound only when enabled is false; with enabled true this type
                // gets no binding from this body.
                if (!enabled) {
                    builder.bind(SAAActivity::class.java, null, SceneLambdaAdapter(activity, 15))
                }
                // The activity is bound under ActivityHost, HostActivity, Activity and unnamed
                // Context. Each binding uses its own adapter index, but all of them wrap the same
                // activity.
                builder.bind(ActivityHost::class.java, null, SceneLambdaAdapter(activity, 16))
                builder.bind(HostActivity::class.java, null, SceneLambdaAdapter(activity, 17))
                builder.bind(Activity::class.java, null, SceneLambdaAdapter(activity, 18))
                builder.bind(Context::class.java, null, SceneLambdaAdapter(activity, 19))
                // Context is bound twice, once unnamed and once under the name applicationContext;
                // the name keeps the two bindings apart.
                builder.bind(Context::class.java, "applicationContext", SceneLambdaAdapter(activity, 14))
                val scene = host as VideoEditContainerScene
                // The returned binding is kept so the scene can also be looked up as
                // EditorLauncher and MaterialSelectHost without a second factory.
                val sceneBinding = builder.bind(VideoEditContainerScene::class.java, null, SceneDispatcher(scene, 33))
                sceneBinding.alias(EditorLauncher::class.java)
                sceneBinding.alias(MaterialSelectHost::class.java)
                builder.bind(VideoPublishEditModel::class.java, null, SceneDispatcher(scene, 34))
                builder.bind(EditSession::class.java, null, SceneDispatcher(scene, 35))
                builder.bind(ChallengeApi::class.java, null, SceneDispatcher(scene, 36))
                // Music bindings are optional. With no AVMusic on the scene, neither AVMusic nor
                // old_music_original is bound, and old_music_original also needs a non-null music
                // origin from the edit model.
                val music = scene.avMusic
                if (music != null) {
                    builder.bind(AVMusic::class.java, null, SceneLambdaAdapter(music, 20))
                    val musicOrigin = scene.editModel.getMusicOrigin()
                    if (musicOrigin != null) {
                        builder.bind(String::class.java, "old_music_original", StringBindingLambda(musicOrigin, 0))
                    }
                }
                // old_music_path is checked apart from AVMusic, so a scene that has a music path
                // but no AVMusic still binds the path.
                val musicPath = scene.musicPath
                if (musicPath != null) {
                    builder.bind(String::class.java, "old_music_path", StringBindingLambda(musicPath, 1))
                }
                // The key is the boxed Integer class rather than the primitive int class, under
                // the name draft_to_Edit_from.
                builder.bind(Int::class.javaObjectType, "draft_to_Edit_from", SceneDispatcher(scene, 25))
                // The size provider comes from dependency, as given to the constructor, not from
                // the scene.
                builder.bind(DisplaySizeProvider::class.java, null, SceneDispatcher(dependency as DisplaySizeProvider, 27))
                builder.bind(LifecycleOwner::class.java, null, SceneDispatcher(scene, 28))
                builder.bind(ImageUiBinder::class.java, null, IndexedFactory(7))
                builder.bind(ToolPanelHost::class.java, null, SceneDispatcher(scene, 29))
                // The guide presenter factory is built from both the activity and the scene, not
                // from an adapter index.
                builder.bind(EditorProGuidePresenter::class.java, null, GuideLambda(activity, scene))
                builder.bind(String::class.java, "sessionId", SceneDispatcher(scene, 26))
                builder.bind(ExtraCoverFrameService::class.java, null, IndexedFactory(8))
                // These three bindings exist only when the creation model configuration is
                // enabled. Otherwise nothing is bound for ScopeKey, CreationScope or ClassHolder2
                // by this body.
                if (CreationModelConfig.isCreationModelEnabled()) {
                    builder.bind(ScopeKey::class.java, null, SceneDispatcher(scene, 30))
                    builder.bind(CreationScope::class.java, null, SceneDispatcher(scene, 31))
                    builder.bind(ClassHolder2::class.java, null, IndexedFactory(9))
                }
                // extra is cast to EditSceneState without a null check, so kind 0 needs the scene
                // state from its constructor.
                builder.bind(EditSceneState::class.java, null, SceneDispatcher(extra as EditSceneState, 32))
                builder.bind(BooleanHolder6::class.java, null, IndexedFactory(10))
                return Unit
            }
            1 -> {
                // A non-MotionEvent argument throws here.
                val event = o as MotionEvent
                // The handler acts only while the volume type has key frames and enabled is true.
                // Because of short-circuit evaluation, the key frame check runs on every touch,
                // even when enabled is false.
                if (((host as AudioSeekFragment).callbacks() as VolumeCallbacks).hasKeyFrames.invoke(dependency as AudioVolume) && enabled) {
                    // A null or disabled seek bar lets the touch through: control falls to the
                    // final return false.
                    val seekBar: View? = extra as ScrubSeekBar?
                    if (seekBar != null && seekBar.isEnabled) {
                        // Action 0 is MotionEvent.ACTION_DOWN, so the dialog is considered once
                        // per gesture. The gesture's move and up events skip this block but are
                        // still consumed by the return true below.
                        if (event.action == 0) {
                            val fragment = host as AudioSeekFragment
                            val type = dependency as AudioVolume
                            EditLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("showDialogWhenHasKeyFrames _type=").append(type)))
                            val titleRes: Int
                            val actionRes: Int
                            // The SHOW_CUT_PRO flag picks the title and button text. Both are
                            // computed on every down event but used only when the dialog is first
                            // built, so a flag change after that does not alter the cached dialog.
                            if ((fragment.callbacks() as VolumeCallbacks).isFeatureEnabled.invoke(FeatureFlag13.SHOW_CUT_PRO)) {
                                titleRes = 2131837322
                                actionRes = 2131837320
                            } else {
                                titleRes = 2131837319
                                actionRes = R.string.key_frames_dialog_confirm
                            }
                            // The dialog is built lazily and cached on the fragment, so later
                            // touches reuse the same instance. It cannot be cancelled, and its
                            // button is built from the action text, the fragment and the volume
                            // type.
                            if (fragment.keyFramesDialog == null) {
                                val hostActivity: Activity = fragment.requireActivity()
                                val dialogBuilder = DialogBuilder3(hostActivity)
                                dialogBuilder.setTitle(titleRes)
                                dialogBuilder.cancelable = false
                                DialogHelper.addButton(dialogBuilder, AwS92S0201000_23_I1(actionRes, fragment, type, 4))
                                fragment.keyFramesDialog = DialogShower(dialogBuilder)
                            }
                            val dialog = fragment.keyFramesDialog
                            // If the cached dialog is already showing, nothing else happens.
                            // Otherwise the code calls beforeDialogShown with false, shows the
                            // dialog, then calls afterDialogShown with true, in that order.
                            if (dialog == null || !dialog.isShowing()) {
                                (fragment.callbacks() as VolumeCallbacks).beforeDialogShown.invoke(false)
                                val shownDialog: Dialog2? = fragment.keyFramesDialog
                                if (shownDialog != null) {
                                    shownDialog.show()
                                }
                                (fragment.callbacks() as VolumeCallbacks).afterDialogShown.invoke(true)
                            }
                        }
                        // Every event that reaches this point is reported as handled, whatever its
                        // action.
                        return true
                    }
                }
                // Reached when key frames are absent, enabled is false, or the seek bar is null or
                // disabled; the event is then left to the seek bar.
                return false
            }
            2 -> {
                // A non-ComponentScope argument throws here, before any registration.
                val scope = o as ComponentScope
                // With enabled true, the initializer prepares the scope before the first
                // registration; with enabled false, the scope is used as it arrives.
                if (enabled) {
                    (host as ScopeInitializer).initialize(scope)
                }
                val rootScene = dependency as ImageEditRootScene
                // The first group uses IMMEDIATE. Later groups take IMMEDIATE or LAZY from
                // separate locals declared near their use.
                val loadMode = LoadMode.IMMEDIATE
                // Each registration takes the same three steps: log the implementation and API
                // class names, create a fresh ComponentBinder, then register under the scope name
                // with a load mode, a null third argument, the API class, the implementation class
                // and a factory built from that binder and the scope. No binder is shared between
                // two registrations.
                ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(EditPreviewComponent::class.java.name).append(" api ").append(EditPreviewApiWithCancel::class.java.name)))
                var binder = ComponentBinder()
                // The edit preview component is registered first on every path, and its factory
                // also gets the root scene.
                scope.registry.registerComponent(scope.scopeName, loadMode, null, EditPreviewApiWithCancel::class.java, EditPreviewComponent::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 308))
                ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(StateLoaderImpl::class.java.name).append(" api ").append(StateLoader::class.java.name)))
                binder = ComponentBinder()
                // The state loader's factory is built from the binder and scope only, without the
                // root scene; the same holds for every factory of this class below.
                scope.registry.registerComponent(scope.scopeName, loadMode, null, StateLoader::class.java, StateLoaderImpl::class.java, AwS557S0100000_23_I1(binder, scope, 962))
                // Whether the model can enter story chooses between two sets. The story set
                // registers the side toolbar, BackPressable, the bottom bar, the album component
                // and, optionally, the album slot and plugin services. The other set registers
                // only the side toolbar and BackPressableComponent. EditToolbarViewModel and
                // BackHandler2 are registered on both paths, with different factory numbers.
                if (EditPageEligibility.canEnterStory(rootScene.editModel)) {
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(EditSideToolbarComponent::class.java.name).append(" api ").append(EditToolbarViewModel::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, loadMode, null, EditToolbarViewModel::class.java, EditSideToolbarComponent::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 300))
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(BackPressable::class.java.name).append(" api ").append(BackHandler2::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, loadMode, null, BackHandler2::class.java, BackPressable::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 281))
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(EditBottomBarComponent::class.java.name).append(" api ").append(EditBottomApi::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, loadMode, null, EditBottomApi::class.java, EditBottomBarComponent::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 285))
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(ImageAlbumComponent::class.java.name).append(" api ").append(ApiComponentHolder::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, loadMode, null, ApiComponentHolder::class.java, ImageAlbumComponent::class.java, AwS557S0100000_23_I1(binder, scope, 963))
                    // The album slot is added when the slot setting is above zero or either of the
                    // two checks passes. For example, a setting of 0 with both checks false skips
                    // it.
                    if (AlbumSlotSetting.getValue() > 0 || FlagUtils2.isEnabled() || PhotoModeChecks.supportsAlbumSlot(rootScene.editModel)) {
                        ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(ImageAlbumSlotHolder::class.java.name).append(" api ").append(ComponentKeyM::class.java.name)))
                        binder = ComponentBinder()
                        scope.registry.registerComponent(scope.scopeName, loadMode, null, ComponentKeyM::class.java, ImageAlbumSlotHolder::class.java, AwS557S0100000_23_I1(binder, scope, 964))
                    }
                    // Behind this gate, every lightning story service found by the service manager
                    // registers its own components into the same scope. A null list skips the
                    // loop, and an empty list registers nothing.
                    if (FeatureFlagGate.isEnabled()) {
                        val services = ServiceManager.get().getServices(ImageEditLightningStoryComponentService::class.java, true)
                        if (services != null) {
                            for (service in services) {
                                service.registerComponents(scope)
                            }
                        }
                    }
                } else {
                    // Without story entry, the toolbar and back press APIs still get
                    // implementations, through different factory numbers.
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(EditSideToolbarComponent::class.java.name).append(" api ").append(EditToolbarViewModel::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, loadMode, null, EditToolbarViewModel::class.java, EditSideToolbarComponent::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 288))
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(BackPressableComponent::class.java.name).append(" api ").append(BackHandler2::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, loadMode, null, BackHandler2::class.java, BackPressableComponent::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 289))
                }
                // The photo template component is registered only when the checker accepts this
                // model; the false argument is passed as it stands.
                if (PhotoTemplateChecker.isEnabled(rootScene.editModel, false)) {
                    val mode = LoadMode.IMMEDIATE
                    ComponentLogger.log("register component " + PhotoTemplateComponent::class.java.name + " api " + ImageEditRootSceneHost::class.java.name)
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, mode, null, ImageEditRootSceneHost::class.java, PhotoTemplateComponent::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 291))
                }
                // The image change listener is registered only for models that support image
                // change.
                if (VideoPublishHelper.supportsImageChange(rootScene.editModel)) {
                    val mode = LoadMode.IMMEDIATE
                    ComponentLogger.log("register component " + ImageChangeListener::class.java.name + " api " + ImageChangeApi::class.java.name)
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, mode, null, ImageChangeApi::class.java, ImageChangeListener::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 292))
                }
                // AI live photo components are registered by a helper rather than inline. The same
                // check is used again later when choosing the edit layer registration.
                if (AiLiveEditHelper2.isAiLiveEnabled(rootScene.editModel)) {
                    AiLivePhotoRegistrar.register(scope, rootScene)
                }
                val autoCutModel = rootScene.editModel
                // The auto cut component is registered in two cases. One is camera state type 4,
                // when the template data marks the model as created from a template and the model
                // did not come from a draft. The other is any creative model the checker treats as
                // auto cut, whatever the camera state.
                if ((CameraStateTypeProvider.getType() == 4 && AutoCutHelper.isFromTemplate(autoCutModel.creativeModel.pugcTemplateData.isFromCreateTemplate) && !autoCutModel.mIsFromDraft) || CreativeModelChecker.isAutoCut(rootScene.editModel.creativeModel)) {
                    val mode = LoadMode.IMMEDIATE
                    ComponentLogger.log("register component " + AutoCutComponent2::class.java.name + " api " + AutoCutApi::class.java.name)
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, mode, null, AutoCutApi::class.java, AutoCutComponent2::class.java, AwS379S0200000_14_I1(binder, scope, rootScene, 94))
                }
                if (FeatureToggle3.isEnabled()) {
                    val mode = LoadMode.IMMEDIATE
                    ComponentLogger.log("register component " + SolverHolder::class.java.name + " api " + SolverApi::class.java.name)
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, mode, null, SolverApi::class.java, SolverHolder::class.java, AwS557S0100000_23_I1(binder, scope, 967))
                }
                // Simplified edit and story entry are exclusive here. Simplified edit registers
                // PreviewEventComponent with one factory, plus a music replace toolbar slot that
                // starts shown. Story entry without simplified edit registers only
                // PreviewEventComponent, with another factory. When neither holds, it is not
                // registered.
                if (ContentSourceUtils.isSimplifiedEdit(rootScene.editModel)) {
                    val mode = LoadMode.IMMEDIATE
                    ComponentLogger.log("register component " + PreviewEventComponent::class.java.name + " api " + PreviewEventApi::class.java.name)
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, mode, null, PreviewEventApi::class.java, PreviewEventComponent::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 298))
                    val visibility = VisibilityState.SHOW
                    // Slot UI registrations take, beyond the usual arguments, a view class, a
                    // container view id and an initial visibility.
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register slotUIComponent ").append(MusicReplaceToolbarFragment::class.java.name).append(" api ").append(EditToolbarApi2::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerSlotUIComponent(scope.scopeName, mode, null, EditToolbarApi2::class.java, MusicReplaceToolbarFragment::class.java, MusicReplaceToolbarView::class.java, R.id.music_replace_toolbar_container, visibility, AwS379S0200000_14_I1(binder, scope, rootScene, 95))
                } else if (EditPageEligibility.canEnterStory(rootScene.editModel)) {
                    val mode = LoadMode.IMMEDIATE
                    ComponentLogger.log("register component " + PreviewEventComponent::class.java.name + " api " + PreviewEventApi::class.java.name)
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, mode, null, PreviewEventApi::class.java, PreviewEventComponent::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 299))
                }
                // hidden and lazyMode are reused by several later registrations. This volume slot,
                // with AudioSeekFragment as its view class, is registered lazily, starts hidden,
                // and is registered on every path.
                val hidden = VisibilityState.HIDE
                val lazyMode = LoadMode.LAZY
                ComponentLogger.log("register slotUIComponent " + EditExitComponent::class.java.name + " api " + EditVolumeV2Api::class.java.name)
                binder = ComponentBinder()
                scope.registry.registerSlotUIComponent(scope.scopeName, lazyMode, null, EditVolumeV2Api::class.java, EditExitComponent::class.java, AudioSeekFragment::class.java, R.id.edit_volume_container, hidden, AwS388S0200000_23_I1(binder, scope, rootScene, 301))
                // The text template slot is registered immediately but starts hidden in its view
                // stub container.
                if (InspirationGate.isEnabled(rootScene.editModel)) {
                    val mode = LoadMode.IMMEDIATE
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register slotUIComponent ").append(TextTemplateScene::class.java.name).append(" api ").append(TextTemplateApi::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerSlotUIComponent(scope.scopeName, mode, null, TextTemplateApi::class.java, TextTemplateScene::class.java, TextTemplateView::class.java, R.id.view_stub_text_template, hidden, AwS388S0200000_23_I1(binder, scope, rootScene, 302))
                }
                // The inspiration scene slot is registered lazily, while its data component right
                // after it is registered immediately. The slide panel is added only when the slide
                // panel flag's value is true.
                if (InspirationSceneHost.isEnabled(rootScene.editModel)) {
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register slotUIComponent ").append(InspirationEditScene::class.java.name).append(" api ").append(InspirationSceneApi::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerSlotUIComponent(scope.scopeName, lazyMode, null, InspirationSceneApi::class.java, InspirationEditScene::class.java, InspirationView::class.java, R.id.view_stub_image_inspiration, hidden, AwS388S0200000_23_I1(binder, scope, rootScene, 304))
                    val mode = LoadMode.IMMEDIATE
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(InspirationComponentHost::class.java.name).append(" api ").append(InspirationDataComponent::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, mode, null, InspirationDataComponent::class.java, InspirationComponentHost::class.java, AwS557S0100000_23_I1(binder, scope, 968))
                    if (InspirationFlag.slidePanelEnabled.value as Boolean) {
                        ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register slotUIComponent ").append(InspirationSlidePanel::class.java.name).append(" api ").append(InspirationSlideApi::class.java.name)))
                        binder = ComponentBinder()
                        scope.registry.registerSlotUIComponent(scope.scopeName, mode, null, InspirationSlideApi::class.java, InspirationSlidePanel::class.java, InspirationSlideView::class.java, R.id.view_stub_image_inspiration_slide_panel, hidden, AwS388S0200000_23_I1(binder, scope, rootScene, 305))
                    }
                }
                // From here on, immediateMode serves the immediate registrations. The toolbar
                // component is registered on every path.
                val immediateMode = LoadMode.IMMEDIATE
                ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(ToolbarComponent::class.java.name).append(" api ").append(ToolbarApi::class.java.name)))
                binder = ComponentBinder()
                scope.registry.registerComponent(scope.scopeName, immediateMode, null, ToolbarApi::class.java, ToolbarComponent::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 303))
                // The sticker event component depends only on its gate, not on the edit model.
                if (FeatureGateC.isEnabled()) {
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(StickerApi::class.java.name).append(" api ").append(StickerEventApi::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, StickerEventApi::class.java, StickerApi::class.java, AwS557S0100000_23_I1(binder, scope, 971))
                }
                // PreviewEventComponent2 is registered when its gate is on or in simplified edit.
                // SegmentTask is nested inside, so it never appears without
                // PreviewEventComponent2.
                if (PreviewEventGate.isEnabled() || ContentSourceUtils.isSimplifiedEdit(rootScene.editModel)) {
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(PreviewEventComponent2::class.java.name).append(" api ").append(PreviewEventHost::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, PreviewEventHost::class.java, PreviewEventComponent2::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 306))
                    if (FeatureFlagGate2.isEnabled()) {
                        ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(SegmentTaskImpl::class.java.name).append(" api ").append(SegmentTask::class.java.name)))
                        binder = ComponentBinder()
                        scope.registry.registerComponent(scope.scopeName, immediateMode, null, SegmentTask::class.java, SegmentTaskImpl::class.java, AwS557S0100000_23_I1(binder, scope, 974))
                    }
                }
                // These six registrations run unconditionally, in this order: edit state,
                // transition presenter, ComponentFactoryG, image edit scene, mask component,
                // filter scene provider.
                ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(EditStateViewModel::class.java.name).append(" api ").append(EditStateApi::class.java.name)))
                binder = ComponentBinder()
                scope.registry.registerComponent(scope.scopeName, immediateMode, null, EditStateApi::class.java, EditStateViewModel::class.java, AwS557S0100000_23_I1(binder, scope, 956))
                ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(TransitionPresenter3::class.java.name).append(" api ").append(ImageEditComponentRegistrarApi::class.java.name)))
                binder = ComponentBinder()
                scope.registry.registerComponent(scope.scopeName, immediateMode, null, ImageEditComponentRegistrarApi::class.java, TransitionPresenter3::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 279))
                ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(ComponentFactoryG::class.java.name).append(" api ").append(ComponentKeyV::class.java.name)))
                binder = ComponentBinder()
                scope.registry.registerComponent(scope.scopeName, immediateMode, null, ComponentKeyV::class.java, ComponentFactoryG::class.java, AwS548S0100000_14_I1(binder, scope, 423))
                ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(ImageEditScene::class.java.name).append(" api ").append(EditPanel::class.java.name)))
                binder = ComponentBinder()
                scope.registry.registerComponent(scope.scopeName, immediateMode, null, EditPanel::class.java, ImageEditScene::class.java, AwS557S0100000_23_I1(binder, scope, 958))
                ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(ComponentKeyY::class.java.name).append(" api ").append(MaskApi::class.java.name)))
                binder = ComponentBinder()
                scope.registry.registerComponent(scope.scopeName, immediateMode, null, MaskApi::class.java, ComponentKeyY::class.java, AwS385S0200000_20_I1(binder, scope, rootScene, 212))
                ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(EditFilterSceneProvider::class.java.name).append(" api ").append(EditFilterViewModel::class.java.name)))
                binder = ComponentBinder()
                scope.registry.registerComponent(scope.scopeName, immediateMode, null, EditFilterViewModel::class.java, EditFilterSceneProvider::class.java, AwS385S0200000_20_I1(binder, scope, rootScene, 213))
                // Behind the filter gate, FilterHolder is registered immediately and
                // AiLiveComponent with the lazy mode.
                if (FilterGate.isEnabled()) {
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(FilterHolder::class.java.name).append(" api ").append(FilterApi::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, FilterApi::class.java, FilterHolder::class.java, AwS557S0100000_23_I1(binder, scope, 960))
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(AiLiveComponent::class.java.name).append(" api ").append(AiLiveApi::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, lazyMode, null, AiLiveApi::class.java, AiLiveComponent::class.java, AwS385S0200000_20_I1(binder, scope, rootScene, 214))
                }
                // The filter indicator, ComponentFactoryF and the image progress scene are
                // registered on every path.
                ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(FilterIndicatorViewModel::class.java.name).append(" api ").append(EditFilterIndicatorViewModel::class.java.name)))
                binder = ComponentBinder()
                scope.registry.registerComponent(scope.scopeName, immediateMode, null, EditFilterIndicatorViewModel::class.java, FilterIndicatorViewModel::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 284))
                ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(ComponentFactoryF::class.java.name).append(" api ").append(ComponentKeyI::class.java.name)))
                binder = ComponentBinder()
                scope.registry.registerComponent(scope.scopeName, immediateMode, null, ComponentKeyI::class.java, ComponentFactoryF::class.java, AwS548S0100000_14_I1(binder, scope, 425))
                ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(ImageProgressScene::class.java.name).append(" api ").append(ImageProgressViewModel::class.java.name)))
                binder = ComponentBinder()
                scope.registry.registerComponent(scope.scopeName, immediateMode, null, ImageProgressViewModel::class.java, ImageProgressScene::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 286))
                // Social edit and collage slots are exclusive. Social edit lets a pluggable
                // service, if one is provided, register its components, and adds the social tag
                // slot. Otherwise the collage gate adds the collage slot panel and the social tag
                // slot with a different factory number. When neither holds, no social tag slot is
                // registered.
                if (VideoPublishHelper.isSocialEdit(rootScene.editModel)) {
                    val socialApi = pluggableSpi(ISocialEditComponentRegisterApi::class.java)
                    if (socialApi != null) {
                        socialApi.registerComponents(scope, rootScene)
                    }
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register slotUIComponent ").append(SocialTagPanel::class.java.name).append(" api ").append(SocialTagApi::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerSlotUIComponent(scope.scopeName, immediateMode, null, SocialTagApi::class.java, SocialTagPanel::class.java, SocialTagView::class.java, R.id.social_tag_container, hidden, AwS388S0200000_23_I1(binder, scope, rootScene, 307))
                } else if (CollageSlotGate.isEnabled(rootScene.editModel)) {
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register slotUIComponent ").append(CollageSlotPanel::class.java.name).append(" api ").append(CollageSlotApi::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerSlotUIComponent(scope.scopeName, immediateMode, null, CollageSlotApi::class.java, CollageSlotPanel::class.java, CollageSlotView::class.java, R.id.collage_slot_container, hidden, AwS388S0200000_23_I1(binder, scope, rootScene, 309))
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register slotUIComponent ").append(SocialTagPanel::class.java.name).append(" api ").append(SocialTagApi::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerSlotUIComponent(scope.scopeName, immediateMode, null, SocialTagApi::class.java, SocialTagPanel::class.java, SocialTagView::class.java, R.id.social_tag_container, hidden, AwS388S0200000_23_I1(binder, scope, rootScene, 278))
                }
                // Collage support and social collage support are checked independently of the
                // branch above and of each other, so both may register.
                if (CollageImageMapper.supportsCollage(rootScene.editModel)) {
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register slotUIComponent ").append(CollagePresenter::class.java.name).append(" api ").append(EditSceneHolder::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerSlotUIComponent(scope.scopeName, immediateMode, null, EditSceneHolder::class.java, CollagePresenter::class.java, CollageContainer::class.java, R.id.collage_container, hidden, AwS388S0200000_23_I1(binder, scope, rootScene, 280))
                }
                if (CollageImageMapper.supportsSocialCollage(rootScene.editModel)) {
                    val socialApi = pluggableSpi(ISocialEditComponentRegisterApi::class.java)
                    if (socialApi != null) {
                        socialApi.registerCollageComponents(scope, rootScene)
                    }
                }
                // The adjust view model holder is registered when the photo_mode_enable_adjust
                // setting reads true or the adjust gate passes for this model.
                if (SettingsManager2.getInstance().getBoolean(31744, "photo_mode_enable_adjust", true, false) || AdjustGate.isEnabledFor(rootScene.editModel)) {
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(ImageAdjustHolder::class.java.name).append(" api ").append(ImageAdjustViewModel::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, ImageAdjustViewModel::class.java, ImageAdjustHolder::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 287))
                }
                // With launch params enabled, the adjust component is always registered, but the
                // adjust panel slot only when the adjust gate does not pass for this model.
                if (LaunchParams.isEnabled()) {
                    if (!AdjustGate.isEnabledFor(rootScene.editModel)) {
                        ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register slotUIComponent ").append(AdjustPanel::class.java.name).append(" api ").append(AdjustPanelApi::class.java.name)))
                        binder = ComponentBinder()
                        scope.registry.registerSlotUIComponent(scope.scopeName, immediateMode, null, AdjustPanelApi::class.java, AdjustPanel::class.java, AdjustPanelView::class.java, R.id.adjust_panel_container, hidden, AwS388S0200000_23_I1(binder, scope, rootScene, 290))
                    }
                    ComponentLogger.log("register component " + AdjustComponent::class.java.name + " api " + AdjustApi::class.java.name)
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, AdjustApi::class.java, AdjustComponent::class.java, AwS557S0100000_23_I1(binder, scope, 966))
                }
                // The privacy setting dialog is registered on every path.
                ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(PrivacySettingDialog::class.java.name).append(" api ").append(PrivacyApi::class.java.name)))
                binder = ComponentBinder()
                scope.registry.registerComponent(scope.scopeName, immediateMode, null, PrivacyApi::class.java, PrivacySettingDialog::class.java, AwS379S0200000_14_I1(binder, scope, rootScene, 93))
                // The draft helper gets the root scene, its edit model and a factory built from
                // the root scene alone, with no binder.
                CreativeDraftHelper.register(scope, rootScene, rootScene.editModel, AwS557S0100000_23_I1(rootScene, 961))
                // Saved state is registered in album mode or when the adjust gate is off globally.
                // Its factory is the only one here that receives extra, the constructor's Bundle,
                // which may be null.
                if (ImageAlbumChecker.isAlbumMode(rootScene.editModel) || !AdjustGate.isEnabled()) {
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(SavedStateComponent::class.java.name).append(" api ").append(SavedStateApi::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, SavedStateApi::class.java, SavedStateComponent::class.java, AwS205S0300000_14_I1(binder, scope, rootScene, extra as Bundle?, 23))
                }
                // Album mode and the edit layer check are exclusive. Album mode registers the
                // layer and the scene controller with one pair of factories. Otherwise another
                // pair is used when the model supports the edit layer outside camera state type 4,
                // or when AI live is enabled. If none of these hold, neither component is
                // registered.
                if (ImageAlbumChecker.isAlbumMode(rootScene.editModel)) {
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(EditLayerComponent::class.java.name).append(" api ").append(EditLayerLayout::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, EditLayerLayout::class.java, EditLayerComponent::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 293))
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(SceneController::class.java.name).append(" api ").append(SceneControllerApi::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, SceneControllerApi::class.java, SceneController::class.java, AwS385S0200000_20_I1(binder, scope, rootScene, 215))
                } else if ((VideoPublishHelper.supportsEditLayer(rootScene.editModel) && CameraStateTypeProvider.getType() != 4) || AiLiveEditHelper2.isAiLiveEnabled(rootScene.editModel)) {
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(EditLayerComponent::class.java.name).append(" api ").append(EditLayerLayout::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, EditLayerLayout::class.java, EditLayerComponent::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 296))
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(SceneController::class.java.name).append(" api ").append(SceneControllerApi::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, SceneControllerApi::class.java, SceneController::class.java, AwS385S0200000_20_I1(binder, scope, rootScene, 216))
                }
                // The device check holder is registered on every path; the exit presenter only
                // when the device checker is enabled.
                ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(DeviceCheckHolder::class.java.name).append(" api ").append(EditToolbarView::class.java.name)))
                binder = ComponentBinder()
                scope.registry.registerComponent(scope.scopeName, immediateMode, null, EditToolbarView::class.java, DeviceCheckHolder::class.java, AwS557S0100000_23_I1(binder, scope, 969))
                if (DeviceChecker3.isEnabled()) {
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(EditExitPresenter::class.java.name).append(" api ").append(EditExitApi::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, EditExitApi::class.java, EditExitPresenter::class.java, AwS557S0100000_23_I1(binder, scope, 970))
                }
                // The new engine sticker setup runs when the sticker engine gate is on or the
                // inspiration scene is enabled for this model.
                if (StickerEngineGate.isEnabled() || InspirationSceneHost.isEnabled(rootScene.editModel)) {
                    // The lower stub is handed to the root scene before it is inflated. Inflation
                    // must come before the component registration below, because that factory
                    // receives the inflated layouts.
                    val stub = rootScene.requireViewById(R.id.view_stub_global_edit_sticker_container_new_engine) as ViewStub
                    rootScene.setStickerContainerStub(stub)
                    stub.layoutResource = R.layout.layout_global_edit_sticker_container
                    val layout = ViewUtils.inflate(stub) as FrameLayout
                    // The higher layer is inflated from the same layout resource as the lower one;
                    // only the id assigned next tells the two containers apart.
                    val higherStub = rootScene.requireViewById(R.id.view_stub_global_edit_sticker_container_new_engine_higher_layer) as ViewStub
                    higherStub.layoutResource = R.layout.layout_global_edit_sticker_container
                    val higherLayout = ViewUtils.inflate(higherStub) as FrameLayout
                    higherLayout.id = R.id.global_edit_sticker_higher_layer
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(ImageGlobalEditStickerNewEngineComponent::class.java.name).append(" api ").append(StickerEditor2::class.java.name)))
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, StickerEditor2::class.java, ImageGlobalEditStickerNewEngineComponent::class.java, AwS102S0400000_23_I1(binder, scope, layout, higherLayout, rootScene, 9))
                    // The id is read after being set above, so the text sticker slot uses the
                    // higher layer as its container. Reading it first would give the slot the
                    // inflated view's previous id.
                    val containerId = higherLayout.id
                    ComponentLogger.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register slotUIComponent ").append(TextStickerPanel2::class.java.name).append(" api ").append(TextStickerEditView::class.java.name)))
                    binder = ComponentBinder()
                    val registry = scope.registry
                    val scopeName = scope.scopeName
                    // This factory receives the same layouts as the component factory above, in a
                    // different argument order; the slot itself is registered lazily and starts
                    // hidden.
                    val stickerFactory = AwS102S0400000_23_I1(binder, scope, rootScene, layout, higherLayout, 8)
                    registry.registerSlotUIComponent(scopeName, lazyMode, null, TextStickerEditView::class.java, TextStickerPanel2::class.java, TextStickerSlotView::class.java, containerId, hidden, stickerFactory)
                }
                // The add yours sticker presenter is registered only for models that support add
                // yours.
                if (VideoPublishHelper.supportsAddYours(rootScene.editModel)) {
                    ComponentLogger.log("register component " + AddYoursStickerPresenter2::class.java.name + " api " + AddYoursListener::class.java.name)
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, AddYoursListener::class.java, AddYoursStickerPresenter2::class.java, AwS557S0100000_23_I1(binder, scope, 972))
                }
                // The sticker host is registered only when photo mode checks allow it for this
                // model.
                if (PhotoModeChecks.supportsStickerHost(rootScene.editModel)) {
                    ComponentLogger.log("register component " + StickerHost::class.java.name + " api " + StickerHostApi::class.java.name)
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, StickerHostApi::class.java, StickerHost::class.java, AwS557S0100000_23_I1(binder, scope, 973))
                }
                // The progress holder depends only on its flag, not on the edit model.
                if (ImageEditProgressFlag.isEnabled()) {
                    ComponentLogger.log("register component " + ServiceLocator5::class.java.name + " api " + ImageProgressHolder::class.java.name)
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, ImageProgressHolder::class.java, ServiceLocator5::class.java, AwS554S0100000_20_I1(binder, scope, 543))
                }
                // EffectSession needs every one of these: the model is not restricted for add
                // yours, the slot flag is on, the edit config service supports the model, the
                // model is in image mode, and it is not a simplified edit. The checks are nested,
                // so the config service is consulted only after the first two pass.
                if (!AddYoursPermissionChecker.isRestricted(rootScene.editModel) && ImageEditSlotFlag.isEnabled()) {
                    val editConfigService = ServiceLocator.get().getEditConfigService()
                    if (editConfigService.isSupported(rootScene.editModel)) {
                        if (EditModelUtils.isImageMode(rootScene.editModel)) {
                            if (!ContentSourceUtils.isSimplifiedEdit(rootScene.editModel)) {
                                ComponentLogger.log("register component " + EffectSession::class.java.name + " api " + EditCallback2::class.java.name)
                                binder = ComponentBinder()
                                scope.registry.registerComponent(scope.scopeName, immediateMode, null, EditCallback2::class.java, EffectSession::class.java, AwS554S0100000_20_I1(binder, scope, 544))
                            }
                        }
                    }
                }
                // The guide center is registered first; then an optional AI assistant plugin
                // registers against the same scope. Its last argument is true except in simplified
                // edit.
                if (ImageGuideFlag.isEnabled()) {
                    ComponentLogger.log("register component " + ImageEditGuideCenter::class.java.name + " api " + EditGuideApi::class.java.name)
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, EditGuideApi::class.java, ImageEditGuideCenter::class.java, AwS557S0100000_23_I1(binder, scope, 957))
                    val assistantService = pluggableSpi(ImagePhotoAIAssistantPluginService::class.java)
                    if (assistantService != null) {
                        val assistantModel = rootScene.editModel
                        assistantService.register(scope, assistantModel, rootScene, !ContentSourceUtils.isSimplifiedEdit(assistantModel))
                    }
                }
                // Outside simplified edit, the album edit slot is registered and starts shown. The
                // photo edit description slot is added to it only when the photo template gate
                // passes.
                if (!ContentSourceUtils.isSimplifiedEdit(rootScene.editModel)) {
                    val visible = VisibilityState.SHOW
                    ComponentLogger.log("register slotUIComponent " + ImageAlbumEditPresenter::class.java.name + " api " + ImageAlbumEditApi::class.java.name)
                    binder = ComponentBinder()
                    scope.registry.registerSlotUIComponent(scope.scopeName, immediateMode, null, ImageAlbumEditApi::class.java, ImageAlbumEditPresenter::class.java, ImageAlbumEditView::class.java, R.id.image_album_edit_container, visible, AwS388S0200000_23_I1(binder, scope, rootScene, 294))
                    if (PhotoTemplateGate.isEnabled(rootScene.editModel)) {
                        ComponentLogger.log("register slotUIComponent " + PhotoEditDescriptionPanel::class.java.name + " api " + PhotoEditDescriptionApi::class.java.name)
                        binder = ComponentBinder()
                        scope.registry.registerSlotUIComponent(scope.scopeName, immediateMode, null, PhotoEditDescriptionApi::class.java, PhotoEditDescriptionPanel::class.java, PhotoEditDescriptionFragment::class.java, R.id.view_stub_photo_edit_description, visible, AwS388S0200000_23_I1(binder, scope, rootScene, 295))
                    }
                }
                // Thumbnail and resource init tasks are registered on every path; auto enhance
                // sits between them behind its own gate.
                ComponentLogger.log("register component " + ThumbnailInitTask::class.java.name + " api " + ThumbnailResult::class.java.name)
                binder = ComponentBinder()
                scope.registry.registerComponent(scope.scopeName, immediateMode, null, ThumbnailResult::class.java, ThumbnailInitTask::class.java, AwS554S0100000_20_I1(binder, scope, 545))
                if (AutoEnhanceGate.isEnabled()) {
                    ComponentLogger.log("register component " + PhotoTemplateComponentHolder::class.java.name + " api " + AutoEnhanceApi::class.java.name)
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, immediateMode, null, AutoEnhanceApi::class.java, PhotoTemplateComponentHolder::class.java, AwS557S0100000_23_I1(binder, scope, 959))
                }
                ComponentLogger.log("register component " + ResourceInitTask::class.java.name + " api " + ResourceResult2::class.java.name)
                binder = ComponentBinder()
                scope.registry.registerComponent(scope.scopeName, immediateMode, null, ResourceResult2::class.java, ResourceInitTask::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 282))
                // The share panel API is prepared whenever it is provided, even when the share
                // panel gate is off. The share panel component itself depends on the gate and is
                // registered lazily.
                val sharePanelApi: IMSharePanelApi? = IMSharePanelProvider.get()
                if (sharePanelApi != null) {
                    sharePanelApi.prepare()
                    if (SharePanelGate.isEnabled()) {
                        ComponentLogger.log("register component " + SharePanelComponent::class.java.name + " api " + SharePanelApi::class.java.name)
                        binder = ComponentBinder()
                        scope.registry.registerComponent(scope.scopeName, lazyMode, null, SharePanelApi::class.java, SharePanelComponent::class.java, AwS388S0200000_23_I1(binder, scope, rootScene, 283))
                    }
                }
                // The video edit scene slot starts hidden and is added only when the edit session
                // gate passes for this model.
                if (EditSessionGate.isEnabled(rootScene.editModel)) {
                    ComponentLogger.log("register slotUIComponent " + VideoEditScene::class.java.name + " api " + ImageProgressApi::class.java.name)
                    binder = ComponentBinder()
                    scope.registry.registerSlotUIComponent(scope.scopeName, immediateMode, null, ImageProgressApi::class.java, VideoEditScene::class.java, VideoEditSceneView::class.java, R.id.video_edit_scene_container, hidden, AwS388S0200000_23_I1(binder, scope, rootScene, 297))
                }
                // Every image edit component service registers its editor with this scope, the
                // edit model, the root scene and the EDIT_ROOT source. A null service list skips
                // the loop.
                val editServices = ServiceManager.get().getServices(ImageEditComponentService::class.java, true)
                if (editServices != null) {
                    for (service in editServices) {
                        service.registerImageEditor(scope, rootScene.editModel, rootScene, PublishSource.EDIT_ROOT)
                    }
                }
                // Behind this gate, the publish service is prepared before challenge info is
                // registered with the scope.
                if (BackPressPolicyGate.isEnabled()) {
                    ServiceLocator.get().getPublishService().prepareEdit()
                    ChallengeInfo.register(scope, rootScene, rootScene.editModel)
                }
                // The item provider is the last registration and depends only on its gate.
                if (ItemProviderGate.isEnabled()) {
                    val itemMode = LoadMode.IMMEDIATE
                    ComponentLogger.log("register component " + ItemFactory2::class.java.name + " api " + ItemProvider3::class.java.name)
                    binder = ComponentBinder()
                    scope.registry.registerComponent(scope.scopeName, itemMode, null, ItemProvider3::class.java, ItemFactory2::class.java, AwS548S0100000_14_I1(binder, scope, 424))
                }
                return Unit
            }
        }
        // Reached only for a kind outside 0 to 2, because every handled kind returns inside its
        // own branch.
        return null
    }
}
