/*
 * Declares a single-method source of the active-status configuration, alongside a shared holder
 * constant.
 */
package com.ss.android.ugc.aweme.im.saas.api.activestatus;

import common.ActivityStatusConfig;
import common.ActivityStatusConfigProducerHolder;

public interface IActivityStatusConfigProducer {

    ActivityStatusConfigProducerHolder instance = ActivityStatusConfigProducerHolder.INSTANCE;
    ActivityStatusConfig getStatusConfig();

}
