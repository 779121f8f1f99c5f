/*
 * PathNode subclass that adds nothing beyond the name-only constructor, so it starts with index -1
 * and no parent.
 */
package app.ui;

public final class NamedPathNode extends PathNode {
   public NamedPathNode(String name) {
      super(name);
   }
}
