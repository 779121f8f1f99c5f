/*
 * Loading indicator. createView inflates its layout and keeps the root and the progress bar, which
 * setVisible and setProgress then use.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import online.lihon.tiktok.R;

public final class ProgressLoadingView implements LoadingView4 {
  public View rootView;

  public ProgressBar progressBar;

  public ProgressLoadingView() {}

  /**
   * Visibility 0 shows the root and 8 removes it from layout.
   */
  @Override public void setVisible(boolean visible) { ViewUtils.setVisibility(visible ? 0 : 8, rootView); }

  @Override public View createView(Context context) {
    rootView = ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.fgm, null, false); progressBar = (ProgressBar) rootView.findViewById(R.id.wxp);

    return rootView;
  }

  /**
   * Needs createView to have run first, since progressBar starts null.
   */
  @Override public void setProgress(int progress) { progressBar.setProgress(progress); }
}
