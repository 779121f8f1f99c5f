/*
 * Shared property reference whose get reads the go2editPage event field directly from a loading UI
 * state; any other receiver type throws ClassCastException.
 */
package app.ui;

import X._02qU;

// Property reference to LoadingUiState::go2editPage
public final class Go2EditPageProperty extends _02qU {

    public Go2EditPageProperty() { super(LoadingUiState.class, "go2editPage", "getGo2editPage()Lcom/bytedance/als/ui/state/UIEvent;", 0); }

    public static final Go2EditPageProperty INSTANCE = new Go2EditPageProperty();

    @Override public final Object get(Object receiver) { return ((LoadingUiState) receiver).go2editPage; }
}
