/*
 * Holds a tag name, a class name, a success flag and an integer status. Each build call returns a
 * new HashMap with them under "tag_name", "class_name", "success" and "status", with the flag and
 * the status boxed.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class StatusEventParams implements MapBuilder {
    public final String className;
    public final boolean success;
    public final String tagName;
    public final int status;

    /**
     * The constructor takes status first, then tag name, class name and success flag, which
     * differs from the field and map order.
     */
    public StatusEventParams(int i, String str, String str2, boolean z) {
        this.tagName = str;
        this.className = str2;
        this.success = z;
        this.status = i;
    }

    @Override
    public final Map build() {
        String str = this.tagName;
        String str2 = this.className;
        boolean z = this.success;
        int i = this.status;
        HashMap hashMap = new HashMap();
        hashMap.put("tag_name", str);
        hashMap.put("class_name", str2);
        hashMap.put("success", Boolean.valueOf(z));
        hashMap.put("status", Integer.valueOf(i));
        return hashMap;
    }
}
