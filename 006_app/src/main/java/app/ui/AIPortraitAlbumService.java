/*
 * Album platform service named "ai_portrait" whose only real work is registering portrait
 * components into a component registry when the photo-choose scene is set up; the launch, attach,
 * detach and save-state hooks do nothing, and getTasks returns _02td.INSTANCE. registerComponents
 * checks two separate gates. A face-detection setting controls two component registrations, and a
 * positive float from ScaleFlags.value controls a third. The constructor fixes featureFlag once,
 * and that value decides whether the setting comes from lazyEnabled or from the
 * cachedFaceDetection field.
 */
package app.ui;

import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.album.service.CreationAlbumPlatformService;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import java.util.List;

import X._02pJ;
import X._02pL;
import X._02td;

public final class AIPortraitAlbumService implements CreationAlbumPlatformService {
    /**
     * Copied from StudioFeatureFlags at construction. A negative value sends the face-detection
     * read through lazyEnabled; zero or above sends it through cachedFaceDetection.
     */
    public final int featureFlag;
    /**
     * Built only when featureFlag is negative and null otherwise, so registerComponents reads it
     * only in its negative-flag branch.
     */
    public final _02pL lazyEnabled;
    /**
     * Null until the first non-negative-flag call of registerComponents reads the setting; later
     * calls reuse the stored value.
     */
    public Boolean cachedFaceDetection;

    public AIPortraitAlbumService() {
        this.featureFlag = StudioFeatureFlags.featureFlag;
        this.lazyEnabled = this.featureFlag < 0
                ? _02pJ.LIZIZ(new FaceDetectionSupplier())
                : null;
    }

    @ObsoleteMarker
    public List getTasks() {
        return _02td.INSTANCE;
    }

    public String getServiceName() {
        return "ai_portrait";
    }

    public void onLaunch(HostActivity host, BaseMediaScene scene, AlbumResultData data, Parcelable state) {
    }

    public void onAttach(Parcelable state, ComponentRegistry registry, ParentScene parent) {
    }

    public void onDetach(Parcelable state, ComponentRegistry registry, ParentScene parent) {
    }

    public void onSaveState(Parcelable state) {
    }

    public void registerComponents(
            Parcelable state,
            ComponentRegistry registry,
            MvChoosePhotoScene scene) {
        // The face detection setting is read lazily for negative flags, otherwise once and cached
        Boolean aiFenceDetect;
        if (this.featureFlag < 0) {
            aiFenceDetect = (Boolean) this.lazyEnabled.getValue();
        } else {
            aiFenceDetect = this.cachedFaceDetection;
            if (aiFenceDetect == null) {
                // The value is stored just below, so later calls with a non-negative flag skip
                // this settings lookup.
                aiFenceDetect = SettingsStore.getInstance().getBoolean(31744,
                        "studio_ai_portrait_enable_album_face_detection",
                        true,
                        true);
                this.cachedFaceDetection = aiFenceDetect;
            }
        }
        // When the setting is true, AiLivePhotoComponent and PortraitComponent are both
        // registered. Each registration is logged first and gets its own new CallbackHolder and
        // binder callback bound to the registry.
        if (aiFenceDetect) {
            LoadMode mode = LoadMode.IMMEDIATE;
            Class<AiLivePhotoApi> api = AiLivePhotoApi.class;
            Class<AiLivePhotoComponent> impl = AiLivePhotoComponent.class;
            ComponentLog.log(StringBuilderUtils.build(StringBuilderUtils.obtain()
                    .append("register component ")
                    .append(impl.getName())
                    .append(" api ")
                    .append(api.getName())));

            // The registry is cast to ComponentRegistryImpl to reach its store and owner, so any
            // other ComponentRegistry implementation fails here with a ClassCastException.
            CallbackHolder holder = new CallbackHolder();
            ((ComponentRegistryImpl) registry).store.register(((ComponentRegistryImpl) registry).owner,
                    mode, null, api, impl, new ApiBinderCallbackA(holder, registry));
            // The second registration reuses load mode IMMEDIATE and exposes PortraitComponent
            // under the ApiComponent interface.
            Class<ApiComponent> api2 = ApiComponent.class;
            ComponentLog.log(StringBuilderUtils.build(StringBuilderUtils.obtain()
                    .append("register component ")
                    .append(PortraitComponent.class.getName())
                    .append(" api ")
                    .append(api2.getName())));

            holder = new CallbackHolder();
            ((ComponentRegistryImpl) registry).store.register(((ComponentRegistryImpl) registry).owner,
                    mode, null, api2, PortraitComponent.class,
                    new ApiBinderCallbackB(holder, registry));
        }
        // This gate is independent of the face-detection one. PortraitStatusComponent is
        // registered whenever the ScaleFlags value is above zero: 0.5 registers it, while 0 or a
        // negative value skips it.
        if (((Number) ScaleFlags.value.getValue()).floatValue() > 0.0F) {
            LoadMode mode = LoadMode.IMMEDIATE;
            Class<ApiComponent> api = ApiComponent.class;
            ComponentLog.log(StringBuilderUtils.build(StringBuilderUtils.obtain()
                    .append("register component ")
                    .append(PortraitStatusComponent.class.getName())
                    .append(" api ")
                    .append(api.getName())));
            CallbackHolder holder = new CallbackHolder();
            ((ComponentRegistryImpl) registry).store.register(((ComponentRegistryImpl) registry).owner,
                    mode, null, api, PortraitStatusComponent.class,
                    new ApiBinderCallbackC(holder, registry));
        }
    }
}
