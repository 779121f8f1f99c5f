/*
 * Exposes a boxed Integer selected index and adds or removes ProgressListener7 callbacks.
 */
package app.ui;

public interface SelectableSource {
   Integer getSelectedIndex();

   void addListener(ProgressListener7 listener);

   void removeListener(ProgressListener7 listener);
}
