/*
 * Empty final class holding no fields, methods or state.
 */
package app.ui;

public final class TopLiveStubD {
}
