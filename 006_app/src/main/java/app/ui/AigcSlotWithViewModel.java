/*
 * ApiComponent that also exposes a SlotViewModel through getViewModel.
 */
package app.ui;

public interface AigcSlotWithViewModel extends ApiComponent {
    SlotViewModel getViewModel();
}
