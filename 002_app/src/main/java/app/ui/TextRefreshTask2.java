/*
 * Runnable that re-applies a TextView's current text. Any throwable the filter does not accept is
 * rethrown; others are dropped.
 */
package app.ui;

import android.widget.TextView;

public final class TextRefreshTask2 implements TextRefreshMarker, Runnable {
  public final TextView textView;

  public TextRefreshTask2(TextView textView) {
    this.textView = textView;
  }

  @Override
  public void run() {
    try {
      final TextView textView = this.textView;
      // Re-setting the same text forces a relayout.
      textView.setText(textView.getText());
    } catch (Throwable t) {
      if (!ExceptionFilter.isHandled(t)) {
        throw t;
      }
    }
  }
}
