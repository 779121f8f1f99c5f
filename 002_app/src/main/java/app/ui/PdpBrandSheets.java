/*
 * Shows a newly created PdpBrandSheetFragment under the tag "PdpBrandSheet". Each call creates a
 * fresh instance and does not check for one already shown under that tag.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpBrandSheetFragment;

public final class PdpBrandSheets {
    public static void showBrandSheet(FragmentManager fragmentManager) {
        new PdpBrandSheetFragment().show(fragmentManager, "PdpBrandSheet");
    }
}
