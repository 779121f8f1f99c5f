/*
 * Finds the first resource config of a TarsConfig engine that reports itself as a language model.
 */
package app.ui;

import com.ss.android.ugc.aweme.tars.settings.TarsConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LangModelConfigFinder extends Lambda implements Function0<TarsConfig.ResourceNewConfig> {
   public final TarsConfig.Engine engine;

   public LangModelConfigFinder(TarsConfig.Engine engine) {
      super(0);
      this.engine = engine;
   }

   @Override
   public final TarsConfig.ResourceNewConfig invoke() {
      // A null resourceConf list and a list with no language-model entry both give null; when
      // several entries match, only the first in list order is returned.
      List resourceConf = this.engine.resourceConf;
      if (resourceConf != null) {
         for (Object config : resourceConf) {
            if (((TarsConfig.ResourceNewConfig) config).isLangModel()) {
               return (TarsConfig.ResourceNewConfig) config;
            }
         }
      }

      return null;
   }
}
