/*
 * Empty final class with no fields or methods, holding no state or behavior.
 */
package app.ui;

public final class BattleEmptyMarker1 {

}
