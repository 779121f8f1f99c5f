/*
 * Renders a row of subscription entitlements inside a list cell. onCreateItemView inflates the
 * cell layout and onItemViewCreated looks up the container once. Each onBindItemView then rebuilds
 * that container from the bound state: it sets the top padding and inflates one child per
 * entitlement, showing its formatted description and its logo if there is one. The children share
 * the row width evenly.
 */
package com.ss.android.ugc.aweme.series.vip.cell;

import app.ui.AvatarImageView2;
import app.ui.FlexContainerBase;
import app.ui.ImageLoader4;
import app.ui.ListItem2;
import app.ui.ListUtils;
import app.ui.SeriesVipSubscriptionBenefitsState;
import app.ui.StringResolver2;
import app.ui.TextFormatter;
import app.ui.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.model.VipSubscriptionEntitlement;

import java.util.List;

public final class SeriesVipSubscriptionBenefitsCell extends PowerCell {
   public ViewGroup container;

   @Override
   public final void onItemViewCreated() {
      super.onItemViewCreated();
      this.container = (ViewGroup) this.itemView.findViewById(online.lihon.tiktok.R.id.vw8);
   }

   @Override
   public final void onBindItemView(ListItem2 item) {
      SeriesVipSubscriptionBenefitsState state = (SeriesVipSubscriptionBenefitsState) item;
      View itemView = this.itemView;
      // Converts the state's dp value to pixels and truncates the result, so 12 dp at density 2.75
      // gives 33 px; the bottom padding is always reset to 0.
      int topPadding = (int) (state.topPaddingDp * itemView.getResources().getDisplayMetrics().density);
      itemView.setPadding(itemView.getPaddingLeft(), topPadding, itemView.getPaddingRight(), 0);
      ViewGroup group = this.container;
      // If the container was not found, only the padding is applied.
      if (group != null) {
         List<VipSubscriptionEntitlement> entitlements = state.entitlements;
         // Cells are reused across items, so the old children are removed before inflating;
         // otherwise a rebind would append to the previous row.
         ViewUtils.removeAllViews(group);
         LayoutInflater inflater = ViewUtils.getLayoutInflater(group.getContext());
         int spacing = StringResolver2.getResources().getDimensionPixelSize(online.lihon.tiktok.R.dimen.ux);
         int index = 0;
         for (Object entry : entitlements) {
            int nextIndex = index + 1;
            // The index only becomes negative if the counter overflows past Integer.MAX_VALUE
            // entries.
            if (index < 0) {
               ListUtils.throwCountOverflow();
               throw null;
            }

            VipSubscriptionEntitlement entitlement = (VipSubscriptionEntitlement) entry;
            View view = ViewUtils.inflate(inflater, online.lihon.tiktok.R.layout.bjp, group, false);
            ((TextView) view.findViewById(online.lihon.tiktok.R.id.vw7))
                  .setText(TextFormatter.format(group.getContext(), entitlement.desc));
            AvatarImageView2 logoView = (AvatarImageView2) view.findViewById(online.lihon.tiktok.R.id.vw6);
            UrlModel logo = entitlement.logo;
            // Without a logo URL the icon view keeps whatever the inflated layout shows.
            if (logo != null) {
               ImageLoader4.bindImage(logoView, logo);
            }

            // Zero width with a wrap-content height (-2) and a flex grow of 1 gives every child an
            // equal share of the row width.
            FlexContainerBase.LayoutParams params = new FlexContainerBase.LayoutParams(0, -2);
            params.setFlexGrow(1.0F);
            // The last item gets no trailing spacing
            params.setMarginEnd(index == entitlements.size() - 1 ? 0 : spacing);
            ViewUtils.setLayoutParams(view, params);
            group.addView(view);
            index = nextIndex;
         }
      }
   }

   @Override
   public final View onCreateItemView(ViewGroup parent) {
      return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()), online.lihon.tiktok.R.layout.bjq, parent, false);
   }
}
