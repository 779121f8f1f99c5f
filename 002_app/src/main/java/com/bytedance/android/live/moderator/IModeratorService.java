/*
 * Declares factory methods that hand out the moderator screens: list, add and permission-edit
 * fragments, their sheet variants, and the list fragment and dialog from the removeself package.
 */
package com.bytedance.android.live.moderator;

import app.ui.IBaseService;

import com.bytedance.android.livesdk.moderator.AddModeratorFragment;
import com.bytedance.android.livesdk.moderator.ModeratorListFragment;
import com.bytedance.android.livesdk.moderator.ModeratorListFragmentSheet;
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragment;
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragmentSheet;
import com.bytedance.android.livesdk.moderator.NewModeratorListSheet;
import com.bytedance.android.livesdk.moderator.removeself.ModeratorHostIModerateDialog;
import com.bytedance.android.livesdk.moderator.removeself.ModeratorHostIModeratorListFragment;

public interface IModeratorService extends IBaseService {
   ModeratorPermissionEditFragment getModeratorPermissionFragment();

   ModeratorListFragmentSheet getModeratorListSheet();

   /**
    * Three factories take a room identifier as a String; the permission, sheet and removeself
    * factories take no arguments.
    */
   AddModeratorFragment getAddModeratorFragment(String roomId);

   ModeratorHostIModeratorListFragment getSelfRemoveListFragment();

   NewModeratorListSheet getNewModeratorListSheet(String room);

   ModeratorPermissionEditFragmentSheet getModeratorPermissionSheet();

   ModeratorHostIModerateDialog getSelfRemoveDialog();

   ModeratorListFragment getModeratorListFragment(String roomId);
}
