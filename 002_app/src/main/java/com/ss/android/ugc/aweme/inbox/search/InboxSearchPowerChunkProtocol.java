/*
 * Base class for one chunk of inbox search results. Subclasses name the chunk, list its cell
 * classes, supply its config and result, and load data for a keyword through loadChunk. Defaults
 * are enabled, the LOCAL source, zero delay and version 0.
 */
package com.ss.android.ugc.aweme.inbox.search;

import X._03X3;

import app.ui.ChunkCache;
import app.ui.ChunkConfig;
import app.ui.ChunkResult;
import app.ui.LoadResult;
import app.ui.PageSizeHolder;
import app.ui.ProtocolCallback;
import app.ui.ProtocolSource;

import java.util.List;

public abstract class InboxSearchPowerChunkProtocol implements ProtocolCallback {
   public ChunkCache cache;
   public final boolean enabled;
   public final ProtocolSource source;
   public final int pageSize;

   public InboxSearchPowerChunkProtocol() {
      this.enabled = true;
      this.source = ProtocolSource.LOCAL;
      // Read once at construction into a final field, so later changes to the holder's value do
      // not reach existing instances.
      this.pageSize = ((Number) PageSizeHolder.pageSize.getValue()).intValue();
   }

   public abstract List<Class<? extends InboxSearchPowerCell<?>>> getCellClasses();

   public ProtocolSource getSource() {
      return this.source;
   }

   public long getDelay() {
      return 0L;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public abstract ChunkConfig getChunkConfig();

   public abstract Object loadChunk(String keyword, _03X3<? super LoadResult> continuation);

   public int getVersion() {
      return 0;
   }

   public abstract String getChunkName();

   public abstract ChunkResult getChunkResult();
}
