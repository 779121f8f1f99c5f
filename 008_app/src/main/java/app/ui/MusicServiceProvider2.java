/*
 * Zero-argument function that looks up the IMusicService implementation through
 * ServiceManager.get() each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.service.IMusicService;

import kotlin.jvm.functions.Function0;

public final class MusicServiceProvider2 extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IMusicService.class);
    }

    public MusicServiceProvider2() {
        super(0);
    }
}
