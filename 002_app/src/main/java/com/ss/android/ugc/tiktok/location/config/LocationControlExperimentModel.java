/*
 * Two final experiment switches, stored under the keys enable_refine and
 * use_new_request_permissions, that both default to true.
 */
package com.ss.android.ugc.tiktok.location.config;

import X._02u2;

public final class LocationControlExperimentModel {
    /**
     * The key enable_refine fills the field useNewPlatform.
     */
    @_02u2("enable_refine")
    public final boolean useNewPlatform;
    @_02u2("use_new_request_permissions")
    public final boolean useNewRequestPermissions;

    public LocationControlExperimentModel() {
        this(true, true);
    }

    public LocationControlExperimentModel(boolean useNewPlatform, boolean useNewRequestPermissions) {
        this.useNewPlatform = useNewPlatform;
        this.useNewRequestPermissions = useNewRequestPermissions;
    }
}
