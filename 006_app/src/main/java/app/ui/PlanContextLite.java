/*
 * Carries the five dependencies a plan needs, read once from a PlanRequest and returned by the
 * Context4 getters. Unlike PlanContext, it never invokes the request's recorder or player
 * factories.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;

public final class PlanContextLite implements Context4 {
    public final RecordSession session;
    public final AsyncActionSource asyncSource;
    public final Workspace workspace;
    public final StateStore stateStore;
    public final ActionSet actions;

    /**
     * The request's fields are read only here, so reassigning them afterwards does not change this
     * context.
     */
    public PlanContextLite(PlanRequest request) {
        super();
        this.session = request.session;
        this.asyncSource = request.asyncSource;
        this.workspace = request.workspace;
        this.stateStore = request.stateStore;
        this.actions = request.actions;
    }

    @Override
    public RecordSession getSession() {
        return session;
    }

    @Override
    public AsyncActionSource getAsyncSource() {
        return asyncSource;
    }

    @Override
    public Workspace getWorkspace() {
        return workspace;
    }

    @Override
    public StateStore getStateStore() {
        return stateStore;
    }

    @Override
    public ActionSet getActions() {
        return actions;
    }
}
