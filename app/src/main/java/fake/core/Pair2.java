/*
 * Immutable, serializable pair of a Boolean and a String, with field-based equals and hashCode and
 * a "(first, second)" toString.
 */
package fake.core;

import fake.d.c;

import java.io.Serializable;

public final class Pair2 implements Serializable {
    public final Object first;
    public final Object second;

    public Pair2(Boolean 第一个, String 第二个) {
        this.first = 第一个;
        this.second = 第二个;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // Another Pair2 is equal only if first and second each pass c.a against this pair's
        // fields.
        if (!(that instanceof Pair2)) {
            return false;
        }
        if (!c.a(this.first, ((Pair2) that).first)) {
            return false;
        }
        if (!c.a(this.second, ((Pair2) that).second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object 第一个 = this.first;
        // Null parts hash as 0; for example, first null and second "a" give 0*31 + 97 = 97.
        int result = 第一个 == null ? 0 : 第一个.hashCode();
        Object 第二个 = this.second;
        return (result * 31) + (第二个 != null ? 第二个.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
