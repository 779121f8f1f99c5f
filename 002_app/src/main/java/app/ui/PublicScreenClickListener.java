/*
 * Click listener that ignores which view was tapped and forwards every click to the static
 * PublicScreenWidget.handleClick, passing the widget captured at construction.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

public final class PublicScreenClickListener implements View.OnClickListener {
  public final PublicScreenWidget widget;

  public PublicScreenClickListener(PublicScreenWidget widget) {
    this.widget = widget;
  }

  @Override
  public final void onClick(View view) {
    PublicScreenWidget.handleClick(widget);
  }
}
