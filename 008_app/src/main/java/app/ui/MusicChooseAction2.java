/*
 * Runs after a music choice. It logs the music id, the player state and the track duration. If the
 * active editor's container is a FrameLayout, it wraps that container in a FrameLayoutHolder,
 * gives the holder to the player only while the player is IDLE, and enqueues the captured
 * PlayTask. With no active editor, no container, or any other ViewGroup type, nothing is enqueued.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicChooseAction2 extends LambdaBase implements Function0<Unit> {
    public final String $musicId;
    public final MusicModel $model;
    public final PlayTask $playTask;

    public MusicChooseAction2(String str, MusicModel musicModel, PlayTask playTask) {
        super(0);
        this.$musicId = str;
        this.$model = musicModel;
        this.$playTask = playTask;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderCache.obtain();
        sb.append("onMusicChoose post on ui Thread 23: ");
        sb.append(this.$musicId);
        sb.append(", playing state ");
        // The player is fetched again before each use. A null player at any point skips only that
        // step.
        Player3 player3 = PlayerHolder3.get();
        sb.append(player3 != null ? player3.getState() : null);
        sb.append("music duration ");
        sb.append(this.$model.getDuration());
        Logger41.logDebug("MusicPanelComponent", StringBuilderCache.release(sb));
        EditorSession4 current = ActiveEditorHolder.get();
        ViewGroup container = current != null ? current.getContainer() : null;
        // instanceof is false for null, so a missing editor or container ends the method here.
        if (container instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) container;
            if (frameLayout != null) {
                FrameLayoutHolder frameLayoutHolder = new FrameLayoutHolder(frameLayout);
                Player3 player32 = PlayerHolder3.get();
                // The holder is handed over only when the player is IDLE. In any other state the
                // task is still enqueued without a new holder.
                if ((player32 != null ? player32.getState() : null) == PlayerState.IDLE) {
                    Player3 player33 = PlayerHolder3.get();
                    if (player33 != null) {
                        player33.setFrameHolder(frameLayoutHolder);
                    }
                }
                Player3 player34 = PlayerHolder3.get();
                if (player34 != null) {
                    player34.enqueue(this.$playTask);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
