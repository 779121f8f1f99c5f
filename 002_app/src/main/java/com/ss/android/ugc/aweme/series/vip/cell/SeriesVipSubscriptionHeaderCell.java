/*
 * Binds a subscription header state into a card showing a title, badge, status line, the current
 * account's username and avatar, and a background image. onItemViewCreated caches the child views,
 * and onBindItemView checks each one for null before filling it. The title and status come from
 * string resources, and the status is optionally formatted with a date given in seconds. The
 * username and avatar come from the logged-in user found through the service locator. The
 * background is either cleared or loaded through a callback that holds this cell.
 */
package com.ss.android.ugc.aweme.series.vip.cell;

import app.ui.AvatarView3;
import app.ui.HeaderBackgroundCallback;
import app.ui.HeaderItem4;
import app.ui.ImageLoader;
import app.ui.ImageLoader4;
import app.ui.ImageRequest;
import app.ui.ImageTarget;
import app.ui.ListItem2;
import app.ui.SeriesVipHeaderUiState;
import app.ui.ServiceLocator3;
import app.ui.UrlModelConverter;
import app.ui.UserService2;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public final class SeriesVipSubscriptionHeaderCell extends PowerCell {
   public TuxTextView titleView;
   public TuxTextView badgeView;
   public TuxTextView statusView;
   public AvatarView3 avatarView;
   public TuxTextView usernameView;

   @Override
   public final void onItemViewCreated() {
      super.onItemViewCreated();
      this.titleView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.vip_sub_status_title);
      this.badgeView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.vip_sub_status_badge);
      this.statusView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.vip_sub_status_status);
      this.avatarView = (AvatarView3) this.itemView.findViewById(online.lihon.tiktok.R.id.mn9);
      this.usernameView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.vip_sub_status_username);
   }

   @Override
   public final void onBindItemView(ListItem2 item) {
      HeaderItem4 headerItem = (HeaderItem4) item;
      SeriesVipHeaderUiState state = headerItem.state;
      TextView title = this.titleView;
      if (title != null) {
         Context context = this.getContext();
         Resources resources;
         String titleText;
         // If the cell has no context or resources, the title is set to null, which clears any
         // text left from a previous bind.
         if (context != null && (resources = context.getResources()) != null) {
            titleText = resources.getString(state.titleRes);
         } else {
            titleText = null;
         }

         title.setText(titleText);
      }

      TextView badge = this.badgeView;
      if (badge != null) {
         badge.setText(state.badgeText);
      }

      TuxTextView badgeTarget = this.badgeView;
      // 8 is View.GONE and 0 is View.VISIBLE in the visibility calls below.
      int gone = 8;
      if (badgeTarget != null) {
         String badgeText = state.badgeText;
         // The badge shows only when its text is non-empty; null or an empty string hides it.
         ViewUtils.setVisibility(badgeText != null && badgeText.length() != 0 ? 0 : 8, badgeTarget);
      }

      TextView status = this.statusView;
      // Shared fallback: the username stays empty when the account service, the current user or
      // the nickname is missing.
      String nicknameText = "";
      if (status != null) {
         Integer statusRes = state.statusRes;
         String statusText;
         // Each early break out of this labeled block leaves the status as an empty string, which
         // is still written to the view afterwards.
         resolveStatus: {
            if (statusRes != null) {
               int statusResId = statusRes;
               Long statusTime = state.statusTimeSec;
               // Without a time the resource is read as a plain string; with a time it is used as
               // a format string whose single argument is the formatted date.
               if (statusTime == null) {
                  Context context = this.getContext();
                  if (context == null) {
                     statusText = "";
                     break resolveStatus;
                  }

                  Resources resources = context.getResources();
                  if (resources == null) {
                     statusText = "";
                     break resolveStatus;
                  }

                  statusText = resources.getString(statusResId);
               } else {
                  // The status time is given in seconds
                  Date date = new Date(statusTime.longValue() * 1000);
                  // Style 2 is DateFormat.MEDIUM, formatted for the device's default locale.
                  String formattedDate = DateFormat.getDateInstance(2, Locale.getDefault()).format(date);
                  Context context = this.getContext();
                  if (context == null) {
                     statusText = "";
                     break resolveStatus;
                  }

                  Resources resources = context.getResources();
                  if (resources == null) {
                     statusText = "";
                     break resolveStatus;
                  }

                  statusText = resources.getString(statusResId, formattedDate);
               }

               if (statusText == null) {
                  statusText = "";
               }
            } else {
               statusText = "";
            }
         }

         status.setText(statusText);
      }

      TuxTextView statusTarget = this.statusView;
      if (statusTarget != null) {
         // Visibility depends only on whether a status resource exists, so a status that resolved
         // to an empty string for lack of a context still shows as an empty view.
         ViewUtils.setVisibility(state.statusRes != null ? 0 : gone, statusTarget);
      }

      TextView username = this.usernameView;
      if (username != null) {
         IAccountUserService service = ServiceLocator3.getAccountUserService();
         if (service != null) {
            User curUser = ((UserService2) service).getCurUser();
            if (curUser != null) {
               String nickname = curUser.getNickname();
               if (nickname != null) {
                  nicknameText = nickname;
               }
            }
         }

         username.setText(nicknameText);
      }

      AvatarView3 avatar = this.avatarView;
      // The avatar is loaded only when the view is also an ImageTarget.
      if (avatar instanceof ImageTarget && avatar != null) {
         IAccountUserService service = ServiceLocator3.getAccountUserService();
         User curUser;
         UrlModel avatarThumb;
         // With no service or no logged-in user, the request is still built and is given a null
         // thumbnail.
         if (service != null && (curUser = ((UserService2) service).getCurUser()) != null) {
            avatarThumb = curUser.getAvatarThumb();
         } else {
            avatarThumb = null;
         }

         ImageRequest request = ImageLoader.newRequest(UrlModelConverter.convert(avatarThumb));
         request.into(avatar);
         // Tags the request with a fixed string that names this header card.
         request.setTag("SERIES_SUBSCRIPTION_HEADER_CARD");
         ViewUtils.load(request);
      }

      UrlModel backgroundImage = headerItem.state.backgroundImage;
      // A null background clears the previous one, so a reused cell shows no stale image;
      // otherwise the bitmap is loaded and handed to a HeaderBackgroundCallback that holds this
      // cell.
      if (backgroundImage == null) {
         this.itemView.setBackground(null);
      } else {
         ImageLoader4.loadBitmap(backgroundImage, 0, 0, new HeaderBackgroundCallback<>(this));
      }

      // The whole cell is made visible at the end of every bind.
      ViewUtils.setVisibility(0, this.itemView);
   }

   @Override
   public final View onCreateItemView(ViewGroup parent) {
      return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()), online.lihon.tiktok.R.layout.bjt, parent, false);
   }
}
