/*
 * Empty ApiCallback subtype that PlaybookAdapter uses when loading its animation asset.
 */
package app.ui;

public final class PlaybookImageConfig extends ApiCallback {
}
