/*
 * Picks a platform when invoked with the status view and passes it to the view model's
 * selectPlatform together with the assem's fragment and owner. With no platforms available, it
 * shows a toast and selects nothing.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.music.model.DspPlatform;
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddedSongsSelectAction extends Lambda implements Function1<StatusView, Unit> {
   public final AddedSongsListAssem assem;

   public AddedSongsSelectAction(AddedSongsListAssem assem) {
      super(1);
      this.assem = assem;
   }

   @Override
   public final Unit invoke(StatusView view) {
      MusicLogger logger = MusicLogger.INSTANCE;
      List platforms = logger.getAvailablePlatforms(null, null, null, null);
      // pickPlatform runs before the empty check, so it is called even with an empty list; its
      // result is used only when two or more platforms exist.
      DspPlatform platform = logger.pickPlatform(platforms);
      if (platforms.isEmpty()) {
         ToastBuilder toast = new ToastBuilder(((UIAssem) this.assem).getContext());
         toast.setMessage(2131839001);
         toast.show();
      } else if (platforms.size() == 1) {
         // With exactly one platform, that platform is selected without consulting the pick.
         this.assem.getViewModel().selectPlatform(FragmentFinder.findFragment(this.assem), FragmentFinder.findOwner(this.assem), (DspPlatform) ListProtector.get(platforms, 0));
      } else if (platform != DspPlatform.UNKNOWN) {
         this.assem.getViewModel().selectPlatform(FragmentFinder.findFragment(this.assem), FragmentFinder.findOwner(this.assem), platform);
      } else {
         // With several platforms and a pick of UNKNOWN, null is passed instead of a platform.
         this.assem.getViewModel().selectPlatform(FragmentFinder.findFragment(this.assem), FragmentFinder.findOwner(this.assem), null);
      }
      return Unit.INSTANCE;
   }
}
