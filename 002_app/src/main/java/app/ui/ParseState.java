/*
 * Immutable pair of a BooleanFlag2 and a NodeList3, both stored as given.
 */
package app.ui;

public final class ParseState {
    public final BooleanFlag2 flag;
    public final NodeList3 nodeList;

    public ParseState(BooleanFlag2 booleanFlag2, NodeList3 nodeList3) {
        this.flag = booleanFlag2;
        this.nodeList = nodeList3;
    }

}
