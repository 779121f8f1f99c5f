/*
 * Pairs a map cache created through LazyFactory2 with a dirty flag.
 */
package app.ui;

public final class RepostCacheState {
  public final LazyValue cache = LazyFactory2.create(new LinkedHashMapFactory());

  public boolean dirty;
}
