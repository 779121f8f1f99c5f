/*
 * Value model for automatic location init: an auto-init switch and a first-feed timeout in
 * milliseconds, which default to off and 5000. Its equality, hashing and text are all built from
 * these two fields.
 */
package com.ss.android.ugc.tiktok.location.config;

import app.ui.StringBuilderUtils;
import app.ui.ViewUtils;

import X._02u2;

public final class LocationInitAutoExperimentModel {
    @_02u2("enable_auto_init")
    public final boolean enableAutoInit;
    @_02u2("first_feed_timeout_ms")
    public final long firstFeedTimeoutMs;

    public LocationInitAutoExperimentModel() {
        this(false, 5000L);
    }

    public LocationInitAutoExperimentModel(boolean enableAutoInit, long firstFeedTimeoutMs) {
        this.enableAutoInit = enableAutoInit;
        this.firstFeedTimeoutMs = firstFeedTimeoutMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // The instanceof test also returns false for null.
        if (!(other instanceof LocationInitAutoExperimentModel)) {
            return false;
        }

        LocationInitAutoExperimentModel otherModel = (LocationInitAutoExperimentModel) other;
        if (enableAutoInit != otherModel.enableAutoInit) {
            return false;
        }

        return firstFeedTimeoutMs == otherModel.firstFeedTimeoutMs;
    }

    @Override
    public final int hashCode() {
        // It uses the same two fields as equals, so equal models hash alike.
        return 31 * ViewUtils.hashBoolean(enableAutoInit) + ViewUtils.hashLong(firstFeedTimeoutMs);
    }

    @Override
    public final String toString() {
        // For the default model, the appended text reads enableAutoInit=false,
        // firstFeedTimeoutMs=5000 inside the parentheses after the class name.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LocationInitAutoExperimentModel(enableAutoInit=")
                .append(enableAutoInit).append(", firstFeedTimeoutMs=").append(firstFeedTimeoutMs).append(')'));
    }
}
