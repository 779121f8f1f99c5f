/*
 * Field-less event whose type alone tells FansClubStatusHandler to report non-membership.
 */
package app.ui;

public final class FansClubNonMemberMessage extends MessageEvent3 {
}
