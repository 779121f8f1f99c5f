/*
 * Flow collector for music panel events. It hands each event, together with the captured
 * references, callbacks and request parameters, to a MusicCollectCoroutine on the IO dispatcher
 * and suspends until it finishes. The ObjectRef and BooleanRef holders for request id, cursor,
 * config and loading are the same objects on every emit. Values the coroutine writes into them are
 * therefore visible when the next event is handled. It does no work of its own before switching
 * context.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MusicPanelCollector<T> implements FlowCollector {
   public final List<MusicEntry> entries;
   /**
    * Holder for the current request id, shared by reference across emits.
    */
   public final ObjectRef<String> requestIdRef;
   public final String scene;
   public final List<MusicTab> tabs;
   public final boolean unlimited;
   public final StateOwner2 stateOwner;
   public final MusicConfig config;
   /**
    * Holder for the paging cursor, shared by reference across emits.
    */
   public final ObjectRef<String> cursorRef;
   public final Function1<Layouts, Unit> onAction;
   public final MusicFilter filter;
   public final MusicPanelOptions options;
   public final ObjectRef<MusicConfig> configRef;
   public final Function0<Unit> onStart;
   public final BooleanRef loadingRef;
   public final Function0<Unit> onComplete;
   public final MusicPanelConfig panelConfig;
   /**
    * Fixed at construction and passed unchanged to the coroutine of every event.
    */
   public final long startTime;
   public final Function1<MusicSelection, Unit> onSelection;
   public final List<MusicTab> selectedTabs;

   public MusicPanelCollector(List<MusicEntry> entries, ObjectRef<String> requestIdRef, String scene, List<MusicTab> tabs, boolean unlimited, StateOwner2 stateOwner, MusicConfig config, ObjectRef<String> cursorRef, Function1<? super Layouts, Unit> onAction, MusicFilter filter, MusicPanelOptions options, ObjectRef<MusicConfig> configRef, Function0<Unit> onStart, BooleanRef loadingRef, Function0<Unit> onComplete, MusicPanelConfig panelConfig, long startTime, Function1<? super MusicSelection, Unit> onSelection, List<MusicTab> selectedTabs) {
      this.entries = entries;
      this.requestIdRef = requestIdRef;
      this.scene = scene;
      this.tabs = tabs;
      this.unlimited = unlimited;
      this.stateOwner = stateOwner;
      this.config = config;
      this.cursorRef = cursorRef;
      this.onAction = (Function1<Layouts, Unit>)onAction;
      this.filter = filter;
      this.options = options;
      this.configRef = configRef;
      this.onStart = onStart;
      this.loadingRef = loadingRef;
      this.onComplete = onComplete;
      this.panelConfig = panelConfig;
      this.startTime = startTime;
      this.onSelection = (Function1<MusicSelection, Unit>)onSelection;
      this.selectedTabs = selectedTabs;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      MusicPanelEvent event = (MusicPanelEvent)value;
      CoroutineDispatcher dispatcher = Dispatchers2.DEFAULT;
      // withContext returns only after the coroutine completes, so a slow event delays collection
      // of the next one.
      Object result = CoroutineLauncher.withContext(continuation, IoDispatcher.INSTANCE.getDispatcher(), new MusicCollectCoroutine(event, this.entries, this.requestIdRef, this.scene, this.tabs, this.unlimited, this.stateOwner, this.config, this.cursorRef, this.onAction, this.filter, this.options, this.configRef, this.onStart, this.loadingRef, this.onComplete, this.panelConfig, this.startTime, this.onSelection, this.selectedTabs, (Continuation)null));
      // The suspended marker is passed through; any finished value becomes Unit.
      if(result != CoroutineSingletons.getCoroutineSuspended()) {
         result = Unit.INSTANCE;
      }

      return result;
   }
}
