/*
 * Runs when the music panel is shown. It first switches the camera state to the NONE edit mode. If
 * the panel has a model, it builds a PlayTask from the start time, duration, music id and URL
 * list, enqueues the task unless the player is already PLAYING, and notifies the panel's listener.
 * With no model, only the camera update happens.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.music.MusicPanelComponent;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicPanelShowAction extends LambdaBase implements Function0<Unit> {
    public final MusicPanelComponent this$0;

    public MusicPanelShowAction(MusicPanelComponent musicPanelComponent) {
        super(0);
        this.this$0 = musicPanelComponent;
    }

    @Override
    public final Object invoke() {
        // The camera state is updated unconditionally, before the model is checked.
        CameraRenderHolder.update(CameraRenderHolder.get(), new SetNoneFlagAction());
        MusicModel access$getModel$p = this.this$0.model;
        if (access$getModel$p != null) {
            List list = null;
            String access$getPlayUrl$p = this.this$0.playUrl;
            // A non-null playUrl becomes a one-element list and takes precedence. For example,
            // playUrl "u" gives ["u"], and a null playUrl falls back to the model's URL list.
            if (access$getPlayUrl$p == null || (list = Collections.singletonList(access$getPlayUrl$p)) == null) {
                list = access$getModel$p.getUrl().getUrlList();
            }
            float startTime = this.this$0.getStartTime(access$getModel$p);
            StringBuilder sb = StringBuilderCache.obtain();
            sb.append("onPanelShow: playUrl ");
            sb.append(list);
            sb.append(", musicStartTime ");
            sb.append(startTime);
            sb.append(", playing state ");
            Player3 player3 = PlayerHolder3.get();
            sb.append(player3 != null ? player3.getState() : null);
            Logger41.logDebug("MusicPanelComponent", StringBuilderCache.release(sb));
            String musicId = access$getModel$p.getMusicId();
            // A null music id becomes an empty string, so PlayTask never receives null here.
            if (musicId == null) {
                musicId = "";
            }
            // The int cast truncates the start time, so 12.9f becomes 12. The end of the range is
            // the model duration.
            PlayTask playTask = new PlayTask(new TimeRange((int) startTime, access$getModel$p.getDuration()), musicId, list);
            Player3 player32 = PlayerHolder3.get();
            // No task is added while the player is PLAYING. A null player also skips enqueuing.
            if ((player32 != null ? player32.getState() : null) != PlayerState.PLAYING) {
                Player3 player33 = PlayerHolder3.get();
                if (player33 != null) {
                    player33.enqueue(playTask);
                }
            }
            // The listener is notified whether or not a task was enqueued.
            SelectListener2 access$getListener$p = this.this$0.listener;
            if (access$getListener$p != null) {
                access$getListener$p.onSelected();
            }
        }
        return Unit.INSTANCE;
    }
}
