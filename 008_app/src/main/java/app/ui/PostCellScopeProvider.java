/*
 * Finds the ability host for a post cell. The scope on the cell's current item takes priority;
 * otherwise it falls back to the host of the fragment that contains the cell's item view.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.nows.feed.common.NowPostBasePowerCell;

import kotlin.jvm.functions.Function0;

public final class PostCellScopeProvider extends LambdaBase implements Function0<AbilityHost> {
    public final NowPostBasePowerCell cell;

    @Override
    public final AbilityHost invoke() {
        NowCellItem item = (NowCellItem) ((PowerCell) cell).getItem();
        AbilityHost scope = item != null ? item.getScope() : null;
        if (scope != null) {
            return scope;
        }
        // Reached when the item is null or has no scope; the result is null if no fragment is
        // found for the view.
        Fragment fragment = FragmentFinder.findFragment(cell.itemView);
        return fragment != null ? FragmentUtils2.findHost(fragment, null) : null;
    }

    public PostCellScopeProvider(NowPostBasePowerCell cell) {
        super(0);
        this.cell = cell;
    }
}
