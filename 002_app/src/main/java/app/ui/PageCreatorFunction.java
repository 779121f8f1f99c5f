/*
 * Lazy initializer used when lazyPageCreation is below zero: builds a MixPageImpl from the host's
 * context and tag, passing the host itself, and logs onPageCreated just as the eager path in
 * getPageImpl does.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PageCreatorFunction extends LambdaBase implements Function0 {
   public final AbsBaseMixPageHost host;

   public PageCreatorFunction(AbsBaseMixPageHost host) {
      super(0);
      this.host = host;
   }

   @Override
   public final Object invoke() {
      AbsBaseMixPageHost pageHost = this.host;
      MixPageImpl page = new MixPageImpl(pageHost.context, pageHost, pageHost.pageTag);
      pageHost = this.host;
      Logger7.d("AbsBaseMixPageHost", pageHost.pageTag + ": onPageCreated");
      return page;
   }
}
