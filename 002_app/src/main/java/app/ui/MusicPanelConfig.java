/*
 * Calls getCutMusicSettings on the music service, then sets scale to a fixed 100.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.service.IMusicService;

public final class MusicPanelConfig {
   public final float scale;

   public MusicPanelConfig() {
      ServiceManager.get().getService(IMusicService.class).getCutMusicSettings();
      this.scale = 100.0F;
   }
}
