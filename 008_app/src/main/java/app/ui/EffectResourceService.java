/*
 * Contract with clear, plus loadResource and configOf, each keyed by a string handle.
 */
package app.ui;

public interface EffectResourceService {

  void clear();

  DeferredResult<PrefabLoadResult> loadResource(String effectHandle);

  WaveTaskConfigParams configOf(String effectHandle);
}
