/*
 * Typed key for GuestListData; all of its behaviour comes from DefaultValueKey.
 */
package app.ui;

public final class GuestListState extends DefaultValueKey<GuestListData> {
}
