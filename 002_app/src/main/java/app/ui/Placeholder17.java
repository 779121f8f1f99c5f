/*
 * Final class with no members, so its instances hold no state.
 */
package app.ui;

public final class Placeholder17 {
}
