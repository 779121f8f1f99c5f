/*
 * Opens an anchor's schema through the router, passing the anchor's keyword as "title" and its
 * type and subtype as parameters. The generic invoke casts its argument and returns Unit, so the
 * object works as a one-argument Kotlin function.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnchorSchemaOpener extends LambdaBase implements Function1 {
   public final Activity activity;

   @Override
   public final Object invoke(Object o) {
      this.invoke((AnchorCommonStruct)o);
      return Unit.INSTANCE;
   }

   public final void invoke(AnchorCommonStruct anchor) {
      String schema = anchor.getSchema();
      // An anchor without a schema is ignored: no route is built and nothing opens.
      if(schema != null) {
         SmartRoute route = SmartRouter.buildRoute(this.activity, schema);
         route.withParam("title", anchor.getKeyword());
         route.withParam("type", anchor.getType());
         route.withParam("subtype", anchor.subType());
         route.open();
      }

   }

   public AnchorSchemaOpener(Activity activity) {
      super(1);
      this.activity = activity;
   }
}
