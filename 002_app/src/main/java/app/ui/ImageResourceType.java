/*
 * Four image resource kinds, each declared with a hyphenated string label.
 */
package app.ui;

public enum ImageResourceType {
    PUBLIC_VIDEO_COVER("public-video-cover"),
    PRIVATE_IMAGE("private-image"),
    PRIVATE_VIDEO_COVER("private-video-cover"),
    STICKER("sticker");

    ImageResourceType(String value) {
    }
}
