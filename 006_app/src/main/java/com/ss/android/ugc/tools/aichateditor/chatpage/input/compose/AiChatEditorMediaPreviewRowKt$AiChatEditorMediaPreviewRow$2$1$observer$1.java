/*
 * Lifecycle observer that refreshes the media preview row each time its owner resumes. On
 * ON_RESUME it reads the current carousel items from the shared state holder. If there are any
 * items, it launches a MediaRowLoader coroutine in the given scope with the items, the context and
 * the selection-callback holder. Every other event is ignored.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.input.compose;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.CarouselItems;
import app.ui.CoroutineLauncher;
import app.ui.MediaItem8;
import app.ui.MediaRowLoader;
import app.ui.StateFlowHolder;
import app.ui.TaskScope;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiChatEditorMediaPreviewRowKt$AiChatEditorMediaPreviewRow$2$1$observer$1 implements LifecycleEventObserver {
    public final Context context;
    public final StateFlowHolder<CarouselItems<MediaItem8>> itemsState;
    public final StateFlowHolder<Function1<Set<String>, Unit>> onSelectionChanged;
    public final TaskScope scope;

    /**
     * Both holders are stored through unchecked casts that drop the wildcard bounds. This class
     * only reads from them, so the wider types are never written through.
     */
    public AiChatEditorMediaPreviewRowKt$AiChatEditorMediaPreviewRow$2$1$observer$1(TaskScope scope, StateFlowHolder<? extends CarouselItems<? extends MediaItem8>> itemsState, Context context, StateFlowHolder<? extends Function1<? super Set<String>, Unit>> onSelectionChanged) {
        this.scope = scope;
        this.itemsState = (StateFlowHolder<CarouselItems<MediaItem8>>) (StateFlowHolder) itemsState;
        this.context = context;
        this.onSelectionChanged = (StateFlowHolder<Function1<Set<String>, Unit>>) (StateFlowHolder) onSelectionChanged;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Only a resume does work, so the row reloads each time the screen comes back to the
        // foreground.
        if (event != Lifecycle.Event.ON_RESUME) {
            return;
        }
        CarouselItems value = (CarouselItems) this.itemsState.getValue();
        // An empty list skips the launch, so no loader runs when there is nothing to show.
        if (((List) value).isEmpty()) {
            return;
        }
        // The callback holder is passed instead of its current value. The two nulls with mask 3
        // leave the launcher's first two arguments at their defaults.
        CoroutineLauncher.launch$default(this.scope, null, null, new MediaRowLoader(value, this.context, this.onSelectionChanged, null), 3);
    }
}
