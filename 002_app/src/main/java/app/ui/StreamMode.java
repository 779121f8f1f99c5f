/*
 * Three streaming modes, None, Live and LinkMic, that carry no extra data.
 */
package app.ui;

public enum StreamMode {
    None,
    Live,
    LinkMic;
}
