/*
 * Renders one weekday row of a POI's opening hours inside a power list. The weekday label and each
 * time view share a dark flag that picks the colour attribute and font. Closed days get a single
 * text view; open days get one view per entry in timeForShow, all stacked in the container.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header;

import app.ui.ViewUtils;
import app.ui.ListUtils;
import app.ui.DpConverter;
import app.ui.RtlUtils;
import app.ui.DimenUtils;
import app.ui.ListItem2;
import app.ui.FragmentUtils4;
import app.ui.OpeningTimeItem;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.poi.detail.container.model.OpeningTime;

import java.util.List;

public final class PoiOpeningTimeCell extends PowerCell {
   @Override
   public final void onBindItemView(ListItem2 listItem) {
      OpeningTimeItem item = (OpeningTimeItem) listItem;
      super.onBindItemView(item);
      OpeningTime openingTime = item.openingTime;
      // Dark rows use highlightTextColor with font 52; other rows use normalTextColor with font
      // 51, matching createTimeView.
      TuxTextView tvWeekDay = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.tv_week_day);
      tvWeekDay.setText(openingTime.weekDays);
      if (item.dark) {
         tvWeekDay.setTextColorRes(online.lihon.tiktok.R.attr.highlightTextColor);
         tvWeekDay.setTuxFont(52);
      } else {
         tvWeekDay.setTextColorRes(online.lihon.tiktok.R.attr.normalTextColor);
         tvWeekDay.setTuxFont(51);
      }

      // Right-to-left and left-to-right layouts get different gravity values for the weekday
      // label.
      if (RtlUtils.isRtl(tvWeekDay.getContext())) {
         tvWeekDay.setGravity(5);
      } else {
         tvWeekDay.setGravity(3);
      }

      // Time views are appended to this container; nothing here removes views that were added
      // earlier.
      ViewGroup timeContainer = (ViewGroup) this.itemView.findViewById(online.lihon.tiktok.R.id.opening_time_container);
      // When openingStatus is false, the row shows only a fixed string resource in place of the
      // times.
      if (!openingTime.openingStatus) {
         TextView closeView = createTimeView(this.itemView.getContext(), item.dark);
         closeView.setText(2131846200);
         timeContainer.addView(closeView);
      } else {
         List<String> timeForShow = openingTime.timeForShow;
         // A null list adds no views, so the container stays as it is.
         if (timeForShow != null) {
            int index = 0;
            for (String timeText : timeForShow) {
               int nextIndex = index + 1;
               // The index can only become negative if the int counter overflows; in that case the
               // helper is called and the loop stops.
               if (index < 0) {
                  ListUtils.throwIndexOverflow();
                  throw null;
               }

               TextView timeView = createTimeView(this.itemView.getContext(), item.dark);
               // Every time slot after the first gets a top margin
               if (index > 0) {
                  // Example with ["09:00-12:00", "14:00-18:00"]: the first view gets no extra
                  // margin, and the second gets a 6 dp top margin converted to pixels and rounded.
                  FragmentUtils4.setMargins(timeView, null, DimenUtils.roundToInt(DpConverter.toPx(6)), null, null);
               }

               timeView.setText(timeText);
               timeContainer.addView(timeView);
               index = nextIndex;
            }
         }
      }
   }

   /**
    * Builds a free-standing time text view using the same dark/light style rules as the weekday
    * label.
    */
   public static TuxTextView createTimeView(Context context, boolean dark) {
      TuxTextView timeView = new TuxTextView(context, null, 6, 0);
      if (dark) {
         timeView.setTextColorRes(online.lihon.tiktok.R.attr.highlightTextColor);
         timeView.setTuxFont(52);
      } else {
         timeView.setTextColorRes(online.lihon.tiktok.R.attr.normalTextColor);
         timeView.setTuxFont(51);
      }

      // Unlike the weekday label, the time views use one fixed gravity value regardless of layout
      // direction.
      timeView.setGravity(8388613);
      // Layout params of -2 by -2 are applied before the view is returned to be added to the
      // container.
      ViewUtils.applyLayoutParams(timeView, new LinearLayout.LayoutParams(-2, -2));
      return timeView;
   }

   @Override
   public final int getLayoutId() {
      return online.lihon.tiktok.R.layout.poi_opening_time_cell;
   }
}
