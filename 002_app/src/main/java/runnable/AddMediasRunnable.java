/*
 * Wraps one deferred call to the preload manager's delegate addMedias so that it can run as a
 * Runnable. The constructor stores the manager, media list, flags and scene key in fields. run
 * picks one of two static bodies by dataType, and each body casts the fields back and forwards
 * them between matching TraceLogger begin and end markers.
 */
package runnable;

import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;

import java.util.List;

public class AddMediasRunnable implements Runnable {
    /**
     * Selects the body in run: 0 calls addMedias, 1 calls addMediasAgain, and any other value
     * makes run do nothing.
     */
    public final int dataType;

    public Object preloader;

    /**
     * Held as Object and cast back to List only when the task runs, so a value of another type
     * fails at that point with ClassCastException.
     */
    public Object mediaList;

    public boolean autoPlay = false;

    public boolean forceReload = false;

    public String sceneKey;

    public AddMediasRunnable(VideoPreloadManagerAsync manager,
                             List list,
                             boolean autoplay,
                             boolean forceReload,
                             String str,
                                int dataType
    ) {
        super();
        this.dataType = dataType;
        preloader = manager;
        mediaList = list;
        autoPlay = autoplay;
        this.forceReload = forceReload;
        this.sceneKey = str;

    }
    // Runs the task selected by dataType.
    @Override
    public final void run() {
        switch (this.dataType){
            case 0:
                addMedias(this);
                break;
            case 1:
                addMediasAgain(this);
                break;
        }
    }

    @Override
    public String toString() {
        // Prefixes the default identity string with dataType, so a type 1 task prints as 1_
        // followed by Object.toString.
        return dataType+"_"+super.toString();
    }

    public static final void addMedias(AddMediasRunnable this$0) {
        VideoPreloadManagerAsync async = (VideoPreloadManagerAsync) this$0.preloader;
        List mediaList = (List) this$0.mediaList;
        boolean autoPlay = this$0.autoPlay;
        boolean forceReload = this$0.forceReload;
        String sceneKey = this$0.sceneKey;
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.addMedias$1L");

        async.getDelegate().addMedias(sceneKey, mediaList, autoPlay, forceReload);
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.addMedias$1L");
    }
    /**
     * Makes the same delegate call with the same arguments as addMedias; only the trace label
     * differs, which keeps the two entry points apart in traces.
     */
    public static final void addMediasAgain(AddMediasRunnable this$0) {
        VideoPreloadManagerAsync async = (VideoPreloadManagerAsync) this$0.preloader;
        List mediaList = (List) this$0.mediaList;
        boolean autoPlay = this$0.autoPlay;
        boolean forceReload = this$0.forceReload;
        String sceneKey = this$0.sceneKey;
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.addMedias$2L");

        async.getDelegate().addMedias(sceneKey, mediaList, autoPlay, forceReload);
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.addMedias$2L");
    }
}
