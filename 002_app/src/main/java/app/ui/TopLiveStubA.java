/*
 * Empty final class; declares no fields or methods.
 */
package app.ui;

public final class TopLiveStubA {
}
