/*
 * Constraint layout that inflates its own child layout when constructed and starts the contained
 * loading panel as soon as it is attached to a window. The panel is looked up by id once and
 * cached, and the setter can replace that cache.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import online.lihon.tiktok.R;

public final class DualBallLoadingLayout extends ConstraintLayout {

  public CaptionLoadingPanel dualBallLoadingView;

  public final CaptionLoadingPanel getDualBallLoadingViewFromXml() {
    if (dualBallLoadingView == null) {
      // The inflated layout must contain this id, because onAttachedToWindow calls startLoading on
      // the result with no null check; a null result is not cached and is looked up again.
      dualBallLoadingView = (CaptionLoadingPanel) findViewById(R.id.gny);
    }
    return dualBallLoadingView;
  }

  public final void setDualBallLoadingViewFromXml(CaptionLoadingPanel loadingView) {
    dualBallLoadingView = loadingView;
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    getDualBallLoadingViewFromXml().startLoading();
  }

  public DualBallLoadingLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DualBallLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    ViewGroup.inflate(context, R.layout.a_o, this);
  }
}
