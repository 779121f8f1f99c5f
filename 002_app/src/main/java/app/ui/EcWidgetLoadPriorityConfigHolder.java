/*
 * Holds the default widget load priority config and a lazily loaded one.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.config.EcWidgetLoadPriorityConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EcWidgetLoadPriorityConfigHolder {

    /**
     * All three flags are false; this is used when settings return nothing.
     */
    public static final EcWidgetLoadPriorityConfig defaultConfig = new EcWidgetLoadPriorityConfig(false, false, false);

    public final static Lazy lazyConfig = LazyKt.lazy(new EcWidgetLoadPriorityConfigLoader());

}
