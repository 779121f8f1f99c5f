/*
 * Something that attaches itself to a supplied FragmentManager.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

public interface FragmentHost5 {

    public void attachTo(FragmentManager manager);

}
