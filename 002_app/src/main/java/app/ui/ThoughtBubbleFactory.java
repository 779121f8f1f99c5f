/*
 * Builds a new ThoughtBubbleView2 for a Context. The bubble is bottom-left shaped and holds a
 * centered vertical column with an auto-sizing title and a subtitle; then its options and
 * like-click handler are set. The bubble is written into the shared ThoughtBubbleHolder before
 * being returned, so holders of that object can reach the latest view. The child ids match the
 * lookups in ThoughtBubbleBinder, which refreshes a bubble built here.
 */
package app.ui;

import lambdas.ClickListener;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class ThoughtBubbleFactory extends LambdaBase implements Function1 {
   /**
    * Used as the title text.
    */
   public final String $nodeId;
   public final ThoughtBubbleHolder $holder;
   public final List<String> $id;
   /**
    * Passed with $id as the first argument of setOptions.
    */
   public final int $username;
   public final String $lastId;
   public final Function0<Unit> $fetchData;

   @Override
   public final Object invoke(Object arg) {
      Context context = (Context)arg;
      ThoughtBubbleView2 bubble = new ThoughtBubbleView2(context);
      List<String> items = this.$id;
      int option = this.$username;
      String title = this.$nodeId;
      String subtitle = this.$lastId;
      Function0<Unit> onLikeClick = this.$fetchData;
      bubble.setBubbleShape(BubbleShape.LEFT_BOTTOM_LARGE);
      Integer fillColor = AttrResolver.resolveInteger(R.attr.a27, context);
      int color;
      // When the theme attribute does not resolve, the fill falls back to -1, which as an ARGB int
      // is 0xFFFFFFFF, opaque white.
      if (fillColor != null) {
         color = fillColor;
      } else {
         color = -1;
      }

      bubble.setFillColor(color);
      bubble.setBubbleAnchor(BubbleAnchor.START_BOTTOM);
      bubble.setBodyMinWidthOverrideDp(108.0F);
      // Sizes are written in dp, multiplied by density and truncated: at density 2.75, 16 dp gives
      // 44 px and 14 dp gives 38 px (38.5 truncated).
      float density = bubble.getResources().getDisplayMetrics().density;
      LinearLayout column = new LinearLayout(context);
      // Orientation 1 is LinearLayout.VERTICAL and gravity 1 is Gravity.CENTER_HORIZONTAL.
      column.setOrientation(1);
      column.setGravity(1);
      int horizontalPadding = (int)(16.0F * density);
      int verticalPadding = (int)(14.0F * density);
      column.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      BubbleTextView titleView = new BubbleTextView(context, null, 6);
      // This id and z18 below are what ThoughtBubbleBinder looks up, so changing either stops that
      // rebinding.
      titleView.setId(R.id.z17);
      titleView.setFontStepOnOverflow(true);
      // The font starts at 21 and steps down through the shared CreationThoughtContent.sizePairs
      // table when the text overflows.
      titleView.setMaxFontSize(21);
      titleView.setAutoSizeSteps(CreationThoughtContent.sizePairs);
      titleView.setLineHeightRate(1.2F);
      titleView.setText((CharSequence)title);
      // -2 is WRAP_CONTENT for both width and height.
      column.addView(titleView, new LinearLayout.LayoutParams(-2, -2));
      TuxTextView subtitleView = new TuxTextView(context, null, 6, 0);
      subtitleView.setId(R.id.z18);
      subtitleView.setTuxFont(91);
      Integer textColor = AttrResolver.resolveInteger(R.attr.a2d, context);
      // Without a resolved attribute, the subtitle keeps its default text color.
      if (textColor != null) {
         subtitleView.setTextColor(textColor);
      }

      subtitleView.setText((CharSequence)subtitle);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
      params.topMargin = (int)(4.0F * density);
      column.addView(subtitleView, params);
      // Gravity 17 is Gravity.CENTER, centering the column inside the bubble.
      bubble.addView(column, new FrameLayout.LayoutParams(-2, -2, 17));
      bubble.setOptions(option, items);
      bubble.setOnLikeAreaClickListener(new ClickListener(onLikeClick, 203));
      // The bubble is stored before it is returned, so the holder already points at it when the
      // caller receives it.
      this.$holder.bubble = bubble;
      return bubble;
   }

   public ThoughtBubbleFactory(List<String> id, int username, String nodeId, String lastId, Function0<Unit> fetchData, ThoughtBubbleHolder holder) {
      super(1);
      this.$id = id;
      this.$username = username;
      this.$nodeId = nodeId;
      this.$lastId = lastId;
      this.$fetchData = fetchData;
      this.$holder = holder;
   }
}
