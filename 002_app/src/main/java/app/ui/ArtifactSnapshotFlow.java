/*
 * Flow of string-keyed SharedMarker maps, produced by collecting the upstream EventFlow through a
 * MappingFunction that wraps the caller's collector.
 */
package app.ui;

import Y.MappingFunction;

import java.util.Map;

import kotlin.Unit;

public final class ArtifactSnapshotFlow implements Flow<Map<String, ? extends SharedMarker>> {
   public final Flow upstream;

   public ArtifactSnapshotFlow(EventFlow upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation $completion) {
      Object collected = this.upstream.collect(new MappingFunction(collector, 20), $completion);
      // The suspension marker is passed back so the caller suspends too; a finished collection
      // yields Unit instead.
      return collected == CoroutineSingletons.coroutineSuspended() ? collected : Unit.INSTANCE;
   }
}
