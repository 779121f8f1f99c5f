/*
 * Returns the editor's tool list. It passes the configured toolList string when one is present, or
 * the built-in comma-delimited default otherwise, to b0.LJJLIIIJL with "," as the delimiter
 * argument. Any non-null configured string is used, an empty one included.
 */
package app.ui;

import java.util.List;

import kotlin.text.b0;

public final class ToolListProvider {
    public static List getToolList() {
        EditorToolConfig config = AppConfigHolder3.getInstance().getEditorToolConfig();
        List list = null;
        if (config != null) {
            String it = config.toolList;
            if (it != null) {
                list = b0.LJJLIIIJL(it, new String[]{","}, 0, 6);
                // A null result from that call also falls through to the default list.
                if (list != null) return list;
            }
        }
        list = b0.LJJLIIIJL("template,divider,sticker,makeup,filter,distortion,text,effect,music,cutout", new String[]{","}, 0, 6);
        return list;
    }
}
