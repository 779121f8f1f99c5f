/*
 * Scrolls the assem's list back to its top whenever a non-null event arrives; the event carries
 * only Unit, so its content is never read.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.ext_power_list.UIListContentAssem;
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddedSongsScrollObserver extends Lambda implements Function2<UIAssem, ValueHolder<? extends Unit>, Unit> {
   public final AddedSongsListAssem assem;

   public AddedSongsScrollObserver(AddedSongsListAssem assem) {
      super(2);
      this.assem = assem;
   }

   @Override
   public final Unit invoke(UIAssem owner, ValueHolder<? extends Unit> event) {
      // A null holder means no event, so the list stays where it is.
      if (event != null) {
         ((RecyclerView) ((UIListContentAssem) this.assem).getListAssem()).scrollToPosition(0);
      }
      return Unit.INSTANCE;
   }
}
