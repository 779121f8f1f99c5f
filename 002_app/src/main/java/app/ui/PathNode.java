/*
 * Node in a parent-linked chain of names. Each node carries a name, an index where -1 means none,
 * and a flag that picks "_" instead of "." as the separator before it when a path string is built.
 */
package app.ui;

public class PathNode {
   public static final int BASE_VALUE = 0;
   public int index;
   public final String name;
   public PathNode parent;
   public boolean underscore;

   public PathNode(String name) {
      this.name = name;
      this.index = -1;
   }

   /**
    * The child points back to this node, but this node keeps no list of its children.
    */
   public final PathNode child(String name) {
      PathNode node = new PathNode(name);
      node.parent = this;
      return node;
   }
}
