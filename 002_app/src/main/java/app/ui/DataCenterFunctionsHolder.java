/*
 * Holds one shared function map, built by DataCenterFunctionsFactory on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DataCenterFunctionsHolder {


    public static final Lazy lazyFunctions = LazyKt.lazy(new DataCenterFunctionsFactory());

}
