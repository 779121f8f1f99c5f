/*
 * Five pull locations; SwitchMapHolder3 gives each a switch index.
 */
package app.ui;

public enum PullLocation {
    LyraxPlayerPullLocation_Init,
    LyraxPlayerPullLocation_Subscribe,
    LyraxPlayerPullLocation_Demux,
    LyraxPlayerPullLocation_Decode,
    LyraxPlayerPullLocation_Render
}
