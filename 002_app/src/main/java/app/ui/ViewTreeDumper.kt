/*
 * Serializes a ViewNode2 tree breadth-first into node lines joined by "$", followed by a type-map
 * section. createNode copies a View's id, visibility and size into a new node.
 */
package app.ui

import android.view.View
import java.util.ArrayDeque
import java.util.ArrayList

/**
 * View 树序列化器：BFS 遍历视图树并用 $ 拼接 + TypeMap 尾部
 */
object ViewTreeDumper {

    @JvmStatic
    fun dumpTree(root: ViewNode2, typeMap: TypeMap?): String {
        val lines = ArrayList<String>()

        val queue = ArrayDeque<ViewNode2>()
        queue.add(root)

        // Output order is the root, then its children in list order, then each following level.
        while (queue.isNotEmpty()) {
            val current = queue.removeFirst()
            lines += current.toString()
            queue.addAll(current.children)
        }

        // A null typeMap leaves the section after the marker empty. Entries are written as
        // "id>name" and joined by "$".
        val typeEntries = typeMap?.let { tm ->
            tm.map.entries.joinToString("$") { (id, name) -> "$id>$name" }
        } ?: ""

        return buildString {
            append(lines.joinToString("$"))
            append("\n\n##TYPE_MAP##\n")
            append(typeEntries)
        }
    }

    @JvmStatic
    fun createNode(owner: ViewTreeOwner, view: View): ViewNode2 {
        return ViewNode2(
            owner = owner,
            view = view,
            id = view.id,
            visibility = view.visibility,
            width = view.width,
            height = view.height
        )
    }
}
