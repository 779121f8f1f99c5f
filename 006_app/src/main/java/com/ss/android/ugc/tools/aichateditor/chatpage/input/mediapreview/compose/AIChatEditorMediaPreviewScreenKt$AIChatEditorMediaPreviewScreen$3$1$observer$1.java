/*
 * Lifecycle observer that keeps the player for the preview pager's current page in step with its
 * owner's lifecycle. On every event it looks up the playable for the current page in playerMap. On
 * pause it pauses that player, but only when MediaPreviewVisibilityUtils reports the current page
 * as visible. On resume it plays the player when the page is visible and preloads it otherwise.
 * Then, if the shared item list is not empty, it launches a MediaPreviewLoader coroutine with the
 * items, the dismiss callback, both maps, the context and the visible-items state. All other
 * events do nothing.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.input.mediapreview.compose;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.CarouselItems;
import app.ui.ClipListSpec;
import app.ui.CoroutineLauncher;
import app.ui.MediaPreviewLoader;
import app.ui.MediaPreviewPager;
import app.ui.MediaPreviewPlayable;
import app.ui.MediaPreviewVisibilityUtils;
import app.ui.StateFlowHolder;
import app.ui.StateHolder;
import app.ui.TaskScope;

import com.ss.android.ugc.tools.aichateditor.chatpage.input.mediapreview.MediaPreviewItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AIChatEditorMediaPreviewScreenKt$AIChatEditorMediaPreviewScreen$3$1$observer$1 implements LifecycleEventObserver {
    public final Context context;
    public final StateFlowHolder<CarouselItems<MediaPreviewItem>> itemsState;
    public final Function0<Unit> onDismiss;
    public final ClipListSpec<Integer, MediaPreviewPlayable> playerMap;
    public final MediaPreviewPager pagerState;
    public final TaskScope scope;
    public final StateHolder<CarouselItems<MediaPreviewItem>> visibleItemsState;
    public final ClipListSpec<Integer, Boolean> visibleMap;

    public AIChatEditorMediaPreviewScreenKt$AIChatEditorMediaPreviewScreen$3$1$observer$1(MediaPreviewPager pagerState, ClipListSpec<Integer, MediaPreviewPlayable> playerMap, TaskScope scope, ClipListSpec<Integer, Boolean> visibleMap, StateHolder<CarouselItems<MediaPreviewItem>> visibleItemsState, StateFlowHolder<? extends CarouselItems<MediaPreviewItem>> itemsState, Function0<Unit> function0, Context context) {
        this.pagerState = pagerState;
        this.playerMap = playerMap;
        this.scope = scope;
        this.visibleMap = visibleMap;
        this.visibleItemsState = visibleItemsState;
        // The unchecked cast drops the wildcard bound; this observer only reads the holder.
        this.itemsState = (StateFlowHolder<CarouselItems<MediaPreviewItem>>) (StateFlowHolder) itemsState;
        this.onDismiss = function0;
        this.context = context;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // The lookup runs before the switch, so it happens for every event. A page with no entry
        // in playerMap yields null, and each branch allows for that. For example, if the pager is
        // on page 2 and playerMap has no key 2, ON_RESUME neither plays nor preloads, but it can
        // still launch the loader.
        int currentPage = this.pagerState.getCurrentPage();
        MediaPreviewPlayable mediaPreviewPlayable = (MediaPreviewPlayable) this.playerMap.get(Integer.valueOf(currentPage));
        switch (event) {
            case ON_PAUSE:
                // If the page is not visible or has no player, a pause leaves playback untouched.
                if (MediaPreviewVisibilityUtils.isCurrentVisible(this.pagerState, this.playerMap, this.visibleMap, this.visibleItemsState) && mediaPreviewPlayable != null) {
                    mediaPreviewPlayable.pause();
                    break;
                }
                break;
            case ON_RESUME:
                // A visible current page resumes playback. A current page that is not visible is
                // only preloaded, not played.
                if (MediaPreviewVisibilityUtils.isCurrentVisible(this.pagerState, this.playerMap, this.visibleMap, this.visibleItemsState)) {
                    if (mediaPreviewPlayable != null) {
                        mediaPreviewPlayable.play();
                    }
                } else if (mediaPreviewPlayable != null) {
                    mediaPreviewPlayable.preload();
                }
                // This step runs on every resume after the play or preload step, whether or not a
                // player was found.
                CarouselItems value = (CarouselItems) this.itemsState.getValue();
                if (((List) value).isEmpty()) {
                    return;
                }
                // The loader gets the same playerMap, visibleMap and visibleItemsState objects
                // that this observer reads on later events, plus onDismiss.
                CoroutineLauncher.launch$default(this.scope, null, null, new MediaPreviewLoader(value, this.onDismiss, this.playerMap, this.visibleMap, this.context, this.visibleItemsState, null), 3);
                return;
            // Any other event, such as ON_START or ON_STOP, is a no-op.
            default:
                return;
        }
    }
}
