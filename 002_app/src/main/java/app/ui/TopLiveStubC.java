/*
 * Final class with an empty body and no behaviour.
 */
package app.ui;

public final class TopLiveStubC {
}
