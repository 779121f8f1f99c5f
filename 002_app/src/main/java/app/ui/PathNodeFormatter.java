package app.ui;

public final class PathNodeFormatter {
   // Joins the names from the root down; an index other than -1 is appended as "_i<index>".
   public static StringBuilder buildPath(PathNode node) {
      PathNode parent = node.parent;
      StringBuilder builder;
      if (parent != null && (builder = buildPath(parent)) != null) {
         // The child picks the separator. For example, root "a" with child "b" at index 2 gives
         // "a.b_i2", or "a_b_i2" when the underscore flag is set.
         if (node.underscore) {
            builder.append("_");
         } else {
            builder.append(".");
         }
      } else {
         builder = new StringBuilder();
      }

      builder.append(node.name);
      if (node.index != -1) {
         builder.append("_i" + node.index);
      }

      return builder;
   }
}
