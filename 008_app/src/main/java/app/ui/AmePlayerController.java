/*
 * Wraps a VideoPlayer behind the Player3 interface and keeps its own PlayState, which every
 * command checks before acting. prepare must run first: it creates the player, attaches the
 * callbacks and moves IDLE to PREPARED, and until then start returns without doing anything. After
 * that, start builds a playback request from a PlayItem and moves to PLAYING, pause and resume
 * switch between PLAYING and PAUSED, and stop ends in STOPPED. Each command logs the current state
 * before it checks anything.
 */
package app.ui;

import android.util.Log;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class AmePlayerController implements Player3 {
    public PlayState playState;
    public LivePlayable eventListener;
    public VideoPlayer player;
    public VideoPlayerCallbacks callbacks;

    public AmePlayerController() {
        this.playState = PlayState.IDLE;
    }

    @Override
    public PlayState getState() {
        return this.playState;
    }

    @Override
    public VideoPlayer getPlayer() {
        return this.player;
    }

    @Override
    public void pause() {
        Logger41.log("AMEPlayer", StringBuilderPool.release(StringBuilderPool.acquire()
                .append("pause play, play state ").append(this.playState)));
        // Only PLAYING can pause; in any other state the call has no effect, so a second pause
        // leaves PAUSED as it is.
        if (this.playState != PlayState.PLAYING) {
            return;
        }
        if (this.player != null) {
            this.player.pause();
        }
        this.playState = PlayState.PAUSED;
    }

    @Override
    public void resume() {
        Logger41.log("AMEPlayer", StringBuilderPool.release(StringBuilderPool.acquire()
                .append("resume play, play state ").append(this.playState)));
        // Only PAUSED can resume; for example, PREPARED followed by resume stays PREPARED and
        // starts no playback.
        if (this.playState != PlayState.PAUSED) {
            return;
        }
        if (this.player != null) {
            this.player.resume();
        }
        this.playState = PlayState.PLAYING;
    }

    @Override
    public void stop() {
        // new Throwable() is never thrown; it only captures the caller's stack trace for the log.
        Logger41.log("AMEPlayer", StringBuilderPool.release(StringBuilderPool.acquire()
                .append("stop stack trace ").append(Log.getStackTraceString(new Throwable()))
                .append(", play state ").append(this.playState)));
        // IDLE and STOPPED are left as they are, so stopping twice calls player.stop() only once.
        if (this.playState == PlayState.PLAYING || this.playState == PlayState.PAUSED || this.playState == PlayState.PREPARED) {
            if (this.player != null) {
                this.player.stop();
            }
            this.playState = PlayState.STOPPED;
        }
    }

    @Override
    public void setDataSource(LivePlayable eventListener) {
        // The previous listener is detached before the new one is attached, so the player holds
        // only the latest; with no player yet, the listener is only stored.
        if (this.eventListener != null && this.player != null) {
            this.player.removeListener(this.eventListener);
        }
        this.eventListener = eventListener;
        if (this.player != null) {
            this.player.addListener(eventListener);
        }
    }

    @Override
    public void start(PlayItem config) {
        Logger41.log("AMEPlayer", StringBuilderPool.release(StringBuilderPool.acquire()
                .append("start play, play state ").append(this.playState)
                .append(", stack trace ").append(Log.getStackTraceString(new Throwable()))));
        // Only IDLE is turned away; PREPARED, PLAYING, PAUSED and STOPPED all build and play a new
        // request.
        if (this.playState == PlayState.IDLE) {
            return;
        }

        PlayerRequestBuilder requestBuilder = new PlayerRequestBuilder();
        requestBuilder.sourceKey = config.key;
        PlayerSourceBuilder sourceBuilder = new PlayerSourceBuilder(requestBuilder);
        // A single url is set directly, several urls are handed over as a list.
        if (config.urls.size() <= 1) {
            sourceBuilder.setUrl((String) ListProtector.get(config.urls, 0));
        } else {
            sourceBuilder.urls = config.urls;
        }
        sourceBuilder.apply();
        MediaConfig mediaConfig = requestBuilder.mediaConfig();

        // A SimplePlaybackSpec sets one value with ranged false, and a RangePlaybackSpec sets
        // rangeStart and rangeEnd with ranged true. Any other spec throws UnknownStateException
        // before play, so the state does not change.
        PlaybackSpec spec = config.spec;
        if (spec instanceof SimplePlaybackSpec) {
            PlaybackOptions options = mediaConfig.playbackOptions;
            options.ranged = false;
            options.value = ((SimplePlaybackSpec) spec).value;
        } else {
            if (!(spec instanceof RangePlaybackSpec)) {
                throw new UnknownStateException();
            }
            PlaybackOptions options = mediaConfig.playbackOptions;
            options.ranged = true;
            RangePlaybackSpec rangeSpec = (RangePlaybackSpec) spec;
            options.rangeStart = rangeSpec.start;
            options.rangeEnd = rangeSpec.end;
        }

        // A VideoPlayItem is marked VIDEO and every other item AUDIO; the source's config is then
        // pointed back at the same MediaConfig.
        if ((Object) config instanceof VideoPlayItem) {
            MediaConfig typedConfig = requestBuilder.mediaConfig();
            typedConfig.setMediaType(VideoType2.VIDEO);
            typedConfig.source.config = typedConfig;
        } else {
            MediaConfig typedConfig = requestBuilder.mediaConfig();
            typedConfig.setMediaType(VideoType2.AUDIO);
            typedConfig.source.config = typedConfig;
        }

        PlaybackRequest request = new PlayerCommandBuilder(requestBuilder).build();
        if (this.player != null) {
            this.player.play(request);
        }

        // Reached even when player is null, so the state becomes PLAYING without a play call.
        this.playState = PlayState.PLAYING;
    }

    @Override
    public Player3 prepare(VideoPlayerCallbacks callbacks) {
        Logger41.log("AMEPlayer", StringBuilderPool.release(StringBuilderPool.acquire()
                .append("setup play, play state ").append(this.playState)));
        this.callbacks = callbacks;
        PlayerOptions options = new PlayerOptions();
        options.enabled = true;
        // Each call builds a new player with options.enabled set; returning this lets the caller
        // chain into start.
        this.player = AppSettingsManager2.getInstance().createPlayer(options);
        this.player.setCallbacks(callbacks);
        this.playState = PlayState.PREPARED;
        return this;
    }
}
