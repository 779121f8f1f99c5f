/*
 * Holds one shared instance and declares no other members.
 */
package app.ui;

public final class AigcConstants {
    public static final AigcConstants instance = new AigcConstants();
}
