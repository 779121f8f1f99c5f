/*
 * Stateless RequestAction subtype, exposed as the single shared INSTANCE.
 */
package app.ui;

public final class PrimaryAction extends RequestAction {
    public static final PrimaryAction INSTANCE = new PrimaryAction();
}
