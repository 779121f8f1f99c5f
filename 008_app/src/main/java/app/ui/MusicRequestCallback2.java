/*
 * Adapts request listener callbacks into panel events tagged with requestId, forwarding loaded
 * songs and calling onFinished once a terminal status or an error arrives.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MusicRequestCallback2 implements MusicRequestListener {
   public final Function1<List<MusicCandidate>, Unit> onSongsLoaded;
   public final Function1<MusicPanelEvent, Unit> onEvent;
   public final String requestId;
   public final Function0<Unit> onFinished;

   public MusicRequestCallback2(String requestId, Function1 onSongsLoaded, Function1 onEvent, Function0 onFinished) {
      this.onSongsLoaded = onSongsLoaded;
      this.onEvent = onEvent;
      this.requestId = requestId;
      this.onFinished = onFinished;
   }

   @Override
   public final void onData(List<MusicCandidate> songs, RequestStatus status) {
      this.onSongsLoaded.invoke(songs);
      this.onEvent.invoke(new MusicResultEvent(this.requestId, songs, status));
      if(status == RequestStatus.COMPLETE || status == RequestStatus.CANCELLED || status == RequestStatus.ERROR) {
         this.onFinished.invoke();
      }

   }

   @Override
   public final void onError(int code, String message) {
      this.onEvent.invoke(new SendFailure(message, code));
      this.onFinished.invoke();
   }
}
