/*
 * Coroutine body that applies a loaded song to the background-music mini widget. It stores the
 * song on the widget, loads the song's cover URL into the cover view, writes a "title-author"
 * caption and moves the widget to the SONG_LOADED state. create and invoke build a fresh instance
 * bound to a new continuation for each run, and invokeSuspend does all the work without
 * suspending.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.effect.music.LiveBGMMiniWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.data.MusicSong;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.LiveBGMMiniWidget$observeViewModel$1$1$1", f = "LiveBGMMiniWidget.kt", l = {}, m = "invokeSuspend")
public final class BGMMiniWidgetSongContinuation extends SuspendLambda implements Function2 {
    public final LiveBGMMiniWidget widget;
    // Must be a SongLoaded instance, since invokeSuspend casts it; any other state throws
    // ClassCastException.
    public final BgmState state;

    public BGMMiniWidgetSongContinuation(LiveBGMMiniWidget widget, BgmState state, Continuation<? super BGMMiniWidgetSongContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.widget = widget;
        this.state = state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BGMMiniWidgetSongContinuation(this.widget, this.state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BGMMiniWidgetSongContinuation) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveBGMMiniWidget@67d4.observeViewModel$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        LiveBGMMiniWidget widget = this.widget;
        widget.currentSong = ((SongLoaded) this.state).song;
        widget.resetCover(null);

        ImageRequestBuilder3 builder = ImageLoader3.newRequest();
        // The song is re-read from the widget and null-checked, so a null song gives the image
        // request a null URL.
        MusicSong currentSong = this.widget.currentSong;
        String coverUrl = currentSong != null ? currentSong.coverUrl : null;
        ImageRequestBuilder4 request = builder.setUrl(coverUrl);

        View coverView = this.widget.coverView;
        request.into(coverView != null ? coverView : null);

        TextView titleView = this.widget.titleView;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        MusicSong currentSong2 = this.widget.currentSong;
        String title = currentSong2 != null ? currentSong2.title : null;
        // StringBuilder writes a null title or author as the text "null". Title "Song" and author
        // "Band" give "Song-Band", and a missing title gives "null-Band".
        sb.append(title).append('-');
        MusicSong currentSong3 = this.widget.currentSong;
        String author = currentSong3 != null ? currentSong3.author : null;
        sb.append(author);
        titleView.setText(StringBuilderUtils.toText(sb));

        widget.setState(BgmPlayerState.SONG_LOADED);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveBGMMiniWidget@67d4.observeViewModel$1$1$1");
        return unit;
    }
}
