/*
 * Runnable that applies a composer node change (set, append or remove), chosen by kind, either to
 * a FilterManager's composer or to a VideoEffectNode's composerHandle. The FilterManager kinds 0
 * to 2 read owner as the manager and nodeNames as the String[] of node names. The VideoEffectNode
 * kinds 3 and 4 read the two fields the other way round, which the third constructor sets up. A
 * nonzero result goes to the target's error listener with tag as context. Removal also clears the
 * manager's nodeTag and may post a follow-up task.
 */
package Y;

import X.EffectErrorListener;
import X.ExceptionFilter;
import X.FilterManager;
import X.TraceLogger;
import X.VideoEffectNode;
import X.ViewUtils;

public class ARunnableS2S1201000_19_I1 implements Runnable {
  // Selects which task run() performs.
  public final int kind;

  /**
   * Stores t and names exactly as given, so the caller must put them in the slots the chosen kind
   * casts: the manager in t for kinds 0 to 2, the node in names for kinds 3 and 4.
   */
  public ARunnableS2S1201000_19_I1(Object t, Object names, int mode, String tag, int kind) {
    this.kind = kind;
    this.owner = t;
    this.nodeNames = names;
    this.mode = mode;
    this.tag = tag;
  }

  /**
   * FilterManager shortcut with mode fixed at 1.
   */
  public ARunnableS2S1201000_19_I1(FilterManager t, String[] names, String tag, int i) {
    this.kind = i;
    this.owner = t;
    this.nodeNames = names;
    this.mode = 1;
    this.tag = tag;
  }

  /**
   * Puts node into nodeNames and names into owner, the layout that runVideoAppendNodes and
   * runVideoSetNodes cast back; mode is fixed at 1.
   */
  public ARunnableS2S1201000_19_I1(VideoEffectNode node, String[] names, String tag, int i) {
    this.kind = i;
    this.nodeNames = node;
    this.owner = names;
    this.mode = 1;
    this.tag = tag;
  }

  public Object nodeNames;
  public Object owner;
  public int mode;
  public String tag;

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        ARunnableS2S1201000_19_I1.runComposerSetNodes(this);
        return;
      case 1:
        ARunnableS2S1201000_19_I1.runComposerAppendNodes(this);
        return;
      case 2:
        ARunnableS2S1201000_19_I1.runComposerRemoveNodes(this);
        return;
      case 3:
        ARunnableS2S1201000_19_I1.runVideoAppendNodes(this);
        return;
      case 4:
        ARunnableS2S1201000_19_I1.runVideoSetNodes(this);
        return;
      default:
        return;
    }
  }

  @Override
  public String toString() {
    return this.kind + "_" + super.toString();
  }

  public static final void runComposerSetNodes(ARunnableS2S1201000_19_I1 t) {
    TraceLogger.begin("FilterManager@d45d.composerSetNodes$1");
    try {
      if (((FilterManager) t.owner).isValid()) {
        int ret = ((FilterManager) t.owner).composer.composerSetNodes((String[]) t.nodeNames, t.mode);
        if (ret != 0) {
          ((FilterManager) t.owner).errorListener.onError(ret, t.tag);
        }
      }
    } catch (Throwable throwable) {
      if (!ExceptionFilter.shouldSuppress(throwable)) {
        throw throwable;
      }
    }
    TraceLogger.end("FilterManager@d45d.composerSetNodes$1");
  }

  public static final void runComposerAppendNodes(ARunnableS2S1201000_19_I1 t) {
    TraceLogger.begin("FilterManager@d45d.composerAppendNodes$1");
    try {
      if (((FilterManager) t.owner).isValid()) {
        int ret = ((FilterManager) t.owner).composer.composerAppendNodes((String[]) t.nodeNames, t.mode);
        if (ret != 0) {
          ((FilterManager) t.owner).errorListener.onError(ret, t.tag);
        }
      }
    } catch (Throwable throwable) {
      if (!ExceptionFilter.shouldSuppress(throwable)) {
        throw throwable;
      }
    }
    TraceLogger.end("FilterManager@d45d.composerAppendNodes$1");
  }

  public static final void runComposerRemoveNodes(final ARunnableS2S1201000_19_I1 t) {
    TraceLogger.begin("FilterManager@d45d.composerRemoveNodes$1");
    try {
      t.removeComposerNodesAndReset();
    } catch (Throwable throwable) {
      if (!ExceptionFilter.shouldSuppress(throwable)) {
        throw throwable;
      }
    }
    TraceLogger.end("FilterManager@d45d.composerRemoveNodes$1");
  }

  public static final void runVideoAppendNodes(ARunnableS2S1201000_19_I1 t) {
    TraceLogger.begin("VideoEffectNode@5e69.composerAppendNodes$1L");
    VideoEffectNode node = (VideoEffectNode) t.nodeNames;
    String[] names = (String[]) t.owner;
    int mode = t.mode;
    String tag = t.tag;
    // -1 is the code reported when composerHandle is null, and a real nonzero return replaces it.
    // Success returns early after closing the trace; an unavailable node reports nothing.
    int i = -1;
    if (node.isAvailable()) {
      if (node.composerHandle != null) {
        int ret = node.composerHandle.composerAppendNodes(names, mode);
        if (ret == 0) {
          TraceLogger.end("VideoEffectNode@5e69.composerAppendNodes$1L");
          return;
        }
        i = ret;
      }
      EffectErrorListener effectErrorListener = node.errorListener;
      if (effectErrorListener != null) effectErrorListener.onError(i, tag);
    }
    TraceLogger.end("VideoEffectNode@5e69.composerAppendNodes$1L");
  }

  public static final void runVideoSetNodes(ARunnableS2S1201000_19_I1 t) {
    TraceLogger.begin("VideoEffectNode@5e69.composerSetNodes$1L");
    VideoEffectNode node = (VideoEffectNode) t.nodeNames;
    String[] names = (String[]) t.owner;
    int mode = t.mode;
    String tag = t.tag;
    // Same flow as the append task: -1 stands for a missing composerHandle, success returns early,
    // and an unavailable node stays silent.
    int i = -1;
    if (node.isAvailable()) {
      if (node.composerHandle != null) {
        int ret = node.composerHandle.composerSetNodes(names, mode);
        if (ret == 0) {
          TraceLogger.end("VideoEffectNode@5e69.composerSetNodes$1L");
          return;
        }
        i = ret;
      }
      EffectErrorListener effectErrorListener = node.errorListener;
      if (effectErrorListener != null) effectErrorListener.onError(i, tag);
    }
    TraceLogger.end("VideoEffectNode@5e69.composerSetNodes$1L");
  }

  public final void removeComposerNodesAndReset() {
    // An invalid manager means no removal, no tag reset and no follow-up post.
    if (((FilterManager) this.owner).isValid()) {
      int ret = ((FilterManager) this.owner).composer.composerRemoveNodes((String[]) this.nodeNames, this.mode);
      FilterManager manager = (FilterManager) this.owner;
      // nodeTag is cleared after the remove call whether or not the call failed.
      manager.nodeTag = "";
      if (ret != 0) {
        manager.errorListener.onError(ret, this.tag);
      }
      FilterManager current = (FilterManager) this.owner;
      // Schedule a refresh on the manager's handler unless it has been released.
      if (!current.released && current.needsRefresh) {
        ViewUtils.post(current.handler, new ARunnableS115S0100000_19_I1(current, 14));
      }
    }
  }
}
