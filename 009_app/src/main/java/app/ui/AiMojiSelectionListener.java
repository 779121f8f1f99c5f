/*
 * Callback contract for receiving the new AI emoji selection each time it changes.
 */
package app.ui;

public interface AiMojiSelectionListener extends AssemMarker {
   void onSelectionChanged(AiMojiSelection selection);
}
