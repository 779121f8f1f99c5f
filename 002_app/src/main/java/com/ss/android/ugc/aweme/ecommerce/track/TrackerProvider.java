/*
 * A ViewModel carrying one tracked target object, null until some caller assigns it.
 */
package com.ss.android.ugc.aweme.ecommerce.track;

import androidx.lifecycle.ViewModel;

public final class TrackerProvider extends ViewModel {

    public static final int DEFAULT_STATE = 0;
    public Object trackedTarget;

}
