/*
 * Final class RequestListHolderO with no fields, methods or explicit constructor.
 */
package app.ui;

public final class RequestListHolderO {
}
