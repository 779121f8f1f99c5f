/*
 * Drives video playback for one search result card and keeps it in step with a player that other
 * code can share. The constructor wraps the given view in a PlayerViewHolder. A player is found
 * lazily: the data provider's own player comes first, then the shared play state's, then a fresh
 * one from the pool. Once found, it is bound to the provider so that prepare, play, pause, seek,
 * mute, subtitle and release calls all reach that same instance. Much of the shared state (player,
 * aweme, metrics, play state) lives in dataProvider, while playState holds this controller's own
 * intent: 1 marks a play in progress, 2 a pause, 4 a play requested before the view was ready, and
 * 0 a reset. Video scaling is applied once per needUpdateSurface reset, either as a TextureView
 * matrix or, on SDK 33 and up, through a child SurfaceControl transaction. enterFullScreen moves
 * the view into a black overlay on the fragment's root and animates it to fill that root.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.earphone.IEarphonePlayerControlService;
import com.ss.android.ugc.aweme.feed.model.Audio;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.aweme.feed.model.CaptionItemModel;
import com.ss.android.ugc.aweme.feed.model.CaptionModel;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideo;
import com.ss.android.ugc.playerkit.videoview.SurfaceViewWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

import online.lihon.tiktok.R;

import org.json.JSONObject;

/**
 * Every public entry point reads dataProvider.player afresh rather than caching it, so a player
 * released or handed off elsewhere is seen at once.
 */
public final class SearchPlayerController implements SearchVideoPlayer {
    public final View videoView;
    /**
     * For a TagVideoView the holder is stored in the view's tag, so a second controller built on
     * the same view reuses the same holder and SurfaceViewWrapper.
     */
    public final PlayerViewHolder videoViewWrapper;
    public final PlayerEventCallback eventCallback;
    public final DataProvider dataProvider;
    public final boolean autoPlay;

    /**
     * Set at most once by setPlayerProvider. It receives play, pause and release notices, and
     * bindAweme and pause write timestamped entries into its errorLog.
     */
    public PhotoMobReporter playerListener;
    public PlaybackCallback playbackCallback;
    public LifecycleAttachable prepareCallback;
    /**
     * Both pre-renderers are assigned only by setPreRenderers. They are ignored entirely while the
     * video-view ad optimisation flag is on.
     */
    public PreRendererOne firstPreRenderer;
    public PreRendererTwo secondPreRenderer;
    public SubtitleSwitch subtitleSwitch;
    public PlayCallback playCallback;

    /**
     * Handed to the player on every prepareNext and doPlayInternal call, so it must be current
     * before either runs.
     */
    public Surface surface;
    /**
     * Created lazily by createSurfaceControl and dropped by releaseSurfaceControl; at most one
     * layer exists per controller.
     */
    public SurfaceControl surfaceControl;
    /**
     * Built on the first enterFullScreen that finds the fragment's root view, then reused by later
     * calls.
     */
    public FullScreenHolder fullScreenHolder;

    /**
     * Read by isPlaying, play, playVideo and pause. A value of 4 makes isPlaying report true even
     * when no player exists yet.
     */
    public int playState;
    /**
     * Guards prepareNext and playWhenReady. It is cleared only in releasePlayer within this class.
     */
    public boolean hasFirstFrame;
    /**
     * Set after a successful prepareNext, so the next source is prepared at most once until
     * releasePlayer clears it.
     */
    public boolean prepareNextFinished;
    public boolean isBound;
    public boolean needPlayAfterPrepare;
    /**
     * One-shot gate for the size updaters. It starts true, is cleared after a scale is applied,
     * and is set again only by releaseSurfaceControl.
     */
    public boolean needUpdateSurface;
    public boolean pendingSeek;
    /**
     * Only meaningful while pendingSeek is true; clearPendingSeek zeroes both.
     */
    public int pendingSeekPosition;
    /**
     * Filled from the player by enterFullScreen when either value is not positive, and zeroed by
     * releaseSurfaceControl.
     */
    public int videoWidth;
    public int videoHeight;

    /**
     * Rebuilt on every bindAweme and copied into each PlayConfig that doPlayInternal builds.
     */
    public HashMap<String, Object> enterParams;
    public String gec;
    public String searchSource;

    /**
     * The debug labels name the modes: 1 is fill, 2 is center crop and 3 is fix width. Any other
     * value gives an identity texture transform and leaves a SurfaceView layer untouched.
     */
    public int scaleMode;
    public int lastPositionMs;
    /**
     * Start position passed to the player by prepareNext and doPlayInternal. releasePlayer saves
     * the player's position here, and PositionFlag zeroes it after bind and play.
     */
    public int progress;

    /**
     * Created once by doPlayInternal and then reused. prepareNext installs whatever value it
     * holds, even null before the first play.
     */
    public PlaybackListener playbackListener;

    /**
     * Registered on the view in the constructor and removed by enterFullScreen before the view is
     * moved into the overlay.
     */
    public final AttachStateListener attachStateListener;

    /**
     * Throws IllegalArgumentException for any view that is neither a TagVideoView nor a
     * PoiVideoView, before any listener is registered.
     */
    public SearchPlayerController(View videoView, PlayerEventCallback eventCallback, DataProvider dataProvider, boolean autoPlay) {
        PlayerViewHolder holder;
        this.videoView = videoView;
        this.eventCallback = eventCallback;
        this.dataProvider = dataProvider;
        this.autoPlay = autoPlay;

        // With an empty searchSource, prepareNext and doPlayInternal fall back to their built-in
        // source name.
        this.searchSource = "";
        this.lastPositionMs = -1;
        this.scaleMode = 2;
        this.needUpdateSurface = true;

        this.attachStateListener = new AttachStateListener(this);

        // Reusing a holder already in the tag keeps a single SurfaceViewWrapper per TagVideoView;
        // a new holder is stored back into the tag for the next controller.
        if (videoView instanceof TagVideoView) {
            TagVideoView tagView = (TagVideoView) videoView;
            Object tag = tagView.getTag();
            if (tag instanceof PlayerViewHolder) {
                holder = (PlayerViewHolder) tag;
            } else {
                holder = new PlayerViewHolder();
                holder.wrapper = new SurfaceViewWrapper(tagView);
                tagView.setTag(holder);
            }
            this.videoViewWrapper = holder;
        } else if (videoView instanceof PoiVideoView) {
            this.videoViewWrapper = PlayerViewHolder.of((PoiVideoView) videoView);
        } else {
            throw new IllegalArgumentException(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("videoView is unsupported type, it is: ").append(videoView)));
        }

        // The listener is attached before the player callback so that attach and detach changes of
        // the view reach this controller from construction on.
        videoView.addOnAttachStateChangeListener(this.attachStateListener);
        this.videoViewWrapper.setPlayerCallback(new PlayerViewCallback(this));

        if (SearchVideoPlayer.enabled) {
            // A negative static value means the setting has not been read yet. After the first
            // read (default 2) every later controller reuses the cached value.
            if (ResizeModeFlag.value < 0) {
                ResizeModeFlag.value = SettingsManager.instance().getInt(31744, 2, "search_player_resize_mode_for_test", true);
            }

            // Overrides the default mode 2 only when the player feature is enabled; otherwise
            // scaleMode stays 2.
            this.scaleMode = ResizeModeFlag.value;
            StringBuilderUtils.finish(StringBuilderUtils.obtain().append("init, ").append(getPlayerDescription()).append(", videoView: ").append(videoView instanceof SurfaceView ? "surfaceView" : "textureView"));
        }
    }

    @Override
    public final boolean isVideoReady() {
        return this.videoViewWrapper.isReady();
    }

    @Override
    public final boolean isNextPrepared() {
        return this.prepareNextFinished;
    }

    @Override
    public final void preloadAndPrerender() {
        // Same lazy pattern as the resize flag: read the setting once into a static field, then
        // reuse it.
        if (PlayEventFlag.value < 0) {
            PlayEventFlag.value = SettingsManager.instance().getInt(31744, 0, "search_play_event_fix", true);
        }
        int flags = PlayEventFlag.value == 1 ? 1 : 0;
        String aidStr = "";
        // When the fix flag is not 1, the reporter's session is closed under "search_outer" with
        // the aid (or an empty string), and the cached jsonCost and key are cleared.
        if (flags == 0) {
            PhotoMobReporter photoMobReporter = this.playerListener;
            if (photoMobReporter != null) {
                Aweme aweme = this.dataProvider.aweme;
                String aid = aweme != null ? aweme.getAid() : null;
                PlayerSessionState playerSessionState = photoMobReporter.sessionState;
                if (playerSessionState != null) {
                    playerSessionState.finish(aid == null ? "" : aid, "search_outer");
                }
            }

            this.dataProvider.jsonCost = null;
            this.dataProvider.key = "";
        }
        // The hand-off below runs only with sync enabled and a shared play state. It passes the
        // player to ProductTrackState and detaches it from both the provider and the play state.
        if (PlayerSyncConfig.isEnabled()) {
            PlayState state = this.dataProvider.getPlayState();
            if (state != null) {
                PlayerManager p = this.dataProvider.player;
                // Without a bound player a pool player is allocated, so the preload and prerender
                // steps and ProductTrackState always get a target.
                if (p == null) {
                    p = PlayerPool.INSTANCE.allocate();
                }
                // Warming happens only before the first frame. Flag bit 1 preloads audio and bit 2
                // prerenders; with flags 3 both run, and the operation text becomes
                // "operate:preload, prerender,".
                if (!this.hasFirstFrame) {
                    String operation = "operate:";
                    if ((PlayerSyncConfig.getFlags() & 1) == 1) {
                        AudioPreloader.preload(409600, this.dataProvider.aweme);
                        operation = StringBuilderUtils.finish(StringBuilderUtils.obtain().append("operate:").append("preload, "));
                    }
                    if ((PlayerSyncConfig.getFlags() & 2) == 2) {
                        p.prerender(this.dataProvider.aweme, VideoBitrate.Undefine);
                        operation = StringBuilderUtils.finish(StringBuilderUtils.obtain().append(operation).append("prerender,"));
                    }
                    if (DebugFlags.enabled) {
                        StringBuilderUtils.finish(StringBuilderUtils.obtain().append("enter detail, sync playerManger operate:").append(operation));
                    }
                }

                // currentPlayer may still be null here even when p came from the pool, because p
                // is never stored back into dataProvider.
                PlayerManager currentPlayer = this.dataProvider.player;
                Aweme aweme = this.dataProvider.aweme;
                if (aweme != null) {
                    String aid = aweme.getAid();
                    if (aid != null) {
                        aidStr = aid;
                    }
                }
                PostRelay.onPostDetailEnter(currentPlayer, aidStr);
                ProductTrackState productTrackState = ProductTrackState.getInstance();
                productTrackState.player = p;
                productTrackState.playKey = state.key;
                productTrackState.progress = state.lastProgress;
                productTrackState.active = true;

                // When a lazy relay time exists (not -1), the time since it is added to started.
                // For example, lazyRelay 1000, now 1500 and started 200 give started 700. If the
                // player is already playing, that 700 moves into totalElapsed and started returns
                // to 0.
                long now = System.currentTimeMillis();
                long lazyRelay = this.dataProvider.lazyRelay;
                if (lazyRelay != -1L) {
                    this.dataProvider.started += now - lazyRelay;
                }
                FeelgoodSurveyTimer.lastResumeTime = now;
                FeelgoodSurveyTimer.running = true;
                if (p.isPlaying()) {
                    FeelgoodSurveyTimer.totalElapsed += this.dataProvider.started;
                    this.dataProvider.started = 0L;
                }

                Aweme trackedAweme = this.dataProvider.aweme;
                if (trackedAweme != null) {
                    PlayTracker.track(trackedAweme);
                }

                // From here ProductTrackState owns the player. Clearing both references and the
                // pending position makes the next getOrCreatePlayer allocate a fresh pool player.
                this.dataProvider.player = null;
                state.player = null;
                state.pendingPosition = -1;
                state.positionApplied = false;
                state.lastProgress = -1;
            }
        }
    }

    /**
     * Applies the scale for the current scaleMode as a TextureView matrix. It runs at most once
     * until needUpdateSurface is set again.
     */
    public final void updateTextureSize(TextureView textureView, int videoWidth, int videoHeight, String source) {
        int parentWidth;
        int parentHeight;

        if (!this.needUpdateSurface) {
            if (DebugFlags.enabled) {
                StringBuilderUtils.finish(StringBuilderUtils.obtain().append("ignore to update texture size. ").append(getPlayerDescription()));
            }
            return;
        }

        // With ViewSizeFlag the view's own size is used; otherwise the parent's size is used, and
        // a parent that is not a ViewGroup yields 0, which aborts below.
        if (ViewSizeFlag.isEnabled()) {
            parentWidth = videoView.getWidth();
            parentHeight = videoView.getHeight();
        } else {
            ViewParent parent = videoView.getParent();
            if (parent instanceof ViewGroup) {
                parentWidth = ((View) parent).getWidth();
            } else {
                parentWidth = 0;
            }
            parent = videoView.getParent();
            if (parent instanceof ViewGroup) {
                parentHeight = ((View) parent).getHeight();
            } else {
                parentHeight = 0;
            }
        }

        // Returning here leaves needUpdateSurface true, so a later call made once layout and video
        // sizes are known will retry.
        if (parentWidth <= 0 || parentHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            if (DebugFlags.enabled) {
                StringBuilderUtils.finish(StringBuilderUtils.obtain().append("ignore to update texture size, view w*h:").append(parentWidth).append('*').append(parentHeight).append(", video w*h:").append(videoWidth).append('*').append(videoHeight));
            }
            return;
        }

        ScaleResult scaleResult;
        int mode = this.scaleMode;
        // Fill mode stretches along one axis by the ratio of aspect ratios, pivoting at the
        // center. For a 1080x1920 video in a 1080x1080 view, videoRatio is 1.778, viewRatio is
        // 1.0, and the else branch gives sX 1.778 and sY 1.
        if (mode == 1) {
            float videoRatio = videoHeight * 1.0f / videoWidth;
            float viewRatio = 1.0f * ((float) parentHeight) / ((float) parentWidth);
            float ratio = videoRatio / viewRatio;
            float sY, sX;
            if (viewRatio > videoRatio) {
                sX = 1.0f;
                sY = ratio;
            } else {
                sX = ratio;
                sY = 1.0f;
            }
            scaleResult = new ScaleResult(parentWidth, parentHeight, videoWidth, videoHeight, sX, sY, ((float) parentWidth) / 2.0f, ((float) parentHeight) / 2.0f);
        } else if (mode == 2) {
            scaleResult = ScaleCalculator.calculate(parentWidth, parentHeight, videoWidth, videoHeight);
        } else if (mode != 3) {
            scaleResult = new ScaleResult(parentWidth, parentHeight, videoWidth, videoHeight, 1.0f, 1.0f, 0.0f, 0.0f);
        } else {
            // Fix width keeps the x scale at 1 and scales y by videoRatio / viewRatio. A 1920x1080
            // video in a 1080x1920 view gives sY = 0.5625 / 1.778, about 0.316, centered
            // vertically.
            float sY = videoHeight * 1.0f / videoWidth;
            scaleResult = new ScaleResult(parentWidth, parentHeight, videoWidth, videoHeight, 1.0f, sY / (1.0f * ((float) parentHeight) / ((float) parentWidth)), ((float) parentWidth) / 2.0f, ((float) parentHeight) / 2.0f);
        }

        if (DebugFlags.enabled) {
            StringBuilder sb = StringBuilderUtils.obtain().append("scale texture ");
            int currentMode = this.scaleMode;
            String modeName = currentMode != 1 ? currentMode != 2 ? currentMode != 3 ? "" : "fix width" : "center crop" : "fill";
            StringBuilderUtils.finish(sb.append(modeName).append(", source:").append(source).append(", video w*h:").append(videoWidth).append('*').append(videoHeight).append(", view w*h:").append(parentWidth).append('*').append(parentHeight).append(", sX:").append(scaleResult.scaleX).append(", sY:").append(scaleResult.scaleY).append(", x:").append(scaleResult.translateX).append(", y:").append(scaleResult.translateY));
        }

        Matrix matrix = new Matrix();
        // translateX and translateY act as the scale pivot here, not as an offset; modes 1 and 3
        // use the view center.
        matrix.setScale(scaleResult.scaleX, scaleResult.scaleY, scaleResult.translateX, scaleResult.translateY);
        textureView.setTransform(matrix);
        // Cleared only after a transform was actually set, so the early returns above keep the
        // update pending.
        this.needUpdateSurface = false;
    }

    /**
     * Looks for a player in this order: the provider's own player, then the shared play state's
     * player, then a new pool player. Whichever is found is stored back into dataProvider.player.
     */
    public final PlayerManager getOrCreatePlayer() {
        String desc;
        PlayerManager allocate;

        PlayerManager existing = this.dataProvider.player;
        if (existing != null) {
            return existing;
        }

        PlayState state = this.dataProvider.getPlayState();
        // A player in the shared play state is adopted as is, keeping its lastProgress.
        if (state != null && state.player != null) {
            allocate = state.player;
            desc = "shareInfo's player";
        } else {
            // A pool player starts with no remembered progress. It is also stored in the play
            // state so other users of that state get the same instance.
            if (state != null) {
                state.lastProgress = -1;
            }
            allocate = PlayerPool.INSTANCE.allocate();
            if (state != null) {
                state.player = allocate;
            }
            String hexStr = Integer.toHexString(allocate.hashCode());
            // The registry is keyed by the player's identity hash in hex.
            ConcurrentHashMap<String, Boolean> map = PlayerRegistry.players;
            map.put(hexStr, Boolean.TRUE);
            map.size();
            desc = "player pool allocate";
        }

        this.dataProvider.player = allocate;
        // The surface options and a new SurfaceStateListener are added on every call that reaches
        // this point, which happens only when the provider had no player bound yet.
        PlayerController controller = allocate.getController();
        if (controller != null) {
            controller.getSurfaceManager().setSurfaceOptions(new DefaultSurfaceOptions());
            controller.getSurfaceManager().addListener(new SurfaceStateListener(this));
        }

        if (DebugFlags.enabled) {
            StringBuilderUtils.finish(StringBuilderUtils.obtain().append("create player, ").append(getPlayerDescription()).append(", source:").append(desc));
        }
        return allocate;
    }

    /**
     * Resets per-aweme state for a new binding. Besides the debug text, the aweme argument is not
     * used; the played aweme is read from dataProvider.
     */
    @Override
    public final void bindAweme(Aweme aweme, String gec, String searchSource) {
        PhotoMobReporter reporter = this.playerListener;
        if (reporter != null) {
            // The errorLog is keyed by wall-clock milliseconds, so two entries in the same
            // millisecond overwrite each other.
            reporter.errorLog.put(System.currentTimeMillis(), "reset");
        }

        this.isBound = false;

        if (PositionFlag.isEnabled()) {
            this.progress = 0;
        }

        this.gec = gec;
        this.searchSource = searchSource;

        HashMap<String, Object> params = new HashMap<>();
        SearchParams searchParams = this.dataProvider.searchParams;
        // enter_from falls back to an empty string when there are no search params or they lack
        // enterFrom.
        String enterFrom = "";
        if (searchParams != null) {
            String enterFromVal = searchParams.enterFrom;
            if (enterFromVal != null) {
                enterFrom = enterFromVal;
            }
        }

        params.put("enter_from", enterFrom);
        params.put("is_fullscreen", 0);
        params.put("play_order", this.dataProvider.playOrder);
        this.enterParams = params;

        if (DebugFlags.enabled) {
            StringBuilder sb = StringBuilderUtils.obtain().append("bind aweme data, ").append(getPlayerDescription()).append(", aid:").append(aweme.getAid());
            sb.append(", rank:").append(this.dataProvider.playOrder);
            StringBuilderUtils.finish(sb);
        }
    }

    /**
     * Identifies this controller and its player by identity hashes in hex, for example
     * "Player{1a2b player=null}" when no player is bound.
     */
    public final String getPlayerDescription() {
        PlayerManager p = this.dataProvider.player;
        if (p == null) {
            return StringBuilderUtils.finish(StringBuilderUtils.obtain().append("Player{").append(Integer.toHexString(hashCode())).append(" player=null}"));
        }
        return StringBuilderUtils.finish(StringBuilderUtils.obtain().append("Player{").append(Integer.toHexString(hashCode())).append(" player=").append(Integer.toHexString(p.hashCode())).append('}'));
    }

    /**
     * Returns the existing layer if there is one. Otherwise it builds a child of the SurfaceView's
     * own SurfaceControl, named with this controller's hash so each controller's layer is
     * distinct.
     */
    public final SurfaceControl createSurfaceControl(SurfaceView surfaceView) {
        SurfaceControl existing = this.surfaceControl;
        if (existing != null) {
            return existing;
        }

        SurfaceControl parentControl = surfaceView.getSurfaceControl();
        SurfaceControl.Builder builder = new SurfaceControl.Builder();
        StringBuilder sb = StringBuilderUtils.obtain().append("search_surface_layer_").append(Integer.toHexString(hashCode()));
        SurfaceControl created = builder.setName(StringBuilderUtils.finish(sb)).setParent(parentControl).build();
        this.surfaceControl = created;
        return created;
    }

    public final void releaseSurfaceControl() {
        SurfaceControl control = this.surfaceControl;
        // On SDK 29 and up the layer is detached from its parent and hidden in one transaction
        // before release. On older SDKs only the reference is dropped.
        if (control != null && Build.VERSION.SDK_INT >= 29) {
            new SurfaceControl.Transaction().reparent(control, null).setVisibility(control, false).apply();
            control.release();
        }
        this.surfaceControl = null;
        // Zeroing the video size and raising needUpdateSurface makes the next size update
        // recompute and reapply the scale.
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.needUpdateSurface = true;
    }

    /**
     * Prepares the bound aweme as the next source on the player without starting playback. Each
     * failed precondition returns early with a reason string.
     */
    @Override
    public final void prepareNext() {
        PlayerManager p;
        Pair<Boolean, String> check;
        PreloadResult prepResult;
        Aweme aweme;
        Video video;
        CaptionModel captionModel;
        List<CaptionItemModel> captionList;

        // The caption gate is checked first: when it is on and the video has a non-empty caption
        // list, preparing is refused before any other check.
        if (ClaFeatureGate.isEnabled() && (aweme = this.dataProvider.aweme) != null && (video = aweme.getVideo()) != null
                && (captionModel = video.getCaptionModel()) != null && (captionList = captionModel.captionList) != null
                && !captionList.isEmpty()) {
            check = new Pair<>(Boolean.FALSE, "subtitle need disable.");
        } else {
            Aweme currentAweme = dataProvider.aweme;
            if (currentAweme == null) {
                check = new Pair<>(Boolean.FALSE, "aweme is null.");
            } else {
                Video video1 = currentAweme.getVideo();
                if (video1 != null && video1.getProperPlayAddr() != null) {
                    // isPlaying also counts a deferred play (playState 4), so a pending play
                    // blocks preparing as well.
                    if (isPlaying()) {
                        check = new Pair<>(Boolean.FALSE, "current is playing.");
                    } else if (hasFirstFrame) {
                        check = new Pair<>(Boolean.FALSE, "current has play first frame.");
                    } else if (prepareNextFinished) {
                        check = new Pair<>(Boolean.FALSE, "current perform prepare next finished.");
                    } else {
                        check = new Pair<>(Boolean.TRUE, "success");
                    }
                } else {
                    check = new Pair<>(Boolean.FALSE, "video's playAddress struct is null.");
                }
            }
        }

        if (!check.getFirst()) {
            StringBuilderUtils.finish(StringBuilderUtils.obtain().append("check prepare conditions failed, reason: ").append(check.getSecond()));
            return;
        }

        // Also allocates or adopts a player if none is bound, so preparing can make this
        // controller own a player.
        p = this.getOrCreatePlayer();
        p.setListener(this.playbackListener);
        p.setSurface(this.surface);

        Aweme boundAweme = this.dataProvider.aweme;
        if (boundAweme == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        prepResult = PreloadHelper.findPreload(boundAweme, "prepareNext");
        // Returning here leaves prepareNextFinished false, so the same checks pass again on a
        // later call.
        if (prepResult != null && prepResult.loaded && PrepareFlags.shouldSkipPrepare()) {
            return;
        }
        Video awemeVideo = boundAweme.getVideo();
        if (awemeVideo == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        awemeVideo.setRationAndSourceId(boundAweme.getAid());
        PlayRequestBuilder builder = new PlayRequestBuilder();

        SimVideo videoSim = SimVideoConverter.convert(awemeVideo);
        AudioSource source = builder.config;
        source.video = videoSim;
        // fromPrepare marks this request as coming from prepareNext rather than from a play.
        source.fromPrepare = true;
        boolean needCookie = awemeVideo.isNeedSetCookie();
        builder.config.needCookie = needCookie;

        String srcStr = searchSource;
        // An empty searchSource falls back to the default source name, the same rule
        // doPlayInternal uses.
        builder.setSource(srcStr.length() == 0 ? "search_outer_general" : srcStr);

        List<SimAudio> audio = Audio.Companion.convertToSimAudio(awemeVideo, boundAweme.getAudio(), "prepareNext", boundAweme.getAid());
        AudioSource config2 = builder.config;
        config2.audios = audio;
        config2.prepareResult = prepResult;
        // The saved progress becomes the prepared start position, so a released player resumes
        // where releasePlayer recorded it.
        config2.progress = progress;

        if (PlayOrderFlags.isEnabled()) {
            // firstPlay is true only for the card whose playOrder is 0.
            boolean first = dataProvider.playOrder == 0;
            builder.config.firstPlay = first;
        }

        if (DebugFlags.enabled) {
            StringBuilderUtils.finish(StringBuilderUtils.obtain().append("prepareNext, ").append(getPlayerDescription()).append(", aid:").append(boundAweme.getAid()).append(", progress:").append(progress));
        }

        p.prepareNextSource(builder.build());
        // Set only after prepareNextSource returns; an exception from it leaves the flag false.
        prepareNextFinished = true;
    }

    /**
     * Positions a SurfaceView's video through a child SurfaceControl. It always measures against
     * the parent view and runs at most once per needUpdateSurface reset.
     */
    public final void updateSurfaceSize(int videoWidth, int videoHeight, SurfaceView surfaceView, String source) {
        int parentWidth = 0;
        int parentHeight = 0;

        if (!this.needUpdateSurface) {
            if (DebugFlags.enabled) {
                StringBuilderUtils.finish(StringBuilderUtils.obtain().append("ignore to update surface size. ").append(getPlayerDescription()));
            }
            return;
        }

        ViewParent parent = this.videoView.getParent();
        if (parent instanceof ViewGroup) {
            parentWidth = ((View) parent).getWidth();
        }

        parent = this.videoView.getParent();
        if (parent instanceof ViewGroup) {
            parentHeight = ((View) parent).getHeight();
        }

        // As in updateTextureSize, returning here keeps the update pending for a retry.
        if (parentWidth <= 0 || parentHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            if (DebugFlags.enabled) {
                StringBuilderUtils.finish(StringBuilderUtils.obtain().append("ignore to update surface size, view w*h:").append(parentWidth).append('*').append(parentHeight).append(", video w*h:").append(videoWidth).append('*').append(videoHeight));
            }
            return;
        }

        int mode = this.scaleMode;
        // Center crop picks the larger scale so the video covers the parent. A 1920x1080 video in
        // a 1080x1920 parent gives scale 1.778, a resize of 3413x1920 and x of about -1167, so the
        // sides overflow equally.
        if (mode == 2) {
            float scaleW = ((float) parentWidth) / ((float) videoWidth);
            float scaleH = ((float) parentHeight) / ((float) videoHeight);
            float scale = Math.max(scaleW, scaleH);
            float resizedWidth = ((float) videoWidth) * scale;
            float resizedHeight = ((float) videoHeight) * scale;
            float x = (((float) parentWidth) - resizedWidth) / 2.0f;
            float y = (((float) parentHeight) - resizedHeight) / 2.0f;

            if (DebugFlags.enabled) {
                StringBuilderUtils.finish(StringBuilderUtils.obtain().append("scale surface center, source:").append(source).append(", video w*h:").append(videoWidth).append('*').append(videoHeight).append(", view w*h:").append(parentWidth).append('*').append(parentHeight).append(", resize w*h:").append(resizedWidth).append('*').append(resizedHeight).append(", scale:").append(scale).append(", x:").append(x).append(", y:").append(y));
            }

            // Below SDK 33 no transaction is applied, yet needUpdateSurface is still cleared at
            // the end.
            if (Build.VERSION.SDK_INT >= 33) {
                SurfaceControl control = this.createSurfaceControl(surfaceView);
                new SurfaceControl.Transaction().setScale(control, scale, scale).setPosition(control, x, y).setVisibility(control, true).apply();
            }
        } else if (mode == 1) {
            // Fill picks the smaller scale so the whole video fits. The same 1920x1080 video in a
            // 1080x1920 parent gives scale 0.5625 and a resize of 1080x607, so x is 0 and y is
            // 656.5.
            float scaleW = parentWidth / ((float) videoWidth);
            float scaleH = parentHeight / ((float) videoHeight);
            float scale = Math.min(scaleW, scaleH);
            // The resized size is truncated to int before the offsets are computed, so the
            // centering uses whole pixels.
            int resizedWidth = (int) (((float) videoWidth) * scale);
            int resizedHeight = (int) (((float) videoHeight) * scale);
            float x = (parentWidth - resizedWidth) / 2.0f;
            float y = (parentHeight - resizedHeight) / 2.0f;

            if (DebugFlags.enabled) {
                StringBuilderUtils.finish(StringBuilderUtils.obtain().append("scale surface fill, source:").append(source).append(", video w*h:").append(videoWidth).append('*').append(videoHeight).append(", view w*h:").append(parentWidth).append('*').append(parentHeight).append(", resize w*h:").append(resizedWidth).append('*').append(resizedHeight).append(", scale:").append(scale).append(", x:").append(x).append(", y:").append(y));
            }

            if (Build.VERSION.SDK_INT >= 33) {
                SurfaceControl control = this.createSurfaceControl(surfaceView);
                new SurfaceControl.Transaction().setScale(control, scale, scale).setPosition(control, x, y).setVisibility(control, true).apply();
            }
        } else if (mode == 3) {
            // Fix width scales by width alone and centers vertically; a video taller than the
            // parent gets a negative y.
            float scale = ((float) parentWidth) / videoWidth;
            int resizedWidth = parentWidth;
            int resizedHeight = (int) (videoHeight * scale);
            float x = 0.0f;
            float y = (parentHeight - resizedHeight) / 2.0f;

            if (DebugFlags.enabled) {
                StringBuilderUtils.finish(StringBuilderUtils.obtain().append("scale surface fix width, source:").append(source).append(", video w*h:").append(videoWidth).append('*').append(videoHeight).append(", view w*h:").append(parentWidth).append('*').append(parentHeight).append(", resize w*h:").append(resizedWidth).append('*').append(resizedHeight).append(", scale:").append(scale).append(", x:").append(x).append(", y:").append(y));
            }

            if (Build.VERSION.SDK_INT >= 33) {
                SurfaceControl control = this.createSurfaceControl(surfaceView);
                new SurfaceControl.Transaction().setScale(control, scale, scale).setPosition(control, x, y).setVisibility(control, true).apply();
            }
        }

        // Also reached for modes other than 1, 2 and 3, which apply nothing but still clear the
        // flag.
        this.needUpdateSurface = false;
    }

    /**
     * Plays at once when the view holder is ready. Otherwise it records a deferred play as
     * playState 4, which isPlaying reports as playing and pause cancels.
     */
    @Override
    public final void play() {
        if (!this.videoViewWrapper.isReady()) {
            this.playState = 4;
        } else {
            this.playVideo("play");
        }

        // Under the debug flag, the reporter keeps an Exception holding the current call stack and
        // the time of this call.
        if (DebugPlayFlags.isEnabled()) {
            PhotoMobReporter reporter = this.playerListener;
            if (reporter != null) {
                reporter.playCallStack = new Exception();
                reporter.playStartTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Moves the video view into a full-screen overlay on the fragment's root and, for a
     * TextureView, animates it there. The callback hears of failure only when no root view is
     * found.
     */
    public final void enterFullScreen(PlayCallback callback) {
        // When no fragment or root view is found, the callback fails but the rest of the method
        // still runs: it reads the sizes, clears needPlayAfterPrepare and removes the attach
        // listener, and then does nothing more because the holder is null.
        if (this.fullScreenHolder == null) {
            Fragment fragment = FragmentResolver.findFragment(this.videoView);
            View fragmentView;
            ViewGroup rootView;
            if (fragment != null && (fragmentView = fragment.getView()) != null
                    && (rootView = (ViewGroup) fragmentView.findViewById(R.id.vht)) != null) {
                this.fullScreenHolder = new FullScreenHolder(rootView);
                if (DebugFlags.enabled) {
                    StringBuilderUtils.finish(StringBuilderUtils.obtain().append("enterFullScreen, search rootView:").append(rootView));
                }
            } else if (callback != null) {
                callback.onFailed();
            }
        }

        // Video dimensions come from the player when they were never set or were zeroed, and stay
        // 0 when no player is bound.
        if (this.videoWidth <= 0 || this.videoHeight <= 0) {
            BasePlayer controller = this.dataProvider.player;
            this.videoWidth = controller != null ? controller.getVideoWidth() : 0;
            controller = this.dataProvider.player;
            this.videoHeight = controller != null ? controller.getVideoHeight() : 0;
        }

        this.needPlayAfterPrepare = false;
        // The crop scale of the current on-screen view becomes the starting point of the animation
        // below.
        ScaleResult scaleResult = ScaleCalculator.calculate(this.videoView.getWidth(), this.videoView.getHeight(), this.videoWidth, this.videoHeight);
        // The view is about to leave its parent, so attach and detach callbacks from the move must
        // not reach this controller.
        this.videoView.removeOnAttachStateChangeListener(this.attachStateListener);

        FullScreenHolder holder = this.fullScreenHolder;
        if (holder != null) {
            View playView = this.videoView;
            VideoFrameCaptureAction action = new VideoFrameCaptureAction(this, callback);
            // Runs only once per holder. The original parent, layout params, child index and
            // on-screen rectangle are kept on the holder before the view is moved.
            if (!holder.attached) {
                holder.target = playView;
                holder.scale = scaleResult;
                holder.attached = true;

                ViewParent parentParent = playView.getParent();
                if (parentParent instanceof ViewGroup) {
                    holder.parent = (ViewGroup) parentParent;
                } else {
                    holder.parent = null;
                }

                holder.originalParams = playView.getLayoutParams();
                holder.index = holder.parent != null ? holder.parent.indexOfChild(playView) : -1;

                int[] location = new int[2];
                playView.getLocationOnScreen(location);
                Rect originalRect = holder.originalRect;
                originalRect.set(location[0], location[1], playView.getWidth() + location[0], location[1] + playView.getHeight());

                // The overlay is opaque black (0xFF000000), starts fully transparent and swallows
                // touches through TouchBlocker.consumer.
                FrameLayout overlay = new FrameLayout(holder.root.getContext());
                ViewUtils.setLayoutParams(overlay, new FrameLayout.LayoutParams(-1, -1));
                overlay.setBackgroundColor(-16777216);
                ViewUtils.setAlpha(overlay, 0.0f);
                overlay.setClickable(false);
                overlay.setFocusable(true);
                overlay.setOnTouchListener(TouchBlocker.consumer);
                holder.overlay = overlay;

                if (holder.parent != null) {
                    ViewUtils.reparent(playView, holder.parent);
                }

                holder.root.addView(holder.overlay);

                // Placing the view at its original screen rectangle inside the overlay means the
                // animation starts where the card was.
                FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(holder.originalRect.width(), holder.originalRect.height());
                Rect orig = holder.originalRect;
                newParams.leftMargin = orig.left;
                newParams.topMargin = orig.top;
                ViewUtils.applyLayoutParams(playView, newParams);

                if (holder.overlay != null) {
                    holder.overlay.addView(playView);
                }

                // Only a TextureView is animated; any other view is left in the overlay at its
                // original rectangle.
                if (playView instanceof TextureView) {
                    TextureView textureView = (TextureView) playView;
                    FrameLayout overlayLayout = holder.overlay;
                    if (overlayLayout != null) {
                        int topInset = ScreenUtils.getStatusBarHeight(textureView.getContext());
                        boolean isEnabled = BottomMarginConfig.enabled;
                        int bottomMargin = FeatureConfig.INSTANCE.layout.bottomMargin;

                        int rootWidth = holder.root.getWidth();
                        // The usable height is the root height minus the bottom margin, and minus
                        // the status bar height as well when FullScreenInsetFlag is on.
                        int rootHeight = (FullScreenInsetFlag.isEnabled() ? holder.root.getHeight() - topInset : holder.root.getHeight()) - bottomMargin;

                        float rootWidthF = rootWidth;
                        float widthScale = rootWidthF / scaleResult.contentWidth;
                        float rootHeightF = rootHeight;
                        // Fits the content inside the usable area. For a 1080x2000 area and
                        // 1080x608 content, widthScale is 1 and heightScale about 3.29, so scale
                        // is 1, the target is 1080x608 and x is 0.
                        float scale = Math.min(widthScale, rootHeightF / scaleResult.contentHeight);
                        int targetWidth = (int) (scaleResult.contentWidth * scale);
                        int targetHeight = (int) (scaleResult.contentHeight * scale);
                        int x = (rootWidth - targetWidth) / 2;
                        // The vertical position comes from FeatureSwitchCheck.fullScreenY, so it
                        // need not be centered the way x is.
                        int y = FeatureSwitchCheck.fullScreenY(rootHeight, targetHeight, topInset);

                        VideoLocationInfo locationInfo = new VideoLocationInfo(x, y, rootWidth, rootHeight, targetWidth, targetHeight, scaleResult.contentWidth, scaleResult.contentHeight);
                        // Target scales are relative to the original rectangle; a 540x304 card
                        // growing to 1080x608 animates both axes from 1 to 2.
                        float targetScaleX = (float) targetWidth / holder.originalRect.width();
                        float targetScaleY = (float) targetHeight / holder.originalRect.height();

                        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(overlayLayout, View.ALPHA, 0.0f, 1.0f);
                        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(textureView, View.SCALE_X, 1.0f, targetScaleX);
                        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(textureView, View.SCALE_Y, 1.0f, targetScaleY);

                        float origCenterX = holder.originalRect.centerX();
                        float origCenterY = holder.originalRect.centerY();
                        // The translation moves the original rectangle's center to the center of
                        // the usable area, shifted down by the status bar height when the inset
                        // flag is on.
                        float offsetX = rootWidthF / 2.0f - origCenterX;
                        float offsetY = (FullScreenInsetFlag.isEnabled() ? topInset + rootHeightF / 2.0f : rootHeightF / 2.0f) - origCenterY;

                        ObjectAnimator translateXAnim = ObjectAnimator.ofFloat(textureView, View.TRANSLATION_X, 0.0f, offsetX);
                        ObjectAnimator translateYAnim = ObjectAnimator.ofFloat(textureView, View.TRANSLATION_Y, 0.0f, offsetY);

                        ValueAnimator bottomValueAnim;
                        float startScaleX = scaleResult.scaleX;
                        // When the crop enlarged x (scaleX above 1), scaleX is animated down to 1;
                        // otherwise scaleY is. The chosen value goes to the listener together with
                        // scaleResult and the texture view.
                        if (startScaleX > 1.0f) {
                            bottomValueAnim = ValueAnimator.ofFloat(startScaleX, 1.0f);
                            bottomValueAnim.addUpdateListener(new ScaleXUpdateListener(scaleResult, textureView));
                        } else {
                            bottomValueAnim = ValueAnimator.ofFloat(scaleResult.scaleY, 1.0f);
                            bottomValueAnim.addUpdateListener(new ScaleYUpdateListener(scaleResult, textureView));
                        }

                        if (DebugFlags.enabled) {
                            scaleResult.toString();
                        }

                        AnimatorSet animatorSet = new AnimatorSet();
                        // All six animators share one 300 ms duration.
                        // TextureResetAnimatorListener receives the final size, the position, the
                        // location info and the frame-capture action.
                        animatorSet.setDuration(300L);
                        animatorSet.playTogether(alphaAnim, scaleXAnim, scaleYAnim, translateXAnim, translateYAnim, bottomValueAnim);
                        animatorSet.addListener(new TextureResetAnimatorListener(textureView, targetWidth, targetHeight, action, locationInfo, x, y));

                        animatorSet.start();
                    }
                }
            }
        }
    }

    /**
     * Checks every play precondition in turn and returns early with a reason. If all pass, it
     * starts or resumes playback and notifies listeners, pre-renderers and the search context.
     */
    public final void playVideo(String source) {
        Pair<Boolean, String> validation;
        Aweme aweme = this.dataProvider.aweme;

        checks:
        {
            if (aweme == null) {
                validation = new Pair<>(Boolean.FALSE, "aweme data is null.");
            } else if (!this.dataProvider.viewAttached) {
                validation = new Pair<>(Boolean.FALSE, "video view is detached from window.");
            } else if (this.videoView.getWindowVisibility() == 8) {
                validation = new Pair<>(Boolean.FALSE, "window's visibility is GONE.");
            } else if (AwemeDisplayUtils.hasMaskLayer(aweme)) {
                validation = new Pair<>(Boolean.FALSE, "video has mask layer, can't play.");
            } else {
                String sourceString = this.dataProvider.sourceTag;
                // For valid e-commerce sources, the autoplay status is reported with the search
                // log extras before autoplay is checked. A disabled autoplay then refuses the
                // play.
                if (DynamicPatchValidator.isValid(sourceString) && EcomGate.isEnabled()) {
                    boolean autoPlayEnabled = AutoPlayFlag.isEnabled();
                    PhotoMobReporter reporter = this.playerListener;
                    if (reporter != null) {
                        DataProvider reporterProvider = reporter.dataProvider;
                        if (reporterProvider != null) {
                            SearchParams searchParams = reporterProvider.searchParams;
                            if (searchParams != null) {
                                Map<String, String> logExtras = searchParams.logExtras;
                                if (logExtras != null) {
                                    EventBuilder event = new EventBuilder();
                                    event.put("autoplay_status", autoPlayEnabled ? "1" : "0");
                                    event.params.putAll(logExtras);
                                    event.send();
                                }
                            }
                        }
                    }
                    if (!autoPlayEnabled) {
                        validation = new Pair<>(Boolean.FALSE, "e-com disable auto play function.");
                        break checks;
                    }
                }

                // A deleted aweme is refused. When there is no status at all, the check is
                // skipped.
                if (AwemeExtKt.getStatusSafety(aweme) != null) {
                    AwemeStatus awemeStatus = AwemeExtKt.getStatusSafety(aweme);
                    if (awemeStatus == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    if (awemeStatus.isDelete()) {
                        validation = new Pair<>(Boolean.FALSE, "aweme status is delete.");
                        break checks;
                    }
                }

                Video video = aweme.getVideo();
                if (video == null || video.getProperPlayAddr() == null) {
                    validation = new Pair<>(Boolean.FALSE, "video's playAddress struct is null.");
                } else if (this.playState == 1) {
                    validation = new Pair<>(Boolean.FALSE, "current is execute playing");
                } else {
                    validation = new Pair<>(Boolean.TRUE, "success");
                }
            }
        }

        if (!validation.getFirst()) {
            Aweme failedAweme = this.dataProvider.aweme;
            StringBuilderUtils.finish(StringBuilderUtils.obtain().append("check play conditions failed, aid:").append(failedAweme != null ? failedAweme.getAid() : null).append(", reason:").append(validation.getSecond()));
            return;
        }

        PlayMetricsCollector metrics = this.dataProvider.playMetrics;

        // A new collector is started when there is none yet or the previous one has ended.
        newMetrics:
        {
            // A replacement collector keeps the previous collector's source, or "unknown" when
            // there is no previous one or it had no source.
            String oldSource;
            if (metrics != null) {
                if (!metrics.isEnded()) {
                    break newMetrics;
                }
                oldSource = metrics.source;
                if (oldSource == null) {
                    oldSource = "unknown";
                }
            } else {
                oldSource = "unknown";
            }
            metrics = new PlayMetricsCollector();
            metrics.createTime = System.currentTimeMillis();
            metrics.source = oldSource;
            StringBuilderUtils.finish(StringBuilderUtils.obtain().append("playMedia, metrics is null or end. old:").append(this.dataProvider.playMetrics).append(", new:").append(metrics));
            this.dataProvider.playMetrics = metrics;
        }

        // The JSON cost is copied into the metrics only while the cost cache is enabled.
        Long jsonCost = this.dataProvider.jsonCost;
        if (jsonCost != null) {
            if (!JsonCostCache.disabled) {
                metrics.cacheMs = jsonCost;
                metrics.cacheCostMs = JsonCostCache.costMs;
            }
        }

        metrics.playTime = System.currentTimeMillis();
        Aweme loggedAweme = this.dataProvider.aweme;
        StringBuilderUtils.finish(StringBuilderUtils.obtain().append("playVideo, source:").append(source).append(", aid:").append(loggedAweme != null ? loggedAweme.getAid() : null).append(", progress:").append(this.progress));

        // Set before any player call, so a re-entrant playVideo during the steps below is refused
        // by the playState 1 check.
        this.playState = 1;

        // An existing audio focus is dropped and marked pending; pause does the same.
        if (AudioFocusHolder.getFocus() != null) {
            AudioFocusHolder.setFocus(null);
            AudioFocusHolder.focusPending = true;
        }

        PhotoMobReporter reporter = this.playerListener;
        if (reporter != null) {
            reporter.onPlay();
        }

        // Guarantees the provider holds a player, because doPlayInternal returns silently without
        // one.
        this.getOrCreatePlayer();

        IEarphonePlayerControlService service = ServiceManager.get().getService(IEarphonePlayerControlService.class);
        if (service.LJFF()) {
            service.LIZJ("search_video_card", false);
        }

        Aweme playAweme = this.dataProvider.aweme;
        // Ads and ad-like awemes always start from progress. The second pre-renderer's ad is
        // resumed once only when the optimisation flag is off and a preload is pending.
        if (playAweme != null && (playAweme.isAd() || AwemeFlags.isAdLike(playAweme))) {
            if (!AdViewOptFlags.isVideoViewAdOptEnabled() && ProductTrackState.getInstance().pendingPreload) {
                VideoPlayController adController = this.secondPreRenderer;
                if (adController != null) {
                    adController.resumeAdPlayback(playAweme.getAid());
                }
                ProductTrackState.getInstance().pendingPreload = false;
            }
            this.doPlayInternal(this.progress);
        } else {
            PlayState state = this.dataProvider.getPlayState();
            int start;
            // For other awemes, a positive unapplied position in the shared play state wins once
            // and is then set to -1. For example, pendingPosition 5000 starts at 5000. Otherwise
            // progress is used and positionApplied is cleared.
            if (state != null && (start = state.pendingPosition) > 0 && !state.positionApplied) {
                this.doPlayInternal(start);
                state.pendingPosition = -1;
            } else {
                this.doPlayInternal(this.progress);
                if (state != null) {
                    state.positionApplied = false;
                }
            }
        }

        PlayerEventCallback eventCb = this.eventCallback;
        if (eventCb != null) {
            eventCb.onPlay();
        }

        // After a play the saved position is dropped, so a later start begins at 0 unless
        // releasePlayer records a new one.
        if (PositionFlag.isEnabled()) {
            this.progress = 0;
        }

        // currentAweme is read after the play calls; both pre-renderers start their ad preload
        // under the same ad conditions as above.
        Aweme currentAweme = this.dataProvider.aweme;
        if (!AdViewOptFlags.isVideoViewAdOptEnabled() && currentAweme != null
                && (currentAweme.isAd() || AwemeFlags.isAdLike(currentAweme))) {
            AnchorPlayerHolder holder2 = this.secondPreRenderer;
            if (holder2 != null) {
                AnchorPlayer player = holder2.getPlayer();
                if (player != null) {
                    player.startAdPreload();
                }
            }
            PreRendererOne holder1 = this.firstPreRenderer;
            if (holder1 != null) {
                AnchorPlayer player1 = holder1.getPlayer();
                if (player1 != null) {
                    player1.startAdPreload();
                }
            }
        }

        // The event carries the aid, or an empty string when there is no aweme or aid.
        ISearchContextAbility ability = SearchContextProvider.getSearchContextAbility();
        String aidForEvent;
        if (currentAweme == null || (aidForEvent = currentAweme.getAid()) == null) {
            aidForEvent = "";
        }
        ability.W7(new PlayStartEvent(aidForEvent));
    }

    /**
     * Builds a PlayConfig for the bound aweme and starts the provider's player at startPosition.
     * It does nothing when no player is bound.
     */
    public final void doPlayInternal(int startPosition) {
        PlayerManager player = this.dataProvider.player;
        if (player == null) {
            return;
        }

        Aweme aweme = this.dataProvider.aweme;
        PreloadResult prepResult = null;
        if (aweme != null) {
            prepResult = PreloadHelper.findPreload(aweme, "doPlayInternal");
            Video video = aweme.getVideo();
            if (video != null) {
                video.setRationAndSourceId(aweme.getAid());
            }
        }

        PlayRequestInfo requestInfo = PlayRequestFactory.create();
        String sourceStr = this.searchSource;
        requestInfo.source = sourceStr.length() == 0 ? "search_outer_general" : sourceStr;

        HashMap<String, String> extras = new HashMap<>();
        String gecVal = this.gec;
        extras.put("gec", gecVal == null ? "" : gecVal);
        requestInfo.extras = extras;

        // Photo-mode awemes that are not countable get the default resolution hint, when the
        // source type is in feed or the photo source check passes.
        if (PhotoModeFlags.isEnabled() && aweme != null && AwemeExtKt.isPhotoMode(aweme) && !AwemeCountUtils.isCountable(aweme)) {
            if (PhotoModeFlags.isInFeed(this.dataProvider.sourceType)) {
                requestInfo.resolutionHint = ResolutionHint.getDefault();
            } else if (PhotoModeFlags.isPhotoSource()) {
                requestInfo.resolutionHint = ResolutionHint.getDefault();
            }
        }

        VideoResolution resolution = VideoResolution.SuperHigh;
        // With network-adaptive resolution on, measured speed picks a bitrate. For example, 2500
        // kbps gives H_High and exactly 3000 gives SuperHigh; no speed or a non-positive one gives
        // SuperHigh. Without the setting, SuperHigh is used.
        if (SettingsManager.instance().getBoolean(31744, "search_network_adaptive_video_resolution", true, false)) {
            VideoBitrate bitrate;
            Integer speedKbps = NetworkSpeedProvider.getSpeedKbps();
            if (speedKbps == null || speedKbps <= 0) {
                bitrate = VideoBitrate.SuperHigh;
            } else {
                int spd = speedKbps;
                bitrate = spd >= 4500 ? VideoBitrate.ExtremelyHigh :
                        (spd >= 3000 ? VideoBitrate.SuperHigh :
                        (spd >= 2200 ? VideoBitrate.H_High :
                        (spd >= 1500 ? VideoBitrate.High :
                        (spd >= 700 ? VideoBitrate.Standard : VideoBitrate.L_Standard))));

                VideoBitrate limit = BitrateLimit.value;
                // A bitrate above the configured limit is lowered to the limit; the SuperHigh
                // chosen for an unknown speed is not capped.
                if (bitrate.getResolutionInt() > limit.getResolutionInt()) {
                    bitrate = limit;
                }
            }
            resolution = VideoResolution.from(bitrate);
        }

        Video awemeVideo = aweme != null ? aweme.getVideo() : null;
        PlayAddressInfo addrInfo = PlayAddressResolver.resolve(aweme, null);

        boolean isSpecial = aweme != null && AwemeChecker.isSpecial(aweme);
        boolean isCountable = aweme != null && AwemeCountUtils.isCountable(aweme);

        // PlayConfig takes its arguments by position, so reordering them changes their meaning.
        PlayConfig config = new PlayConfig(awemeVideo, null, resolution, startPosition, requestInfo, addrInfo, prepResult, false, isSpecial,
                isCountable, false, false, 0, false, false, false, 0, null, false);

        config.enterParams = this.enterParams;
        // Every config built here is marked as preload, regardless of how the play was triggered.
        config.isPreload = true;

        if (PlayOrderFlags.isEnabled()) {
            config.firstInOrder = dataProvider.playOrder == 0;
        }

        // One listener is created per controller and shared by every later prepare and play.
        if (this.playbackListener == null) {
            this.playbackListener = new PlaybackListener(this);
        }

        player.setListener(this.playbackListener);
        player.setSurface(this.surface);

        if (DebugFlags.enabled) {
            StringBuilderUtils.finish(StringBuilderUtils.obtain().append("doPlayInternal, ").append(this.getPlayerDescription()).append(", needUpdateSurface:").append(this.needUpdateSurface));
        }

        player.playWithConfig(config, this.playbackListener);
        // Both start timestamps are taken after playWithConfig returns, not before it.
        this.dataProvider.playStartTime = System.currentTimeMillis();

        PlayMetricsCollector metrics = this.dataProvider.playMetrics;
        if (metrics != null) {
            metrics.doPlayTime = System.currentTimeMillis();
        }
    }

    /**
     * Clears this controller's play flags even when no player is bound. With a player it saves the
     * position, releases and recycles it, and unlinks it from the provider and the shared play
     * state.
     */
    @Override
    public final void releasePlayer() {
        PlayerManager p;
        this.playState = 0;
        this.hasFirstFrame = false;
        this.prepareNextFinished = false;

        p = this.dataProvider.player;
        if (p != null) {
            // The position is kept only under PositionFlag and is narrowed from long to int;
            // otherwise progress restarts at 0.
            this.progress = PositionFlag.isEnabled() ? (int) p.getCurrentPosition() : 0;

            if (this.playerListener != null) {
                // The reporter hears of the release before the player is released, and of the
                // recycle after the references are cleared.
                this.playerListener.onPlayerRelease();
            }

            p.release();
            PlayerRegistry.recycle(p);

            // With both references gone, the next getOrCreatePlayer takes a new pool player.
            this.dataProvider.player = null;
            PlayState state = this.dataProvider.getPlayState();
            if (state != null) {
                state.player = null;
            }

            if (this.eventCallback != null) {
                this.eventCallback.onRelease();
            }

            if (this.playerListener != null) {
                this.playerListener.onPlayerRecycle();
            }

            StringBuilder sb2 = StringBuilderUtils.obtain().append("release media box's player. ").append(this.getPlayerDescription()).append(", aid:");
            Aweme aweme = this.dataProvider.aweme;
            StringBuilderUtils.finish(sb2.append(aweme != null ? aweme.getAid() : null).append(", progress:").append(this.progress));
        }
    }

    /**
     * Releases the player first, then the surface layer, which also re-arms needUpdateSurface.
     */
    @Override
    public final void release() {
        this.releasePlayer();
        this.releaseSurfaceControl();
    }

    /**
     * Only stores the mode. needUpdateSurface is not touched, so the new mode is applied at the
     * next size update after a reset.
     */
    @Override
    public final void setScaleMode(int mode) {
        if (this.scaleMode == mode) {
            return;
        }
        this.scaleMode = mode;
    }

    @Override
    public final void refreshSubtitleId() {
        Aweme aweme = this.dataProvider.aweme;
        CaptionItemModel captionItem = aweme != null ? AwemeBubbleHelper.getCurrentCaption(aweme) : null;
        // Without an aweme or a current caption, subtitle id 0 is sent to the controller.
        int subtitleId = captionItem != null ? captionItem.subId : 0;

        PlayerManager p = this.dataProvider.player;
        if (p != null) {
            PlayerController controller = p.getController();
            if (controller != null) {
                controller.switchSubtitleById(subtitleId);
            }
        }
    }

    @Override
    public final void seekToStart() {
        PlayerManager p = this.dataProvider.player;
        if (p != null) {
            p.seek(0.0f);
        }
    }

    @Override
    public final void clearPendingSeek() {
        this.pendingSeek = false;
        this.pendingSeekPosition = 0;
        PlayerManager p = this.dataProvider.player;
        if (p != null) {
            p.cancelPending();
        }
    }

    /**
     * While playing, a positive position seeks there and zero or a negative one restarts.
     * Otherwise the position is only recorded, for example seekTo(3000) before playback sets
     * pendingSeek with 3000.
     */
    @Override
    public final void seekTo(int position) {
        PlayerManager p = this.dataProvider.player;
        if (p != null && p.isPlaying()) {
            if (position > 0) {
                p.seekTo(position);
                return;
            }
            p.restart();
            return;
        }

        // Not playing yet: remember the seek until playback starts.
        this.pendingSeek = true;
        this.pendingSeekPosition = position;
    }

    @Override
    public final long getCurrentPosition() {
        BasePlayer p = this.dataProvider.player;
        return p != null ? p.getCurrentPosition() : 0L;
    }

    /**
     * playState overrides the player: 1 or 4 report playing and 2 reports paused. Only in other
     * states is the player itself asked, and a missing player means not playing.
     */
    @Override
    public final boolean isPlaying() {
        if (this.playState == 4 || this.playState == 1) {
            return true;
        }
        if (this.playState == 2) {
            return false;
        }
        BasePlayer p = this.dataProvider.player;
        return p != null && p.isPlaying();
    }

    @Override
    public final boolean pause() {
        PlayerManager p;
        Pair<Boolean, String> check;

        // A deferred play is cancelled here even if the pause itself fails below.
        if (this.playState == 4) {
            this.playState = 0;
        }

        if (this.dataProvider.player == null) {
            check = new Pair<>(Boolean.FALSE, "player = null");
        } else if (this.playState == 2) {
            check = new Pair<>(Boolean.FALSE, "current is execute pausing");
        } else {
            check = new Pair<>(Boolean.TRUE, "success");
        }

        // A failed pause is written to the reporter's errorLog under the current time and returns
        // false without touching the player.
        if (!check.getFirst()) {
            StringBuilderUtils.finish(
                    StringBuilderUtils.obtain().append("check pause conditions failed, ").append(getPlayerDescription())
                            .append(", reason: ").append(check.getSecond()));
            PhotoMobReporter reporter = this.playerListener;
            if (reporter != null) {
                long now = System.currentTimeMillis();
                String message = StringBuilderUtils.finish(StringBuilderUtils.obtain().append("pause failed reason:").append(check.getSecond()));
                reporter.errorLog.put(now, message);
            }
            return false;
        }

        // Set before the player is paused, so a repeated pause is refused by the playState 2
        // check.
        this.playState = 2;

        if (AudioFocusHolder.getFocus() != null) {
            AudioFocusHolder.setFocus(null);
            AudioFocusHolder.focusPending = true;
        }

        Aweme aweme = this.dataProvider.aweme;
        StringBuilderUtils.finish(StringBuilderUtils.obtain().append("pauseVideo, aid: ").append((aweme == null) ? null : aweme.getAid()).append(", progress: ").append(this.progress));

        IEarphonePlayerControlService service = ServiceManager.get().getService(IEarphonePlayerControlService.class);
        if (service.LJFF()) {
            service.LIZJ("search_video_card", false);
        }

        p = this.dataProvider.player;
        if (p != null) {
            p.pause();
        }

        if (this.eventCallback != null) {
            this.eventCallback.onPause();
        }

        if (this.playerListener != null) {
            this.playerListener.onPause();
        }

        // Both pre-renderers are paused only while the ad optimisation flag is off.
        if (!AdViewOptFlags.isVideoViewAdOptEnabled()) {
            AnchorPlayerHolder holder2 = this.secondPreRenderer;
            if (holder2 != null) {
                AnchorPlayer player1 = holder2.getPlayer();
                if (player1 != null) {
                    player1.pauseVideo();
                }
            }

            PreRendererOne holder1 = this.firstPreRenderer;
            if (holder1 != null) {
                AnchorPlayer player1 = holder1.getPlayer();
                if (player1 != null) {
                    player1.pauseVideo();
                }
            }
        }

        // Download preloads are cancelled for every player type except 1.
        if (((Number) PlayerTypeHolder.playerType.getValue()).intValue() != 1) {
            DownloadManager.getInstance().cancelPreload();
        }

        // A recorded seek cancels the player's pending work, but pendingSeek itself stays set.
        if (this.pendingSeek) {
            p = this.dataProvider.player;
            if (p != null) {
                p.cancelPending();
            }
        }

        return true;
    }

    @Override
    public final void setMute(boolean mute) {
        if (mute) {
            PlayerManager p1 = this.dataProvider.player;
            if (p1 != null) {
                p1.mute();
            }
        } else {
            PlayerManager p2 = this.dataProvider.player;
            if (p2 != null) {
                p2.unmute();
            }
        }
    }

    @Override
    public final boolean isMute() {
        BasePlayer p = this.dataProvider.player;
        // Reports unmuted when no player is bound.
        return p != null ? p.isMute() : false;
    }

    /**
     * A new collector replaces the current one only when there is none or it has ended; otherwise
     * the call is ignored and the running collector keeps its data.
     */
    @Override
    public final void setPlayMetrics(PlayMetricsCollector metrics) {
        PlayMetricsCollector existing = this.dataProvider.playMetrics;
        if (existing == null || existing.isEnded()) {
            this.dataProvider.playMetrics = metrics;
        }

        if (DebugFlags.enabled) {
            StringBuilderUtils.finish(StringBuilderUtils.obtain().append("setPlayMetrics, old:").append(existing).append(", new:").append(metrics));
        }
    }

    /**
     * Either adds a subtitle language built from the switch's info, or switches to the given
     * subtitle id. It does nothing without a switch, a player or a player controller.
     */
    public final void switchSubtitle(SubtitleSwitch subtitleSwitch) {
        try {
            if (subtitleSwitch == null) {
                return;
            }

            PlayerManager p = this.dataProvider.player;
            if (p == null) {
                return;
            }

            PlayerController controller = p.getController();
            if (controller == null) {
                return;
            }

            if (subtitleSwitch.addLanguage) {
                SubtitleInfo info = subtitleSwitch.info;
                if (info != null) {
                    String id = info.id;
                    CaptionItemModel captionItem = info.captionItem;
                    // The JSON fields other than id, language, url, sub_id and
                    // is_realtime_translated are fixed values: expire -1, language_id 1, format
                    // webvtt, source "MU" and an empty version.
                    JSONObject json = new JSONObject();
                    json.put("id", id != null ? id : "");
                    json.put("language", captionItem.languageCode);
                    json.put("url", captionItem.url);
                    json.put("sub_id", captionItem.subId);
                    json.put("expire", -1);
                    json.put("language_id", 1);
                    json.put("format", "webvtt");
                    json.put("source", "MU");
                    json.put("version", "");
                    json.put("is_realtime_translated", captionItem.isRealtimeTranslated());
                    controller.addSubtitle(subtitleSwitch.info.tag, json);

                    if (DebugFlags.enabled) {
                        StringBuilderUtils.finish(StringBuilderUtils.obtain().append("do switch subtitle, add subtitle language, aid: ").append(subtitleSwitch.info.id).append(", captionModel: ").append(subtitleSwitch.info.captionItem));
                    }
                }
            } else {
                // A switch without a subtitle id changes nothing.
                Integer subId = subtitleSwitch.subtitleId;
                if (subId != null) {
                    controller.switchSubtitleById(subId);

                    if (DebugFlags.enabled) {
                        StringBuilderUtils.finish(StringBuilderUtils.obtain().append("do switch subtitle, switch subtitle language, subtitleId: ").append(subtitleSwitch.subtitleId));
                    }
                }
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException, which is rethrown unchanged
            // through sneakyThrow; this is the only path to that rethrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Needs a first frame, otherwise it fails at once. With a playing player it goes straight to
     * full screen; otherwise it remembers the callback, marks needPlayAfterPrepare and calls play.
     */
    @Override
    public final void playWhenReady(ClaCallback playCallback) {
        BasePlayer p;
        if (!this.hasFirstFrame) {
            playCallback.onFailed();
            return;
        }

        p = this.dataProvider.player;
        if (p != null && p.isPlaying()) {
            this.enterFullScreen(playCallback);
        } else {
            this.needPlayAfterPrepare = true;
            this.playCallback = playCallback;
            this.play();
        }
    }

    @Override
    public final void setPlayerProvider(PlayerProvider<? extends PhotoMobReporter> provider) {
        // Only the first provider is used; later calls keep the existing reporter.
        if (this.playerListener == null) {
            this.playerListener = provider.get();
        }
    }

    @Override
    public final void setPreRenderers(PreRendererOne firstRenderer, PreRendererTwo secondRenderer, boolean multiVideo, Aweme aweme) {
        // With the ad optimisation flag on, any previously set renderers are kept unchanged.
        if (AdViewOptFlags.isVideoViewAdOptEnabled()) {
            return;
        }

        this.firstPreRenderer = null;
        this.secondPreRenderer = null;

        // For multi-video cards both renderers stay cleared.
        if (multiVideo) {
            return;
        }

        // One listener, tied to the given aweme, is shared by both renderers.
        PreRendererListener listenerObj = new PreRendererListener(this, aweme);
        if (firstRenderer != null) {
            firstRenderer.setListener(listenerObj);
        } else {
            firstRenderer = null;
        }
        this.firstPreRenderer = firstRenderer;

        if (secondRenderer != null) {
            secondRenderer.setListener(listenerObj);
        } else {
            secondRenderer = null;
        }
        this.secondPreRenderer = secondRenderer;
    }

    @Override
    public final void setSubtitleSwitch(SubtitleSwitch subtitleSwitch) {
        // The switch is applied at once, and when no player is bound yet it is only stored.
        this.subtitleSwitch = subtitleSwitch;
        this.switchSubtitle(subtitleSwitch);
    }

    @Override
    public final void setSubtitleVisible(boolean visible) {
        PlayerManager p = this.dataProvider.player;
        if (p != null) {
            PlayerController controller = p.getController();
            if (controller != null) {
                controller.setSubtitleVisible(visible);
            }
        }
    }

    @Override
    public final void setPlaybackCallback(PlaybackCallback callback) {
        this.playbackCallback = callback;
        // Clearing the callback also drops the stored subtitle switch.
        if (callback == null) {
            this.subtitleSwitch = null;
        }
    }

    @Override
    public final void setPrepareCallback(LifecycleAttachable callback) {
        // Ignored while the ad optimisation flag is on, so any earlier callback stays in place.
        if (AdViewOptFlags.isVideoViewAdOptEnabled()) {
            return;
        }
        this.prepareCallback = callback;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the unchecked cast makes the compiler treat the throwable as the
        // generic type T.
        throw (T) thrown;
    }
}
