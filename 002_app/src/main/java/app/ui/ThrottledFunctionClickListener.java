/*
 * Click listener that runs a stored Function0 on each debounced click, ignoring a null view.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ThrottledFunctionClickListener extends DebouncedClickListener {

  public final Function0 callback;

  public ThrottledFunctionClickListener(Function0 callback) {
    super(700L);
    this.callback = callback;
  }

  @Override
  public final void onDebouncedClick(View view) {
    if (view == null) {
      return;
    }
    // callback is invoked without a null check.
    this.callback.invoke();
  }
}
