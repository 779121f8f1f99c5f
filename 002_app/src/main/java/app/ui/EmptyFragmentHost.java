/*
 * Back-press handler that never consumes the back press and returns a new Fragment on every call.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class EmptyFragmentHost implements BackPressHandler {
    @Override
    public final Fragment getFragment() {
        return new Fragment();
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }
}
