/*
 * Creates one CommandChain, which reads its fallback handler from config when built.
 */
package app.ui;

/** Holds commandChain. */
public final class CommandChainHolder {
    public final CommandChain commandChain = new CommandChain();
}
