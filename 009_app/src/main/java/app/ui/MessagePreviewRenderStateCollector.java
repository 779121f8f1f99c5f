/*
 * Continuation object for a suspending emit on a RenderFlow. invokeSuspend stores the resumed
 * result, flags the label, re-enters upstream.emit with itself, and returns what emit returns,
 * inside trace markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.customize.wallpaper.ui.assem.WallpaperMessagePreviewAssem$observeRenderState$1$invokeSuspend$$inlined$map$1$2", f = "WallpaperMessagePreviewAssem.kt", l = 223, m = "emit")
public final class MessagePreviewRenderStateCollector extends ContinuationImpl {
 public Object result;
 public int label;
 public final RenderFlow upstream;

 public MessagePreviewRenderStateCollector(final RenderFlow upstream, final Continuation completion) {
  super(completion);
  this.upstream = upstream;
 }

 @Override
 public final Object invokeSuspend(final Object result){
     // begin and end share one tag string, so the traced span pairs up around emit.
     TraceLogger.begin("WallpaperMessagePreviewAssem@b3cb.observeRenderState$1$invokeSuspend$$inlined$map$1$2$1");
     this.result = result;
     final int label = this.label;
     // ORing with Integer.MIN_VALUE sets only the top bit and keeps the other bits of label.
     this.label = (label | Integer.MIN_VALUE);
     final Object emit = this.upstream.emit(null, this);
     TraceLogger.end("WallpaperMessagePreviewAssem@b3cb.observeRenderState$1$invokeSuspend$$inlined$map$1$2$1");
     return emit;
 }
}
