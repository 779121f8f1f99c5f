/*
 * Holds one integer constant, DEFAULT, equal to zero and nothing else.
 */
package app.ui;

public final class BulletinRequestCodes {
    public static final int DEFAULT = 0;
}
