/*
 * Adds a public fragment manager and show/hide hooks to the abstract dialog handler.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

public abstract class AbstractFragmentHost extends BaseActionHandler {

    public FragmentManager fragmentManager;

    public abstract void onShow();

    public abstract void onHide();
}
