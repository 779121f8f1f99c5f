/*
 * Operator that builds a page query from a request id, linker id, status, apply source and apply
 * type.
 */
package app.ui;

import X._03Fu;

public interface InteractRequestService extends Operator {
    _03Fu queryPage(String requestId, long linkerId, String status, int applySource, int applyType);
}
