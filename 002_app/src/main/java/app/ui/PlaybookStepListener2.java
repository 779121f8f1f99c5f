/*
 * Callback interface for reporting when a step's session is clicked and when it is shown.
 */
package app.ui;

public interface PlaybookStepListener2 {
   void onStepClicked(CoHostSession step);

   void onStepShown(CoHostSession step);
}
