/*
 * Supplies the "ai_remix" album platform setup: which media tasks run on the chosen photos and
 * which page components get registered. Four boolean flag getters drive both choices. In the
 * cached mode each getter keeps its first read in a Boolean field; when sdkMode is negative it
 * uses a LazyValue built at construction instead. getTasks and registerComponents combine those
 * getters with FeatureFlagIota, which empties the task list and adds the next-step and
 * face-detection components. The page lifecycle hooks do nothing.
 */
package app.ui;

import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.album.service.CreationAlbumPlatformService;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import java.util.List;

public final class AiRemixAlbumPlatformService implements CreationAlbumPlatformService {
        /**
         * Null means not read yet, and this class never resets these caches. The names do not
         * match their users: this field holds the setting read by isFaceDetectionEnabled, while
         * faceDetectionEnabledCache holds the result of isAiRemixEnabled.
         */
        public Boolean featureFlagCache;
        public Boolean presetEnabledCache;
        public Boolean albumEnabledCache;
        public Boolean faceDetectionEnabledCache;
        /**
         * Read once at construction. It must stay declared above the LazyValue fields, because
         * field initializers run in textual order. If those fields ran first, they would see
         * sdkMode as 0 and every one of them would stay null.
         */
        public final int sdkMode = FeatureFlags52.value;
        // In negative sdk mode the flags are resolved lazily instead of through the caches.
        public final LazyValue lazyFaceDetection = sdkMode < 0 ? LazyValues.of(new FaceDetectionFlagInitializer()) : null;
        /**
         * When sdkMode is 0 or positive these fields are null, so every getter has to test sdkMode
         * before touching them.
         */
        public final LazyValue lazyFeatureFlag = sdkMode < 0 ? LazyValues.of(new PresetFlagInitializer()) : null;
        public final LazyValue lazyAiRemixEnabled = sdkMode < 0 ? LazyValues.of(new AiRemixEnabledInitializer(this)) : null;
        public final LazyValue lazyAlbumEnabled = sdkMode < 0 ? LazyValues.of(new AlbumEnabledInitializer(this)) : null;

        public String getName() {
            return "ai_remix";
        }

        /**
         * In the cached mode this returns the same value as isFaceDetectionEnabled and stores it a
         * second time. For example, if the face-detection setting reads false, both getters report
         * false from then on.
         */
        public boolean isAiRemixEnabled() {
            if (this.sdkMode < 0) {
                return (Boolean) this.lazyAiRemixEnabled.getValue();
            }
            Boolean enabled = this.faceDetectionEnabledCache;
            if (enabled == null) {
                enabled = this.isFaceDetectionEnabled();
                this.faceDetectionEnabledCache = enabled;
            }
            return enabled;
        }

        /**
         * In the cached mode this mirrors isPresetEnabled, so album and preset enablement come
         * from the same FeatureGate read.
         */
        public boolean isAlbumEnabled() {
            if (this.sdkMode < 0) {
                return (Boolean) this.lazyAlbumEnabled.getValue();
            }
            Boolean enabled = this.albumEnabledCache;
            if (enabled == null) {
                enabled = this.isPresetEnabled();
                this.albumEnabledCache = enabled;
            }
            return enabled;
        }

        /**
         * In the cached mode FeatureGate.isEnabled is read at most once per instance, so later
         * changes to that gate are not seen here.
         */
        public boolean isPresetEnabled() {
            if (this.sdkMode < 0) {
                return (Boolean) this.lazyFeatureFlag.getValue();
            }
            Boolean enabled = this.presetEnabledCache;
            if (enabled == null) {
                enabled = FeatureGate.isEnabled();
                this.presetEnabledCache = enabled;
            }
            return enabled;
        }

        /**
         * On the first call, reads the SettingsManager2 boolean stored under
         * "ai_remix_enable_album_face_detection" and keeps it in featureFlagCache.
         */
        public boolean isFaceDetectionEnabled() {
            if (this.sdkMode < 0) {
                return (Boolean) this.lazyFaceDetection.getValue();
            }
            Boolean enabled = this.featureFlagCache;
            if (enabled == null) {
                enabled = SettingsManager2.getInstance().getBoolean(31744, "ai_remix_enable_album_face_detection", true, false);
                this.featureFlagCache = enabled;
            }
            return enabled;
        }

        public void onPageRestore(Parcelable restoreState) {
        }

        /**
         * Tasks run in the order they are added, and compression is always last. For example, AI
         * remix on with presets off gives [FaceInterceptionTask, CompressMediaTask2], and both on
         * gives three tasks. With FeatureFlagIota enabled the shared empty list is returned, so
         * not even compression runs.
         */
        public List<MediaTask> getTasks() {
            if (FeatureFlagIota.isEnabled()) {
                return EmptyItemList.INSTANCE;
            }
            MutableEffectList options = ListFactory.create();
            if (this.isAiRemixEnabled()) {
                options.add(new FaceInterceptionTask(this.isAlbumEnabled()));
            }

            if (this.isPresetEnabled()) {
                options.add(new AiRemixFaceDetectTask());
            }

            options.add(new CompressMediaTask2());
            return (List<MediaTask>) ListFactory.toList(options);
        }

        public void onPageCreate(Parcelable savedInstanceState, ComponentRegistry3 registry, SceneHost sceneHost) {
        }

        public void onPageResume(Parcelable savedInstanceState, ComponentRegistry3 registry, SceneHost sceneHost) {
        }

        public void onSceneCreate(HostActivity activity, BaseMediaScene scene, AlbumResultData resultData, Parcelable savedInstanceState) {
        }

        /**
         * Each registration logs the component and API class names, then registers with IMMEDIATE
         * load mode. The registry is cast to ComponentRegistryImpl, so any other implementation
         * throws ClassCastException. The two blocks are independent. AI remix on with
         * FeatureFlagIota off registers only AiLivePhotoComponent. AI remix off with
         * FeatureFlagIota on registers the next-step component, plus its fallback when presets are
         * enabled.
         */
        public void registerComponents(Parcelable savedInstanceState, ComponentRegistry3 registry, MvChoosePhotoScene scene) {
            if (this.isAiRemixEnabled()) {
                LoadMode loadMode = LoadMode.IMMEDIATE;
                Class<AiLivePhotoApi> apiClass = AiLivePhotoApi.class;
                Class<AiLivePhotoComponent> componentClass = AiLivePhotoComponent.class;
                Logger2.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ").append(componentClass.getName()).append(" api ").append(apiClass.getName())));
                ComponentBinder binder = new ComponentBinder();
                ((ComponentRegistryImpl) registry).registrar.register(((ComponentRegistryImpl) registry).host, loadMode, null, apiClass, componentClass, new AiLivePhotoRegisterCallback(binder, registry));
                // The face detection component needs both AI remix and FeatureFlagIota, and its
                // callback receives this service.
                if (FeatureFlagIota.isEnabled()) {
                    Class<ApiComponent> faceApiClass = ApiComponent.class;
                    Logger2.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ").append(AlbumFaceDetectionComponent.class.getName()).append(" api ").append(faceApiClass.getName())));
                    ComponentBinder faceBinder = new ComponentBinder();
                    ((ComponentRegistryImpl) registry).registrar.register(((ComponentRegistryImpl) registry).host, loadMode, null, faceApiClass, AlbumFaceDetectionComponent.class, new AlbumFaceRegisterCallback(faceBinder, registry, this));
                }
            }

            if (FeatureFlagIota.isEnabled()) {
                LoadMode loadMode = LoadMode.IMMEDIATE;
                Class<ApiComponent> apiClass = ApiComponent.class;
                Logger2.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ").append(AlbumNextStepComponent2.class.getName()).append(" api ").append(apiClass.getName())));
                ComponentBinder binder = new ComponentBinder();
                ((ComponentRegistryImpl) registry).registrar.register(((ComponentRegistryImpl) registry).host, loadMode, null, apiClass, AlbumNextStepComponent2.class, new AlbumNextStepRegisterCallback(binder, registry));
                if (this.isPresetEnabled()) {
                    Class<ApiComponent> fallbackApiClass = ApiComponent.class;
                    Logger2.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ").append(AlbumNextStepFallbackComponent.class.getName()).append(" api ").append(fallbackApiClass.getName())));
                    ComponentBinder fallbackBinder = new ComponentBinder();
                    ((ComponentRegistryImpl) registry).registrar.register(((ComponentRegistryImpl) registry).host, loadMode, null, fallbackApiClass, AlbumNextStepFallbackComponent.class, new AlbumFallbackRegisterCallback(fallbackBinder, registry));
                }
            }

        }
    }
