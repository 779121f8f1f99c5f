/*
 * Result with no data, exposed through one shared INSTANCE.
 */
package app.ui;

public final class EmptyResult7 extends BaseResult {

    public static final EmptyResult7 INSTANCE = new EmptyResult7();

    /**
     * The constructor is public, so other instances can exist beside INSTANCE.
     */
    public EmptyResult7() {
        super();
    }
}
