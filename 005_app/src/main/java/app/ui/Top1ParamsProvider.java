/*
 * Exposes the fragment's log parameters as a supplier. Each call reads them fresh from the
 * fragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.aigc.landingpage.ui.Top1AIGCLandingPageFragment;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class Top1ParamsProvider extends LambdaBase implements Function0<Map<String, ? extends String>> {
   public final Top1AIGCLandingPageFragment fragment;

   public Top1ParamsProvider(Top1AIGCLandingPageFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment.getLogParams();
   }
}
