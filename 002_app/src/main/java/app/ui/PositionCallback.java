/*
 * Receives position identities for all users or one uid, clears them, and sets the user order.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;

import alrelin.linkmic.common.PosIdentity;

public interface PositionCallback {

    void updateUserPositions(List<PosIdentity> list);

    void updatePositionsForUser(String uid, List<PosIdentity> posIdentities);

    void clearPositions();

    void setUserOrder(List<Pair<String, Integer>> list);
}
