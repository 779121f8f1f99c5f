/*
 * Caches the "dm_vh_preload_who" setting lazily, reading it on first access.
 */
package app.ui;

public final class DmPreloadWhoHolder {
   public static final LazyValue dmVhPreloadWho = LazyFactory.lazy(new DmPreloadWhoReader());
}
