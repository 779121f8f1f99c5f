/*
 * Holds the per-screen state of a record page: the host, its fragment, the required record model
 * and session config, and a set of services created on first use. Each lazy getter uses
 * double-checked locking on this instance over a volatile field, so ArgsFactory builds the service
 * once even under concurrent calls. Some getters pull in others: the navigator forces the dynamic
 * feature manager, and the max-duration manager forces the face detector. buildDependencies
 * bundles the model and lazy factories into a RecordDependencies. The constructor also creates the
 * shared dependencies and picks the cert provider from them.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeRecordModel;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMEffectModel;

public final class RecordComponents {

    public final RecordHost host;
    public final Fragment fragment;

    public final IMCreativeRecordModel recordModel;
    public final SessionConfig2 sessionConfig;

    /**
     * These volatile fields let the unlocked first null check in each getter see a fully assigned
     * reference written by another thread.
     */
    public volatile RecordNavigator navigator;
    public volatile EventHolder eventTracker;
    public volatile FeatureActivationManager featureActivationManager;
    public volatile CallRoomState faceDetector;
    public volatile ServiceImpl certFactory;
    public volatile ComponentCache pageManager;

    /**
     * Fixed once in the constructor, based on whether the shared dependencies' record model has a
     * game model.
     */
    public final CertProvider certProvider;

    public volatile SharedDependencies sharedDependencies;
    public volatile MaxDurationManager maxRecordDurationManager;
    public volatile DynamicFeatureManager dynamicFeatureManager;

    public final MutableStateFlow2 visibilityState;

    /**
     * Only the dynamic feature manager is resolved right away, through its getter, so building the
     * bundle creates it if it is absent. Every other entry is a LazyFactory wrapper around a
     * lambda given this instance. The arguments are positional against the RecordDependencies
     * constructor, so any reordering there must be mirrored here.
     */
    public final RecordDependencies buildDependencies() {
        return new RecordDependencies(
                recordModel,
                LazyFactory.create(new NavigatorFactoryLambda(this)),
                LazyFactory.create(new TrackerFactoryLambda(this)),
                LazyFactory.create(new CertFactoryLambda(this)),
                LazyFactory.create(new FeatureFactoryLambda(this)),
                getDynamicFeatureManager(),
                LazyFactory.create(new ResolutionFactoryLambda(this)),
                LazyFactory.create(new FaceFactoryLambda(this))
        );
    }

    public final Context getContext() {
        return host.getContext();
    }

    /**
     * Passes a null sticker id when the record model has no effect model, and otherwise the effect
     * model's stickerID.
     */
    public final ExtendedEffectService getEffectService() {
        StickerRepository3 repository = StickerRepository3.INSTANCE;
        Context context = getContext();
        IMEffectModel effectModel = recordModel.effectModel;
        String stickerId = null;
        if (effectModel != null) {
            stickerId = effectModel.stickerID;
        }

        return StickerRepository3.createEffectService(repository, context, stickerId);
    }

    public final HostActivity getFragmentActivity() {
        return host.getFragmentActivity();
    }

    /**
     * The outer check avoids locking once the field is set. The inner check inside
     * synchronized(this) stops two threads that both saw null from each creating a manager. The
     * getters below repeat this pattern.
     */
    public final DynamicFeatureManager getDynamicFeatureManager() {
        if (dynamicFeatureManager == null) {
            synchronized (this) {
                if (dynamicFeatureManager == null) {
                    DynamicFeatureManagerImpl dynamicFeatureManagerImpl = (DynamicFeatureManagerImpl) ArgsFactory.createDynamicFeatureManager(recordModel);
                    dynamicFeatureManager = dynamicFeatureManagerImpl;
                }
            }
        }
        return dynamicFeatureManager;
    }

    /**
     * Creates a fresh MaxDurationConfig and obtains the face detector through its getter, which
     * may create it. That nested getter locks the same monitor, which Java allows because
     * intrinsic locks are reentrant.
     */
    public final MaxDurationManager getMaxRecordDurationManager() {
        if (maxRecordDurationManager == null) {
            synchronized (this) {
                if (maxRecordDurationManager == null) {
                    MaxDurationConfig config = new MaxDurationConfig();
                    MaxDurationManagerImpl maxDurationManagerImpl = (MaxDurationManagerImpl) ArgsFactory.
                                createMaxRecordDurationManager(config, getFaceDetector());
                    maxRecordDurationManager = maxDurationManagerImpl;
                }
            }
        }
        return maxRecordDurationManager;
    }

    /**
     * Needs the host's activity and navigation host, and creates the dynamic feature manager first
     * if it does not exist yet.
     */
    public final RecordNavigator getNavigator() {
        if (navigator == null) {
            synchronized (this) {
                if (navigator == null) {
                    navigator = (RecordNavigatorImpl) ArgsFactory.createNavigator(host.getActivity(), host.getNavigationHost(), getDynamicFeatureManager());
                }
            }
        }

        return navigator;
    }

    public final CallRoomState getFaceDetector() {
        if (faceDetector == null) {
            synchronized (this) {
                if (faceDetector == null) {
                    faceDetector = (FaceDetectorImpl) ArgsFactory.createFaceDetector(recordModel);
                }
            }
        }
        return faceDetector;
    }

    public final EventHolder getRecordEventTracker() {
        if (eventTracker == null) {
            synchronized (this) {
                if (eventTracker == null) {
                    eventTracker = (EventTrackerImpl) ArgsFactory.createEventTracker(recordModel);
                }
            }
        }
        return eventTracker;
    }

    public final RepositoryHolder getRepositoryHolder() {
        return host.getRepositoryHolder();
    }

    /**
     * Throws IllegalArgumentException when the host has no record model, before any other final
     * field is set, so every constructed instance has a non-null recordModel.
     */
    public RecordComponents(RecordHost host, Fragment fragment) {
        this.host = host;
        this.fragment = fragment;

        IMCreativeRecordModel recordModel = host.getRecordModel();
        if (recordModel == null) {
            throw new IllegalArgumentException("unexpect null model");
        }
        this.recordModel = recordModel;
        this.sessionConfig = ServiceCache.get().getSessionConfig(null);

        // On a new object sharedDependencies is still null, so this block always creates it. The
        // locking mirrors the lazy getters, and the local copy is then used to choose the cert
        // provider.
        SharedDependencies sharedDependencies = this.sharedDependencies;
        if (sharedDependencies == null) {
            synchronized (this) {
                sharedDependencies = this.sharedDependencies;
                if (sharedDependencies == null) {
                    sharedDependencies = (SharedDependencies) ArgsFactory.createSharedDependencies(recordModel,
                            (PrimaryCertSource) ArgsFactory.createPrimaryCertSource(),
                            (SecondaryCertSource) ArgsFactory.createSecondaryCertSource());
                    this.sharedDependencies = sharedDependencies;
                }
            }
        }

        // Game recordings use a dedicated cert provider.
        this.certProvider = (sharedDependencies.recordModel.gameModel != null
                ? sharedDependencies.gameCertProvider
                : sharedDependencies.defaultCertProvider);
        this.visibilityState = StateFlowFactory.create(Boolean.TRUE);
    }

    /**
     * Nine property references, each pairing a property name with its getter's JVM descriptor.
     * Their index positions 0 to 8 are fixed by the order in the static block.
     */
    public static final DelegatedProperty<Object>[] delegatedProperties;

    static {
        DelegatedProperty[] propertyRefs = new DelegatedProperty[9];
        propertyRefs[0] = new DelegatedPropertyRef(RecordComponents.class, "navigator",
                "getNavigator()Lcom/ss/android/ugc/aweme/im/creative/recrod/api/navigation/IMRecordNavigator;", 0);
        propertyRefs[1] = new DelegatedPropertyRef(RecordComponents.class, "recordEventTracker",
                "getRecordEventTracker()Lcom/ss/android/ugc/aweme/im/creative/recrod/api/framework/metric/IMRecordEventTracker;", 0);
        propertyRefs[2] = new DelegatedPropertyRef(RecordComponents.class, "certFactory",
                "getCertFactory()Lcom/ss/android/ugc/aweme/im/creative/record/impl/record/base/cert/IMRecordCertFactory;", 0);
        propertyRefs[3] = new DelegatedPropertyRef(RecordComponents.class, "featureActivationManager",
                "getFeatureActivationManager()Lcom/ss/android/ugc/aweme/im/creative/recrod/api/activation/IMRecordFeatureActivationManager;", 0);
        propertyRefs[4] = new DelegatedPropertyRef(RecordComponents.class, "dynamicFeatureManager",
                "getDynamicFeatureManager()Lcom/ss/android/ugc/aweme/im/creative/recrod/api/activation/IMDynamicFeatureManager;", 0);
        propertyRefs[5] = new DelegatedPropertyRef(RecordComponents.class, "faceDetector",
                "getFaceDetector()Lcom/ss/android/ugc/aweme/im/creative/record/impl/record/def/facedetection/IMFaceDetector;", 0);
        propertyRefs[6] = new DelegatedPropertyRef(RecordComponents.class, "pageManager",
                "getPageManager()Lcom/ss/android/ugc/aweme/im/creative/recrod/api/tab/IMRecordPageManager;", 0);
        propertyRefs[7] = new DelegatedPropertyRef(RecordComponents.class, "maxRecordDurationManager",
                "getMaxRecordDurationManager()Lcom/ss/android/ugc/aweme/im/creative/record/impl/record/def/button/IMMaxRecordDurationManagerInterface;", 0);
        propertyRefs[8] = new DelegatedPropertyRef(RecordComponents.class, "featureResolutionProvider",
                "getFeatureResolutionProvider()Lcom/ss/android/ugc/aweme/im/creative/recrod/api/config/IMFeatureResolutionProvider;", 0);
        delegatedProperties = propertyRefs;
    }

    /**
     * Unlike the other factories, this one takes no record model argument.
     */
    public final FeatureActivationManager getFeatureActivationManager() {
        if (featureActivationManager == null) {
            synchronized (this) {
                if (featureActivationManager == null) {
                    FeatureActivationManager activationManager = (FeatureActivationManagerImpl) ArgsFactory.createFeatureActivationManager();
                    featureActivationManager = activationManager;
                }
            }
        }
        return featureActivationManager;
    }
}
