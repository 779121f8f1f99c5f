/*
 * Member-less final class; instances carry no data of their own.
 */
package app.ui;

public final class EmptyToken {
}
