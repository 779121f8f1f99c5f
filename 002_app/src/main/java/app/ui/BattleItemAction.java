/*
 * Empty abstract base shared by the action classes shown alongside it.
 */
package app.ui;

public abstract class BattleItemAction {}
