/*
 * Contract for checking user id strings against an updatable list of uids, with a shared Companion
 * instance.
 */
package app.ui;

import java.util.List;

public interface ImAffinityPolicy {
    ImAffinityPolicyCompanion Companion = ImAffinityPolicyCompanion.INSTANCE;

    boolean matches(String uid);

    boolean contains(String uid);

    void updateUids(List uids);

    boolean isFiltered(String uid);
}
