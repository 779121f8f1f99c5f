/*
 * Holds edit-page state in mutable static fields shared across the process: two flags, a callback
 * and three data holders. All of them stay null or false until assigned, and nothing synchronizes
 * access. The two getters return the callback and the canvas holder as stored, or null when unset.
 */
package app.ui;

public final class EditPageBootstrapState {
    public static boolean enabled;
    public static boolean initialized;
    public static StateCallback stateCallback;
    public static CanvasDataHolder primaryService;
    public static StickerDataHolder stickerHolder;
    public static NleDataHolder nleHolder;

    public static final StateCallback getSecondaryService() {
        StateCallback ec = stateCallback;
        return ec != null ? ec : null;
    }

    public static final CanvasDataHolder getPrimaryService() {
        CanvasDataHolder holder = primaryService;
        return holder != null ? holder : null;
    }
}
