/*
 * The contract for items that expose a string id and a creation time as a long.
 */
package app.ui;

public interface Timestamped {
    long getCreatedAt();

    String getId();
}
