/*
 * Describes a fragment's page for tracking by pairing a page code with a key taken from the
 * fragment instance.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.util.Map;

public final class FragmentPageInfo implements BtmPageProvider {
    public final String pageCode;
    /**
     * Always null, so getParams never gives callers any parameters.
     */
    public final Map<String, String> params = null;
    public final Fragment fragment;

    @Override
    public final Map<String, String> getParams() {
        return this.params;
    }

    @Override
    public final String getFragmentKey() {
        // Derived from the fragment's hash code, so the key follows the fragment instance, not the
        // page code.
        return String.valueOf(this.fragment.hashCode());
    }

    @Override
    public String getBtmPageCode() {
        return this.pageCode;
    }

    public FragmentPageInfo(Fragment fragment, String pageCode) {
        this.pageCode = pageCode;
        this.fragment = fragment;
    }
}
