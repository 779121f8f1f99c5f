package app.ui;

/**
 * Base type of the policies that decide how feature values decay.
 */
public abstract class DecayPolicy {
}
