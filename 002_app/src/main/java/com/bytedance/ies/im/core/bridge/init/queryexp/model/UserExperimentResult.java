/*
 * Groups the experiment results for one user: a user ID string and its list of ExpResult entries.
 * The no-argument constructor sets the user ID to an empty string and leaves the list null.
 */
package com.bytedance.ies.im.core.bridge.init.queryexp.model;

import X._02u2;

import java.io.Serializable;
import java.util.List;

public final class UserExperimentResult implements Serializable {
    @_02u2("user_id")
    public final String userId;
    @_02u2("feature_result")
    public final List<ExpResult> expResult;

    public UserExperimentResult() {
        this("", null);
    }

    public UserExperimentResult(String userId, List<ExpResult> expResult) {
        this.userId = userId;
        this.expResult = expResult;
    }
}
