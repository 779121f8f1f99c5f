/*
 * Empty abstract supertype; EmptyResult4 is its singleton subtype.
 */
package app.ui;

public abstract class ResultState4 {}
