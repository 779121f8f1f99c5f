/*
 * A no-argument function that, each time it is invoked, looks up the DataLayerAbility registered
 * for the host of the given auto-play-next assem, passing null as the last argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.commonfeed.component.playnext.AutoPlayNextAssem;
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility;

import kotlin.jvm.functions.Function0;

public final class DataLayerProvider extends LambdaBase implements Function0 {
   public final AutoPlayNextAssem assem;

   @Override
   public final Object invoke() {
      return AbilityLocator.get(AbilityLocator.hostOf(this.assem), DataLayerAbility.class, null);
   }

   public DataLayerProvider(AutoPlayNextAssem assem) {
      super(0);
      this.assem = assem;
   }
}
