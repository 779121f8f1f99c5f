/*
 * Handles a tap on the emote list's add cell. It finds the fragment hosting the cell's view, takes
 * the page view model from the cell's lazy holder, and passes an EmoteAddAction to the view
 * model's withState. The action carries the cell's position and group id and the host subscription
 * service.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteAddCell;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

public final class AddEmoteClickListener implements View.OnClickListener {
   public final SubWaveEmoteAddCell cell;

   public AddEmoteClickListener(SubWaveEmoteAddCell cell) {
      this.cell = cell;
   }

   @Override
   public final void onClick(View v) {
      // When no fragment hosts the view, the tap does nothing: no action is queued and no event is
      // reported.
      Fragment fragment = FragmentFinder.findFragment(this.cell.itemView);
      if (fragment != null) {
         SubWaveEmoteAddCell cell = this.cell;
         AssemVMLazy lazy = cell.viewModelLazy;
         SubWaveEmotePageViewModel viewModel = (SubWaveEmotePageViewModel) lazy.getValue();
         int position = cell.position;
         int groupId = cell.groupId;
         IHostSubscription subscription = ServiceLocator7.getService(IHostSubscription.class);
         viewModel.withState(new EmoteAddAction(subscription, fragment, position, groupId, viewModel));
         // Reported after the action is passed to withState, on every tap that found a fragment.
         viewModel.reportEvent("add");
      }

   }
}
