/*
 * Handles two dismiss cases for live co-host panels, picked by branch. Case 0 saves the current
 * room's channel id and the ids of the users the invitee view model marks as selected into
 * MatchGuideConfig's persistent values, then runs a callback. Case 1 reports a boost card click
 * labelled no_selection through the panel host's data channel.
 */
package listeners;

import common.BoostCardPanel;
import app.ui.BoostCardState;
import app.ui.CoHostInviteeViewModel;
import app.ui.CoHostUser;
import common.CollectionUtils;
import app.ui.ListUtils3;
import app.ui.LiveCenterReporter;
import app.ui.Logger13;
import app.ui.MatchGuideConfig;
import app.ui.PersistentValue;
import app.ui.ServiceLocator18;
import common.StringBuilderUtils;
import common.TeamMatchInviterCoordinator;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public class TeamMatchDismissListener implements DialogInterface.OnDismissListener {
   public final int branch;
   public Object field;
   public Object field2;

   public static final void saveLastSelectedMembers(TeamMatchDismissListener listener, DialogInterface dialogInterface) {
      TeamMatchInviterCoordinator coordinator = (TeamMatchInviterCoordinator)listener.field;
      // The channel id is stored first, whether or not any users are selected.
      MatchGuideConfig.lastChannelId.set(ServiceLocator18.getRoom().getChannelId());
      CoHostInviteeViewModel viewModel = coordinator.inviteeViewModel;
      LiveData usersLiveData;
      Map usersBySelection;
      List selectedUsers;
      ArrayList selectedIds;
      // Selected users are stored under the TRUE key.
      if (viewModel != null && (usersLiveData = viewModel.usersBySelection) != null && (usersBySelection = (Map)usersLiveData.getValue()) != null
              && (selectedUsers = (List)usersBySelection.get(Boolean.TRUE)) != null) {
         // Any missing link (no view model, LiveData value, map or TRUE entry) leaves selectedIds
         // null; otherwise the id list is pre-sized from the selected list.
         selectedIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(selectedUsers, 10));
         for (CoHostUser user : (List<CoHostUser>)selectedUsers) {
            // Only each CoHostUser's userId is kept, boxed as a Long.
            selectedIds.add(Long.valueOf(user.userId));
         }
      } else {
         selectedIds = null;
      }

      // The log shows null when nothing was selected.
      Logger13.info("TeamMatchInviterCoordinator",
              StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("save last selected member ---")
              .append(selectedIds != null ? ListUtils3.joinToString(selectedIds, ",", null, null, 0, null, null, 62) : null)));
      PersistentValue<String> lastSelectedMembers = MatchGuideConfig.lastSelectedMembers;
      String joinedIds;
      // Null ids are saved as an empty string, so a dismiss with no selection overwrites any
      // earlier saved list; for example, users 11 and 42 are saved as "11,42".
      if (selectedIds == null || (joinedIds = ListUtils3.joinToString(selectedIds, ",", null, null, 0, null, null, 62)) == null) {
         joinedIds = "";
      }

      lastSelectedMembers.set(joinedIds);
      ((Function0)listener.field2).invoke();
   }

   public static final void reportBoostCardNoSelection(TeamMatchDismissListener listener, DialogInterface dialogInterface) {
      // Both slots are needed here: the panel supplies the data channel and the state supplies the
      // card.
      LiveCenterReporter.INSTANCE.clickBoostCard(((BoostCardPanel)listener.field).host.getDataChannel(), ((BoostCardState)listener.field2).card, "no_selection");
   }

   public TeamMatchDismissListener(Object first, Object second, int branch) {
      this.branch = branch;
      this.field = first;
      this.field2 = second;
   }

   // Each instance handles one dismiss case, chosen by branch.
   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      switch(this.branch) {
      case 0:
         saveLastSelectedMembers(this, dialogInterface);
         break;
      case 1:
         reportBoostCardNoSelection(this, dialogInterface);
      }

   }
}
