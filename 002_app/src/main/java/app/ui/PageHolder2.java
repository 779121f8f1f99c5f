/*
 * Page contract; the adapters shown call only getFragment on it.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface PageHolder2 {
  Fragment getFragment();

  void onResume();

  void onPause();

  boolean isActive();

  void release();
}
