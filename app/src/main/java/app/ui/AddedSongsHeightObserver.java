/*
 * Keeps the status view's height in step with an observed integer height, writing each new value
 * into the view's layout params.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddedSongsHeightObserver extends Lambda implements Function2<UIAssem, Integer, Unit> {
   public final AddedSongsListAssem assem;

   public AddedSongsHeightObserver(AddedSongsListAssem assem) {
      super(2);
      this.assem = assem;
   }

   @Override
   public final Unit invoke(UIAssem owner, Integer height) {
      int heightValue = height.intValue();
      View view = this.assem.statusView;
      // A null status view leaves nothing to size, so the height is dropped.
      if (view != null) {
         ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
         // Params are reapplied only when the height differs, so a repeated value changes nothing.
         if (layoutParams.height != heightValue) {
            layoutParams.height = heightValue;
            ViewUtils.setLayoutParams(view, layoutParams);
         }
      }
      return Unit.INSTANCE;
   }
}
