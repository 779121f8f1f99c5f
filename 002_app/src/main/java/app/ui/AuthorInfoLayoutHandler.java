/*
 * Callback that receives the relation assem and an int height. It applies that height to the
 * assem's separator view when one exists, asks the legacy manager to refresh, and queries the
 * immersive checker with the holder's item, or null when there is no holder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthorInfoLayoutHandler extends LambdaBase implements Function2 {
   @Override
   public Object invoke(Object assemObj, Object maxAlphaObj) {
      VideoAuthorInfoRelationAssem assem = (VideoAuthorInfoRelationAssem) assemObj;
      int height = ((Number) maxAlphaObj).intValue();

      View separatorView = assem.separatorView;
      // Without a separator view the height is dropped, but the refresh and the immersive query
      // still run.
      if (separatorView != null) {
         ViewUtils.setViewHeight(height, separatorView);
      }

      LegacyServices.instance.getServiceProvider().getLegacyManager().refresh();

      ImmersiveChecker checker = AppServices.instance.getImmersiveChecker();
      CellHolder holder = assem.getHierarchyData().holder;
      checker.isImmersive(holder == null ? null : holder.item);

      return Unit.INSTANCE;
   }

   public AuthorInfoLayoutHandler() {
      super(2);
   }
}
