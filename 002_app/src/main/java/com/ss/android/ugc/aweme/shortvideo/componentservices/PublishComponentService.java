/*
 * Contract for registering publish components into a registry for a given options key.
 */
package com.ss.android.ugc.aweme.shortvideo.componentservices;

import app.ui.ComponentRegistry3;
import app.ui.PublishOptionsKey;

public interface PublishComponentService {
    void registerPublish(ComponentRegistry3 registry, PublishOptionsKey key);
}
