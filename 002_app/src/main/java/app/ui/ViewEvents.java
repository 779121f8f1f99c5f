/*
 * Interface that extends EffectSession4 without adding methods.
 */
package app.ui;

public interface ViewEvents extends EffectSession4 { }
