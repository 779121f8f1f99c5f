/*
 * Holds one immutable enable flag, false when built with the no-argument constructor, and treats
 * two instances as equal exactly when their flags match.
 */
package com.bytedance.pumbaa.utility.service;

import X._02u2;

public final class AutoDFIDConfig {

    @_02u2("enable")
    public final boolean enable;

    public AutoDFIDConfig() {
        this(false);
    }

    public AutoDFIDConfig(boolean enable) {
        this.enable = enable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoDFIDConfig)) {
            return false;
        }
        return this.enable == ((AutoDFIDConfig) obj).enable;
    }

}
