/*
 * Base for pipeline tasks: both settings getters are final and read the shared DefaultResultState
 * singleton, so every subclass sees the same values.
 */
package app.ui;

public abstract class BaseHandler2 implements PipelineTask2 {
    public final ResultProvider2 state;

    public BaseHandler2() {
        this.state = DefaultResultState.INSTANCE;
    }

    @Override public final TaskFields getSettings() {
        return state.getResult();
    }

    @Override public final TaskFields getFallbackSettings() {
        return state.getFallbackResult();
    }
}
