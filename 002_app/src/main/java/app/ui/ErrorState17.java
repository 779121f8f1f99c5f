/*
 * Panel state that carries the error describing a failed load.
 */
package app.ui;

public final class ErrorState17 extends PanelState13 {
   public final GiftErrorInfo error;

   public ErrorState17(GiftErrorInfo error) {
      this.error = error;
   }
}
