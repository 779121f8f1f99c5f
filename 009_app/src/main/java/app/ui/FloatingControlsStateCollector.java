/*
 * Continuation object for a suspending emit on an ObservedFlow. invokeSuspend stores the resumed
 * result, flags the label, re-enters upstream.emit with itself, and returns what emit returns, all
 * inside trace markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.customize.wallpaper.ui.assem.WallpaperFloatingControlsAssem$observeState$1$invokeSuspend$$inlined$map$1$2", f = "WallpaperFloatingControlsAssem.kt", l = 223, m = "emit")
public final class FloatingControlsStateCollector extends ContinuationImpl {
 public Object result;
 public int label;
 public final ObservedFlow upstream;

 public FloatingControlsStateCollector(final ObservedFlow upstream, final Continuation completion) {
  super(completion);
  this.upstream = upstream;
 }

 @Override
 public final Object invokeSuspend(final Object result) {
     // begin and end use the same tag string, so the traced span pairs up around the emit call.
     TraceLogger.begin("WallpaperFloatingControlsAssem@fb37.observeState$1$invokeSuspend$$inlined$map$1$2$1");
     this.result = result;
     final int label = this.label;
     // ORing with Integer.MIN_VALUE sets only the top bit and leaves the other bits of label
     // unchanged.
     this.label = (label | Integer.MIN_VALUE);
     final Object emit = this.upstream.emit(null, this);
     TraceLogger.end("WallpaperFloatingControlsAssem@fb37.observeState$1$invokeSuspend$$inlined$map$1$2$1");
     return emit;
 }
}
