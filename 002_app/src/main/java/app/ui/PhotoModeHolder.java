package app.ui;

/**
 * Holder for the photo mode optimization switch.
 */
public final class PhotoModeHolder {

    /**
     * Holds the int read by PhotoModeOptProvider, not a Boolean.
     */
    public static final LazyValue photoModeOpt =
            LazyFactory.create(new PhotoModeOptProvider());
}
