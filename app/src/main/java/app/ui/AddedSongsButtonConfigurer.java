/*
 * Applied to a BottomSheetHelper, assigns a default button style and registers a click handler
 * that launches a refresh for the stored assem; AddedSongsButtonBinder supplies it.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddedSongsButtonConfigurer extends Lambda implements Function1<BottomSheetHelper, Unit> {
   public final AddedSongsListAssem assem;

   public AddedSongsButtonConfigurer(AddedSongsListAssem assem) {
      super(1);
      this.assem = assem;
   }

   @Override
   public final Unit invoke(BottomSheetHelper helper) {
      helper.style = new DefaultButtonStyle2();
      helper.setOnClick(new AddedSongsRefreshAction(this.assem));
      return Unit.INSTANCE;
   }
}
