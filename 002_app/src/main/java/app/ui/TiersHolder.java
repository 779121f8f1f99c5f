/*
 * Mutable holder whose tiers field starts with both flags false and can be reassigned.
 */
package app.ui;

public final class TiersHolder {
    public Tiers tiers = new Tiers(false, false);
}
