/*
 * Empty abstract base for the show and hide tag singletons.
 */
package app.ui;

public abstract class BattleItemTag {}
