/*
 * Panel event that carries a target position.
 */
package app.ui;

public final class PositionEvent extends PanelEvent4 {
   public final int position;

   public PositionEvent(int position) {
      this.position = position;
   }
}
