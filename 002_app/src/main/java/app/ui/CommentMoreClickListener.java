/*
 * Handles taps on the view-more row of a comment list. Unless the exposure check reports the tap
 * as already handled, it passes the tapped item to the list view model, sends VIEW_MORE to the
 * list ability, and, when the exposure feature flag is on, sets the exposure tracker's exposed
 * flag.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentMoreItemCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentListAssemAbility;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentExposureVM;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentListAssemVM;

public final class CommentMoreClickListener extends DebouncedClickListener3 {
    public final CommentMoreItemCell cell;

    @Override
    public final void onClick(View view) {
        // A null view ends the click with no effect.
        if (view != null) {
            CommentContextSource source = cell.getContextSource();
            View itemView = cell.itemView;
            boolean isHandled = ExposureHelper.isExposureHandled(source, itemView);
            // When the source and item view are reported as handled, every step below is skipped,
            // including the view model update.
            if (!isHandled) {
                AssemVMLazy lazy = cell.commentListVM;
                CommentListAssemVM vm = (CommentListAssemVM) lazy.getValue();
                CommentItemModel model = (CommentItemModel) cell.getItem();
                // The view model hears about the item first, before the ability event and the
                // exposure flag.
                vm.onMoreItemClick(model);

                AbilityHost host = FragmentUtils2.getAbilityHost(cell.itemView, null);
                LifecycleOwner owner = cell.getCurrentLifecycleOwner();
                Fragment fragment;
                // The cell's current lifecycle owner is used when it is a Fragment; any other
                // owner falls back to finding the fragment from the item view.
                if (!(owner instanceof Fragment) || (fragment = (Fragment) owner) == null) {
                    fragment = FragmentFinder.find(cell.itemView);
                }
                ICommentListAssemAbility ability = AbilityResolver2.resolve(fragment, host);
                // The ability may be absent for this fragment and host, in which case no VIEW_MORE
                // event is sent.
                if (ability != null) {
                    ICommentListAssemAbility commentListAssemAbility = ability;
                    commentListAssemAbility.setCommentListener(CommentListEvent.VIEW_MORE);
                }

                boolean isEnabled = ExposureFeatureFlag.isEnabled();
                if (isEnabled) {
                    AssemVMLazy vmLazy = cell.commentExposureVM;
                    CommentExposureVM top = (CommentExposureVM) vmLazy.getValue();
                    ExposureState state = top.commonTracker;
                    boolean alreadyClicked = state.exposed;
                    // The flag only moves from false to true here; this listener never clears it.
                    if (!alreadyClicked) {
                        state.exposed = true;
                    }
                }
            }
        }
    }

    public CommentMoreClickListener(CommentMoreItemCell commentMoreItemCell) {
        super(700);
        this.cell = commentMoreItemCell;
    }
}
