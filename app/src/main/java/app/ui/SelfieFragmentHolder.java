/*
 * Holds a selfie main fragment, set once at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.scan.VeritasSelfieMainFragment;

public final class SelfieFragmentHolder {
    public final VeritasSelfieMainFragment fragment;

    public SelfieFragmentHolder(VeritasSelfieMainFragment fragment) {
        this.fragment = fragment;
    }
}
