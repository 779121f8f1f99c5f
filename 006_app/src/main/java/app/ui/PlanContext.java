/*
 * Bundles what a record plan runs with. Five dependencies are copied from a PlanRequest, and a
 * recorder and a player are made from the request's factories. The Context4 getters return the
 * copied values; the recorder and player are reached only through their public fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;

import kotlin.jvm.functions.Function0;

public final class PlanContext implements Context4 {
    public final RecordSession session;
    public final AsyncActionSource asyncSource;
    public final Workspace workspace;
    public final StateStore stateStore;
    public final ActionSet actions;
    public final RecorderHandle recorder;
    public final PlayerHandle player;

    public PlanContext(PlanRequest request) {
        super();
        this.session = request.session;
        this.asyncSource = request.asyncSource;
        this.workspace = request.workspace;
        this.stateStore = request.stateStore;
        this.actions = request.actions;
        // Each factory runs once, here, so each PlanContext keeps what it returned at that moment;
        // a result of another type fails the cast with ClassCastException.
        Function0 recorderFactory = request.recorderFactory;
        this.recorder = (RecorderHandle) recorderFactory.invoke();
        Function0 playerFactory = request.playerFactory;
        this.player = (PlayerHandle) playerFactory.invoke();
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
