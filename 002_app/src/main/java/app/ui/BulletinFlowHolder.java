/*
 * Both fields hold the one flow given to the constructor, so values written through typedFlow are
 * exactly what getFlow readers observe.
 */
package app.ui;

/**
 * 持有可变 StateFlow，并以只读 StateFlow 暴露
 */
public final class BulletinFlowHolder extends BulletinFlowBase {
    public final MutableStateFlow<Object> typedFlow;
    public final MutableStateFlow flow;

    public BulletinFlowHolder(MutableStateFlow2 typedFlow) {
        this.typedFlow = typedFlow;
        this.flow = typedFlow;
    }

    @Override
    public final StateFlow<Object> getFlow() {
        return this.flow;
    }
}
