/*
 * Callback contract taking a FragmentManager through its single show2 method.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

public interface FragmentManagerCallback {
   void show2(FragmentManager fragmentManager);
}
