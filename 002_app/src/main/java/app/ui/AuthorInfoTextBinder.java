/*
 * Callback run with the relation assem and a relation label string. It writes the label into
 * labelView, decides visibility, and picks shadow and font styling from the assem's flags. In the
 * new cell style it may attach a TitleLayoutChangeListener when the title, the secondary view and
 * the label are all showing. It ends by binding the author relation from the item held by the
 * current VideoItemParams.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthorInfoTextBinder extends LambdaBase implements Function2 {
   @Override
   public Object invoke(Object assemObj, Object relationLabelObj) {
      VideoAuthorInfoRelationAssem assem = (VideoAuthorInfoRelationAssem) assemObj;
      String relationLabel = (String) relationLabelObj;

      TextView labelView = assem.labelView;
      if (labelView == null) labelView = (TextView)assem.labelView;
      labelView.setText(relationLabel);

      TuxTextView tuxLabel = (TuxTextView)assem.labelView;
      if (tuxLabel == null) tuxLabel = (TuxTextView)assem.labelView;

      // The label is hidden (8, GONE) on tablets or when the label is null or empty, and shown (0,
      // VISIBLE) otherwise; a null context skips the tablet check. Example: "" on a phone gives 8.
      boolean show = true;
      Context ctx = assem.getContext();
      if (ctx != null && DeviceUtils.isTablet(ctx)) {
         show = false;
      } else if (relationLabel == null || relationLabel.length() == 0) {
         show = false;
      }
      ViewUtils.setVisibility(tuxLabel, show ? 0 : 8);

      // The styling branches are exclusive and checked in order. shadowDisabled removes the text
      // shadow. A visible collab removes the shadow and sets font 42. A homepage-follow assem sets
      // font 62 and leaves the shadow untouched.
      if (assem.shadowDisabled) {
         TextView shadowLabel = assem.labelView;
         if (shadowLabel == null) shadowLabel = (TextView)assem.labelView;
         shadowLabel.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
      } else if (assem.isCollabVisible()) {
         TextView shadowLabel = assem.labelView;
         if (shadowLabel == null) shadowLabel = (TextView)assem.labelView;
         shadowLabel.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
         TuxTextView tl = (TuxTextView)assem.labelView;
         if (tl == null) tl = (TuxTextView)assem.labelView;
         tl.setTuxFont(42);
      } else if (assem.isHomepageFollow()) {
         TuxTextView tl = (TuxTextView)assem.labelView;
         if (tl == null) tl = (TuxTextView)assem.labelView;
         tl.setTuxFont(62);
      }
      // The layout listener is added only for non-homepage-follow new-style cells where the title
      // view and the secondary view are both VISIBLE, the title and label texts are non-empty, and
      // the fragment found for the assem is not immersive.
      if (!assem.isHomepageFollow() && assem.isNewCellStyle()) {
         View titleView = assem.titleView;
         if (titleView == null) titleView = (View)assem.titleView;
         if (titleView.getVisibility() == 0) {
            View secondaryView = assem.getSecondaryView();
            if (secondaryView != null && secondaryView.getVisibility() == 0) {
               TuxTextView titleTux = (TuxTextView)assem.titleView;
               if (titleTux == null) titleTux = (TuxTextView)assem.titleView;
               CharSequence titleText = titleTux.getText();
               if (titleText != null && titleText.length() != 0) {
                  TextView tv = assem.labelView;
                  if (tv == null) tv = (TextView)assem.labelView;
                  CharSequence labelText = tv.getText();
                  if (labelText != null && labelText.length() != 0 && !AppServices.instance.getImmersiveChecker().isImmersive(FragmentFinder.find(assem))) {
                     TextView tv2 = assem.labelView;
                     if (tv2 == null) tv2 = (TextView)assem.labelView;
                     tv2.addOnLayoutChangeListener(new TitleLayoutChangeListener(assem));
                  }
               }
            }
         }
      }

      ItemParamsHolder contentHolder = assem.contentHolder;
      VideoItemParams ip = (VideoItemParams) (contentHolder != null ? contentHolder.params : null);
      assem.bindAuthorRelation(ip.getAweme());
      return Unit.INSTANCE;
   }

   public AuthorInfoTextBinder() {
      super(2);
   }
}
