/*
 * Immutable bundle of a record model, a dynamic feature manager held directly and six LazyValue
 * providers. RecordComponents.buildDependencies fills it by position, so constructor parameter
 * order is part of its contract with that caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeRecordModel;

public final class RecordDependencies {

    public final IMCreativeRecordModel recordModel;
    public final LazyValue<RepositoryHolder> recordSession;
    public final LazyValue<EventHolder> eventTracker;
    public final LazyValue<RecordNavigator> navigator;
    public final LazyValue<FeatureActivationManager> featureActivationProvider;
    public final DynamicFeatureManager dynamicFeatureManager;
    public final LazyValue<ChatService> resolutionProvider;
    public final LazyValue<CallRoomState> faceDetectorProvider;

    /**
     * Each parameter accepts a LazyValue of any subtype and is cast unchecked to the exact field
     * type. This holds for reads, because a value produced by a subtype provider is always
     * assignable to the field's element type.
     */
    public RecordDependencies(IMCreativeRecordModel recordModel, LazyValue<? extends RepositoryHolder> recordSession, LazyValue<? extends EventHolder> eventTracker, LazyValue<? extends RecordNavigator> navigator, LazyValue<? extends FeatureActivationManager> featureActivationProvider, DynamicFeatureManager dynamicFeatureManager, LazyValue<? extends ChatService> resolutionProvider, LazyValue<? extends CallRoomState> faceDetectorProvider) {
        this.recordModel = recordModel;
        this.recordSession = (LazyValue<RepositoryHolder>) recordSession;
        this.eventTracker = (LazyValue<EventHolder>) eventTracker;
        this.navigator = (LazyValue<RecordNavigator>) navigator;
        this.featureActivationProvider = (LazyValue<FeatureActivationManager>) featureActivationProvider;
        this.dynamicFeatureManager = dynamicFeatureManager;
        this.resolutionProvider = (LazyValue<ChatService>) resolutionProvider;
        this.faceDetectorProvider = (LazyValue<CallRoomState>) faceDetectorProvider;
    }
}
