/*
 * AddYoursDetailParams implementation carrying three strings, stored in the same order they are
 * passed to the constructor.
 */
package app.ui;

public final class TripleStringInfo implements AddYoursDetailParams {
    public final String first;
    public final String second;
    public final String third;

    public TripleStringInfo(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
