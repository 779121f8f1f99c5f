/*
 * Rebinds an existing ThoughtBubbleView2 with captured title, subtitle, options and like handler,
 * as a one-argument function returning Unit. It turns off clipping on the parent. It finds the
 * title and subtitle by the ids ThoughtBubbleFactory assigns, and hides the subtitle when its text
 * is empty.
 */
package app.ui;

import lambdas.ClickListener;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class ThoughtBubbleBinder extends LambdaBase implements Function1 {
   public final String $token;
   public final List<String> $currentColor;
   public final int $nodeId;
   public final String $lastId;
   public final Function0<Unit> $fetchData;

   @Override
   public Object invoke(Object arg) {
      ThoughtBubbleView2 bubble = (ThoughtBubbleView2)arg;
      ViewParent parent = bubble.getParent();
      ViewGroup group;
      // group becomes the parent only when the parent is a ViewGroup; a bubble with no parent yet,
      // or a non-ViewGroup parent, gives null.
      parentCheck: {
         if (parent instanceof ViewGroup) {
            group = (ViewGroup)parent;
            break parentCheck;
         }

         group = null;
      }

      // With clipping off, the parent lets the bubble draw past its own bounds.
      if (group != null) {
         group.setClipChildren(false);
         group.setClipToPadding(false);
      }

      // Each lookup is null-checked, so a bubble without these children still gets its options and
      // like listener.
      TextView title = (TextView)bubble.findViewById(R.id.z17);
      if (title != null) {
         title.setText((CharSequence)this.$token);
      }

      TuxTextView subtitle = (TuxTextView)bubble.findViewById(R.id.z18);
      if (subtitle != null) {
         String subtitleText = this.$lastId;
         subtitle.setText((CharSequence)subtitleText);
         // 8 is View.GONE and 0 is View.VISIBLE, so an empty $lastId collapses the subtitle and
         // any other text shows it.
         ViewHelper.setVisibility(subtitle, subtitleText.length() == 0 ? 8 : 0);
      }

      bubble.setOptions(this.$nodeId, this.$currentColor);
      // A new ClickListener wrapping $fetchData is attached on every bind.
      bubble.setOnLikeAreaClickListener(new ClickListener(this.$fetchData, 202));
      return Unit.INSTANCE;
   }

   public ThoughtBubbleBinder(String token, List<String> currentColor, int nodeId, String lastId, Function0<Unit> fetchData) {
      super(1);
      this.$token = token;
      this.$currentColor = currentColor;
      this.$nodeId = nodeId;
      this.$lastId = lastId;
      this.$fetchData = fetchData;
   }
}
