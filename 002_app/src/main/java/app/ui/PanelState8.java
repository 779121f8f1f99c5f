/*
 * Holds mutable panel state tied to an effect API owner: a handle, a state holder and a flag.
 */
package app.ui;

public final class PanelState8 {
    public final EffectApi owner;
    public PanelHandle handle;
    public PanelStateHolder stateHolder;
    public boolean flag;

    public PanelState8(EffectApi effectApi) {
        this.owner = effectApi;
    }
}
