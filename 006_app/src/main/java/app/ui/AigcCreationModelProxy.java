/*
 * Adapter that acts as its own generation-data API over a supplied creation model. The getters
 * read results, result ids and the client task id from the model's task data, treated as chat
 * generation data. setResults never edits that data; it hands the list to the model inside a
 * SetResultsAction.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel;

import java.util.List;

/**
 * Exposes an external AIGCCreationModel as AIGCGenerationDataApi.
 *
 * Results are written back by dispatching an action to the model.
 */
public final class AigcCreationModelProxy extends BaseComponent<AIGCGenerationDataApi>
        implements AIGCGenerationDataApi, DiContainerOwner {

    public final DiContainer diContainer;
    public final AIGCCreationModel creationModel;
    public final AIGCGenerationDataApi api;

    public AigcCreationModelProxy(DiContainer diContainer, AIGCCreationModel creationModel) {
        this.diContainer = diContainer;
        this.creationModel = creationModel;
        // Both getApiComponent and getDelegateApi return this same instance.
        this.api = this;
    }

    @Override
    public ApiComponent getApiComponent() {
        return api;
    }

    public DiContainer getDiContainer() {
        return diContainer;
    }

    @Override
    public AIGCCreationModel getCreationModel() {
        return creationModel;
    }

    @Override
    public AIGCGenerationDataApi getDelegateApi() {
        return api;
    }

    @Override
    public List<String> getResults2() {
        // The task data is fetched again on every call, so each getter reflects the model's data
        // at that moment.
        return creationModel.<ChatAiGenModelData>getTaskData().getResults();
    }

    @Override
    public List<String> getResultIds() {
        return creationModel.<ChatAiGenModelData>getTaskData().getResultIds();
    }

    @Override
    public String getClientTaskId() {
        return creationModel.<ChatAiGenModelData>getTaskData().getClientTaskId();
    }

    @Override
    public void setResults(List<String> results) {
        creationModel.dispatch(new SetResultsAction(results));
    }
}
