/*
 * Interface that extends EffectStateListener without adding any methods.
 */
package app.ui;

public interface ExtendedMessage2 extends EffectStateListener {
}
