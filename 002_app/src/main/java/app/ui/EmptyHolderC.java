/*
 * Empty final class; instances hold nothing and do nothing.
 */
package app.ui;

public final class EmptyHolderC {
}
