/*
 * DefaultValueKey typed to FragmentManager, with no members of its own.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerHolder2 extends DefaultValueKey<FragmentManager> {
}
