/*
 * Handles a music tab click. It resets the clock, reports the click, builds a fixed PrefabData
 * keyed ame_music, records the music tip as shown for the user and calls host.setVisible(false).
 * When the host's fragment exists, it creates a MusicPanelComponent for it and launches
 * ShowMusicPanelAction in a newly created scope on the shared dispatcher.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData;
import com.bytedance.effectcreatormobile.creatortiktok.music.MusicPanelComponent;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicTabClick extends Lambda implements Function1<View, Unit> {
   public final MusicTab host;

   @Override
   public final Object invoke(Object view) {
      ClockFactory.getClock().reset();
      TabEventReporter.reportTabClick("Music", BasicParams.buildBasicParamsMap(this.host.enterFromInfo));
      // Unlike the other tabs, the name and label are the literal string music, so no Context
      // lookup is needed.
      PrefabData data = new PrefabData("ame_music", "music", "music", "", "", "", 32, "", 256);
      PrefsStore.putBoolean(CommonUtils.format("cke_has_music_tab_tip_show_%s", Arrays.copyOf(new Object[]{AccountUtils.getUserId()}, 1)), true);
      this.host.setVisible(false);
      FragmentHolder holder = this.host.fragmentHolder;
      if (holder != null) {
         Fragment fragment = holder.fragment;
         if (fragment != null) {
            // Without a holder or fragment no panel is created, though the tip flag and visibility
            // change have already been applied.
            MusicPanelComponent component = new MusicPanelComponent(fragment, data, "from_home_fragment", null);
            CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatcherHolder.dispatcher), null, null, new ShowMusicPanelAction(component, null), 3);
         }
      }

      return Unit.INSTANCE;
   }

   public MusicTabClick(MusicTab host) {
      super(1);
      this.host = host;
   }
}
