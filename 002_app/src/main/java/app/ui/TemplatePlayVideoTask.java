/*
 * Runnable that starts or resumes video playback for one template item view holder. In turn it
 * checks that the texture view is attached, that the data and player exist, that the holder allows
 * playing, that the data is valid and that the lifecycle is resumed. A failed check returns early,
 * records a pending play or reports a failure. When all checks pass, it resets the pause state,
 * prepares the holder, shows the video container and stores the seek progress. It then calls
 * tryResume on the player.
 */
package app.ui;

import app.lambda.TextureViewRunnable;

import android.view.TextureView;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;

import java.util.List;

public final class TemplatePlayVideoTask implements Runnable {
    public final TemplateItemViewHolder holder;
    /**
     * Seek fraction stored in the holder's seekProgress before playing; any value above 0 is
     * logged as needing a seek.
     */
    public final float progress;
    /**
     * When true, playback that is already running is left alone, and a paused item is resumed
     * instead of restarted.
     */
    public final boolean continuePlaying;

    public TemplatePlayVideoTask(TemplateItemViewHolder itemViewHolder, float f, boolean z) {
        this.holder = itemViewHolder;
        this.progress = f;
        this.continuePlaying = z;
    }

    public final void playVideoInternal() {
        TemplateItemViewHolder itemViewHolder = this.holder;
        View view = itemViewHolder.textureView;
        // The texture view must exist and have a parent; without it there is no surface to render
        // into.
        if (view == null || view.getParent() == null || itemViewHolder.textureView == null) {
            return;
        }
        float f = this.progress;
        boolean z = this.continuePlaying;
        CutsameDataItem item = itemViewHolder.templateData;
        if (item == null) {
            return;
        }
        TemplateVideoPlayer player = itemViewHolder.videoPlayer;
        if (player == null) {
            return;
        }
        TemplateLogger logger = TemplateLogger.DEFAULT;
        StringBuilder builder = StringBuilderPool.acquire().append("TemplateItemViewHolder playVideo internal: ");
        CutsameDataItem currentData = itemViewHolder.templateData;
        LogHelper.i(logger, StringBuilderPool.release(builder.append(currentData != null ? currentData.title : null)
                .append(", lifecycle = ").append(itemViewHolder.lifecycleOwner.getLifecycle().getCurrentState())
                .append(", seekProgress: ").append(f)
                .append(", getVideoProgress = ").append(itemViewHolder.getVideoProgress())
                .append(" continueIfPlaying = ").append(z)
                .append(", isPlaying = ").append(player.isPlaying())));
        // Nothing to do when an already running playback should just continue
        if (z && player.isPlaying()) {
            return;
        }
        // The holder's canPlay supplier can veto playback; this veto is silent and sends no
        // failure callback.
        if (!itemViewHolder.canPlay.invoke().booleanValue()) {
            return;
        }
        // Invalid data is the only early exit in this method that notifies the play state
        // listener, passing null to onPlayFailed.
        if (!item.isValid()) {
            LogHelper.i(logger, "TemplateItemViewHolder playVideo: templateData is invalid");
            PlayStateListener listener = itemViewHolder.playStateListener;
            if (listener != null) {
                listener.onPlayFailed(null);
            }
            return;
        }
        if (!itemViewHolder.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Remember the request so it can run once the page is resumed
            if (!z || !itemViewHolder.isPaused) {
                // This is skipped for a continue request on a paused item. For example, z=true
                // with isPaused=true leaves pendingPlay as it was, while z=false sets it.
                itemViewHolder.pendingPlay = true;
            }
            return;
        }
        // Reached only once the page is resumed: a paused item asked to continue resumes from
        // where it stopped instead of preparing a new play.
        if (z && itemViewHolder.isPaused) {
            LogHelper.i(logger, "TemplateItemViewHolder playVideo->resume");
            itemViewHolder.resumeVideo();
            return;
        }
        // Both flags are cleared before preparing, so the holder no longer records this item as
        // pending or paused.
        itemViewHolder.pendingPlay = false;
        itemViewHolder.isPaused = false;
        itemViewHolder.prepareForPlay(item);
        // A progress of 0 or below means playing from the start; for example, 0.25 is logged as
        // needSeek = true.
        boolean needSeek = f > 0.0F;
        LogHelper.i(logger, StringBuilderPool.release(StringBuilderPool.acquire()
                .append("TemplateItemViewHolder playVideo: needSeek = ").append(needSeek)
                .append(", progress = ").append(f)
                .append(", coverView.visibility = ").append(itemViewHolder.coverView.getVisibility())));
        // 0 is View.VISIBLE, so the video container is shown before the player is started.
        ViewVisibilityUtils.setVisibility(0, itemViewHolder.videoContainer);
        TextureView textureView = itemViewHolder.textureView;
        if (textureView != null) {
            HandlerHook.viewPost(textureView, new TextureViewRunnable(item, textureView, 63));
        }
        // Every real play is forced to start fresh and not loop, whatever the player's earlier
        // settings.
        player.setForceNewPlay(true);
        player.setLoop(false);
        itemViewHolder.seekProgress = f;
        itemViewHolder.beforePlay();
        StringBuilder realPlayBuilder = StringBuilderPool.acquire().append("TemplateItemViewHolder real play: ")
                .append(item.title).append(", video = ");
        String url = null;
        // The first URL of the converted video's play address is used only for the log line; a
        // missing address or list logs null.
        UrlModel playAddr = CutsameVideoConverter.toVideo(item).getPlayAddr();
        if (playAddr != null) {
            List<String> urlList = playAddr.getUrlList();
            if (urlList != null) {
                url = ListUtils3.first(urlList);
            }
        }
        LogHelper.i(logger, StringBuilderPool.release(realPlayBuilder.append(url)));
        // The item is converted again for the actual call, and the callbacks built by
        // TemplatePlayCallbacks.of refer back to this holder.
        player.tryResume(CutsameVideoConverter.toVideo(item), TemplatePlayCallbacks.of(itemViewHolder, 0));
        // These are set after tryResume, so playStartTime records when the request was issued and
        // first-frame tracking starts at false.
        itemViewHolder.renderedFirstFrame = false;
        itemViewHolder.playStartTime = System.currentTimeMillis();
        itemViewHolder.isPlayRequested = true;
    }

    @Override
    public final void run() {
        ApmTraceUtils.beginRealTimeTrace("TemplateItemViewHolder@95ba.playVideo$1");
        try {
            playVideoInternal();
        } catch (Throwable th) {
            // A throwable that the filter handles is swallowed and the trace still ends; any other
            // is rethrown before endRealTimeTrace runs.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        ApmTraceUtils.endRealTimeTrace("TemplateItemViewHolder@95ba.playVideo$1");
    }
}
