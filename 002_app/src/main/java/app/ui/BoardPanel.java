/*
 * Wraps the top panel and bottom bar used while a board view is dragged. The constructor looks up
 * the icon, title and avatar views, gives six bottom-bar images fixed drawables and loads the
 * current user's avatar as a circle. updateStyle toggles the icon, title text and background
 * between two looks. DragTouchListener passes it the controller's isAtBottom on each move, and
 * DragController hides root and bottomBar when the drag settles.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.userservice.UserService;

import online.lihon.tiktok.R;

public final class BoardPanel {
   public final ViewGroup bottomBar;
   public final Fragment fragment;
   public final LiveIconView icon;
   public final ViewGroup root;
   public final StyledTextView title;

   public BoardPanel(ViewGroup root, ViewGroup bottomBar, Fragment fragment) {
      this.root = root;
      this.bottomBar = bottomBar;
      this.fragment = fragment;
      // icon and title may be null if their ids are absent, hence the checks in updateStyle.
      this.icon = (LiveIconView)root.findViewById(R.id.fx8);
      this.title = (StyledTextView)root.findViewById(R.id.fx9);
      View avatarView = root.findViewById(R.id.b2p);
      AppCompatImageView bottomIcon1 = (AppCompatImageView)bottomBar.findViewById(R.id.wiz);
      AppCompatImageView bottomIcon2 = (AppCompatImageView)bottomBar.findViewById(R.id.wj0);
      AppCompatImageView bottomIcon3 = (AppCompatImageView)bottomBar.findViewById(R.id.wj1);
      AppCompatImageView bottomIcon4 = (AppCompatImageView)bottomBar.findViewById(R.id.wj2);
      AppCompatImageView bottomIcon5 = (AppCompatImageView)bottomBar.findViewById(R.id.wj3);
      AppCompatImageView bottomIcon6 = (AppCompatImageView)bottomBar.findViewById(R.id.wj4);
      // Each bottom-bar image is set only if its id was found.
      if (bottomIcon1 != null) {
         bottomIcon1.setImageResource(R.drawable.et3);
      }

      if (bottomIcon2 != null) {
         bottomIcon2.setImageResource(R.drawable.etb);
      }

      if (bottomIcon3 != null) {
         bottomIcon3.setImageResource(R.drawable.f3y);
      }

      if (bottomIcon4 != null) {
         bottomIcon4.setImageResource(R.drawable.ewy);
      }

      if (bottomIcon5 != null) {
         bottomIcon5.setImageResource(R.drawable.eqi);
      }

      if (bottomIcon6 != null) {
         bottomIcon6.setImageResource(R.drawable.ety);
      }

      ImageModel avatarThumb = UserService.getInstance().user().getCurrentUser().getAvatarThumb();
      ImageRequestBuilder4 request = ImageLoader3.get().load(avatarThumb);
      // asCircle is set on the request before into() is called with the avatar view.
      request.asCircle = Boolean.TRUE;
      request.into(avatarView);
   }

   /**
    * highlighted true picks the first look; each background colour comes from a theme attribute
    * resolved against the root's context.
    */
   public final void updateStyle(boolean highlighted) {
      if (highlighted) {
         LiveIconView iconView = this.icon;
         if (iconView != null) {
            iconView.setIconAttr(R.attr.epp);
         }

         TextView titleView = this.title;
         if (titleView != null) {
            titleView.setText(2131853817);
         }

         // root needs no null check because the constructor already dereferences it.
         View rootView = this.root;
         rootView.setBackgroundColor(ColorUtils3.resolveColor(R.attr.f2y, rootView.getContext()));
      } else {
         LiveIconView iconView = this.icon;
         if (iconView != null) {
            iconView.setIconAttr(R.attr.epm);
         }

         TextView titleView = this.title;
         if (titleView != null) {
            titleView.setText(2131853818);
         }

         View rootView = this.root;
         rootView.setBackgroundColor(ColorUtils3.resolveColor(R.attr.f36, rootView.getContext()));
      }

   }
}
