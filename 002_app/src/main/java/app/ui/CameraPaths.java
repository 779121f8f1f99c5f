package app.ui;

import java.util.List;

/**
 * Camera DCIM directory fragments; an asset path matching one of them is
 * tagged as a camera asset.
 */
public final class CameraPaths {

    /**
     * Entries are compared with a path as a plain substring. A path that lacks these fragments
     * falls to OTHER unless it has a positive dateTaken.
     */
    public static final List<String> CAMERA_PATHS = ListUtils.listOf(new String[] {
            "/DCIM/Camera/", "/DCIM/100ANDRO", "/DCIM/100MEDIA" });
}
