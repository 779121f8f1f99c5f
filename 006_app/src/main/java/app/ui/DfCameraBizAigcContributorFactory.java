/*
 * Zero-argument Kotlin function that creates a new DfCameraBizAigcContributor on every invoke
 * call, keeping no shared instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.aab.DfCameraBizAigcContributor;

import kotlin.jvm.functions.Function0;

public final class DfCameraBizAigcContributorFactory extends Lambda implements Function0<DfCameraBizAigcContributor> {
   public DfCameraBizAigcContributorFactory() {
      super(0);
   }

   @Override
   public final DfCameraBizAigcContributor invoke() {
      return new DfCameraBizAigcContributor();
   }
}
