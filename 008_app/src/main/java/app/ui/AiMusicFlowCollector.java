/*
 * Collects music panel events from a flow and hands each one to a MusicEmitCoroutine that runs on
 * the IO dispatcher. Before switching context, it stamps the panel state's first-event time for
 * request, result and complete events. The coroutine receives the same BooleanRef holders,
 * requested-id set and callbacks on every emit. Writes the coroutine makes to those objects are
 * therefore seen by later events of the same collector.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AiMusicFlowCollector<T> implements FlowCollector {
   public final MusicPanelState panelState;
   /**
    * Mutable flag holder passed by reference, so a value set inside one event's coroutine is still
    * there for the next event.
    */
   public final BooleanRef requestingRef;
   public final Set<String> requestedIds;
   public final boolean autoPlay;
   public final Function1<String, Unit> onRequestId;
   public final MusicSceneState sceneState;
   public final List<MusicEntry> entries;
   public final Function0<Unit> onStart;
   public final MusicPanelOptions options;
   public final List<MusicTab> tabs;
   public final MusicFilter filter;
   public final MusicConfig config;
   public final BooleanRef loadingRef;
   public final Function0<Unit> onComplete;
   public final BooleanRef finishedRef;
   public final Function0<Unit> onFinished;

   public AiMusicFlowCollector(MusicPanelState panelState, BooleanRef requestingRef, Set<String> requestedIds, boolean autoPlay, Function1<? super String, Unit> onRequestId, MusicSceneState sceneState, List<MusicEntry> entries, Function0<Unit> onStart, MusicPanelOptions options, List<MusicTab> tabs, MusicFilter filter, MusicConfig config, BooleanRef loadingRef, Function0<Unit> onComplete, BooleanRef finishedRef, Function0<Unit> onFinished) {
      this.panelState = panelState;
      this.requestingRef = requestingRef;
      this.requestedIds = requestedIds;
      this.autoPlay = autoPlay;
      this.onRequestId = (Function1<String, Unit>)onRequestId;
      this.sceneState = sceneState;
      this.entries = entries;
      this.onStart = onStart;
      this.options = options;
      this.tabs = tabs;
      this.filter = filter;
      this.config = config;
      this.loadingRef = loadingRef;
      this.onComplete = onComplete;
      this.finishedRef = finishedRef;
      this.onFinished = onFinished;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      MusicPanelEvent event = (MusicPanelEvent)value;
      // Record the time of the first request/result event
      if(event instanceof MusicRequestEvent || event instanceof MusicResultEvent || event instanceof MusicCompleteEvent) {
         MusicPanelState state = this.panelState;
         // Only the earliest qualifying event stamps the time: once startTime or firstEventTime
         // exists, later events leave it unchanged.
         if(state.startTime == null && state.firstEventTime == null) {
            state.firstEventTime = (Long)state.clock.invoke();
         }
      }

      CoroutineDispatcher dispatcher = Dispatchers2.DEFAULT;
      // withContext suspends the collector until the coroutine finishes on the IO dispatcher, so
      // events are handled one at a time in emission order.
      Object result = CoroutineLauncher.withContext(continuation, IoDispatcher.INSTANCE.getDispatcher(), new MusicEmitCoroutine(event, this.requestingRef, this.requestedIds, this.autoPlay, this.onRequestId, this.sceneState, this.entries, this.onStart, this.options, this.tabs, this.filter, this.config, this.loadingRef, this.onComplete, this.finishedRef, this.onFinished, (Continuation)null));
      // The suspended marker is passed back as is so the caller suspends; any finished value is
      // replaced by Unit, which is what emit must return.
      if(result != CoroutineSingletons.getCoroutineSuspended()) {
         result = Unit.INSTANCE;
      }

      return result;
   }
}
