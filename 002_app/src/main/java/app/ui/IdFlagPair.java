/*
 * Immutable value pairing an int id with a boolean flag. Two pairs are equal only when both the id
 * and the flag match.
 */
package app.ui;

public final class IdFlagPair {

    public final int id;
    public final boolean flag;

    public IdFlagPair(int id, boolean flag) {
        this.id = id;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(other instanceof IdFlagPair)) {
            return false;
        }
        IdFlagPair pair = (IdFlagPair) other;
        if (id != pair.id) {
            return false;
        }
        return flag == pair.flag;
    }
}
