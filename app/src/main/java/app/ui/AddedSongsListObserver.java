package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders exactly the items it is given; the owner argument is not used.
 */
public final class AddedSongsListObserver extends Lambda implements Function2<UIAssem, List<? extends ListItem>, Unit> {
   public final AddedSongsListAssem assem;

   public AddedSongsListObserver(AddedSongsListAssem assem) {
      super(2);
      this.assem = assem;
   }

   @Override
   public final Unit invoke(UIAssem owner, List<? extends ListItem> items) {
      this.assem.renderItems(items);
      return Unit.INSTANCE;
   }
}
