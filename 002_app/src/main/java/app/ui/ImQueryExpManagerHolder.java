/*
 * Singleton holding a lazily created IIMQueryExpManager, whose initializer is
 * ImQueryExpManagerProvider's pluggable service lookup.
 */
package app.ui;

import com.bytedance.ies.im.core.api.service.IIMQueryExpManager;

public final class ImQueryExpManagerHolder {
    public static final ImQueryExpManagerHolder INSTANCE = new ImQueryExpManagerHolder();
    public static final LazyValue<IIMQueryExpManager> queryExpManager = LazyFactory.create(new ImQueryExpManagerProvider());
}
