/*
 * Exposes a single no-argument init hook, with Companion bound to
 * AffinityScoreRepositoryInitializerHolder.INSTANCE.
 */
package com.ss.android.ugc.aweme.im.service.service;

import app.ui.AffinityScoreRepositoryInitializerHolder;

public interface IMufAffinityScoreRepositoryInitializer {
    AffinityScoreRepositoryInitializerHolder Companion = AffinityScoreRepositoryInitializerHolder.INSTANCE;

    void init();
}
