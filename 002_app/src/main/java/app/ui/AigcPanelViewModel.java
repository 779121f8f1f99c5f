/*
 * Abstract state view model binding AigcPanelState to AigcPanelHost, with no members of its own.
 */
package app.ui;

public abstract class AigcPanelViewModel extends BaseStateViewModel<AigcPanelState, AigcPanelHost> {
}
