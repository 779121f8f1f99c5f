/*
 * Exposes an enabled flag both as observable data and as a current value.
 */
package app.ui;

public interface ToggleViewModel extends LifecycleComponent {
   CaptionUtterancesLiveData<Boolean> getEnabledData();

   boolean isEnabled();
}
