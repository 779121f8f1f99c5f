/*
 * Handles any failure by switching the assem to its empty state; the Throwable is never inspected,
 * so every error shows the same screen.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddedSongsErrorHandler extends Lambda implements Function1<Throwable, Unit> {
   public final AddedSongsListAssem assem;

   public AddedSongsErrorHandler(AddedSongsListAssem assem) {
      super(1);
      this.assem = assem;
   }

   @Override
   public final Unit invoke(Throwable error) {
      this.assem.showEmptyState();
      return Unit.INSTANCE;
   }
}
