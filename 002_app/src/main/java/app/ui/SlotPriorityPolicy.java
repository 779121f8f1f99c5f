/*
 * Five slot priority policy constants, with no fields or methods.
 */
package app.ui;

public enum SlotPriorityPolicy {
    PRIORITY,
    AGGREGATE,
    PREEMPTION,
    FIRST,
    LAST
}
