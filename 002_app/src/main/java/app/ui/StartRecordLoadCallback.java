/*
 * Holds the activity, config and music until the asynchronous service load completes. It then
 * hands all three to the record service, with true as the last flag; the load time is unused.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback;
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

/**
 * Starts recording once the AV service is loaded.
 */
public final class StartRecordLoadCallback extends SimpleServiceLoadCallback {

    public final Activity activity;
    public final RecordConfig config;
    public final MusicModel musicModel;

    /**
     * Accepts only a HostActivity, which is stored under the wider Activity type that startRecord
     * takes.
     */
    public StartRecordLoadCallback(HostActivity activity, RecordConfig config, MusicModel musicModel) {
        super();
        this.activity = activity;
        this.config = config;
        this.musicModel = musicModel;
    }

    @Override
    public final void onLoad(AsyncAVService service, long timeCost) {
        service.uiService().recordService().startRecord(activity, config, musicModel, true);
    }
}
