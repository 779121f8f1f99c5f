/*
 * Search entry for the edit-share select sheet. It shows the magnifying-glass icon, and on click
 * it lets the fragment handle the tap and then opens search from that fragment.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.fragment.EditShareSelectFragment;

import online.lihon.tiktok.R;

public final class EditShareSelectItem implements Formatter {
   public final EditShareSelectFragment fragment;

   public EditShareSelectItem(EditShareSelectFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final int getIconRes() {
      return R.raw.icon_magnifying_glass;
   }

   @Override
   public final void onClick() {
      this.fragment.onGoToSearchClick();
      String pageId = TuxSheet._pnsPageId;
      // This runs after onGoToSearchClick, so the fragment reacts before navigation starts.
      FragmentNavigator.openSearch(this.fragment, true);
   }
}
