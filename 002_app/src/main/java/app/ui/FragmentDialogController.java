/*
 * Declares how fragments are shown, hidden or replaced in a HostActivity. It also declares a
 * dialog call that takes a string map, a string, an int and a dismiss listener.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public interface FragmentDialogController {
    void hideFragment(Fragment fragment, HostActivity hostActivity);

    void replaceFragment(Fragment fragment, HostActivity hostActivity);

    void showDialog(HostActivity hostActivity, Fragment fragment, HashMap<String, String> hashMap, String str, int i, DismissListener5 dismissListener5);

    void showFragment(Fragment fragment, HostActivity hostActivity);
}
