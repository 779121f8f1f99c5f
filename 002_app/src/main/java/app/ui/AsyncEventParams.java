/*
 * Holds a tag name, a class name and an async flag. Each build call returns a new HashMap with
 * them under "tag_name", "class_name" and "enable_async", with the flag boxed as a Boolean.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class AsyncEventParams implements MapBuilder {
    public final String className;
    public final boolean enableAsync;
    public final String tagName;

    public AsyncEventParams(String str, String str2, boolean z) {
        this.tagName = str;
        this.className = str2;
        this.enableAsync = z;
    }

    @Override
    public final Map build() {
        String str = this.tagName;
        String str2 = this.className;
        boolean z = this.enableAsync;
        HashMap hashMap = new HashMap();
        hashMap.put("tag_name", str);
        hashMap.put("class_name", str2);
        hashMap.put("enable_async", Boolean.valueOf(z));
        return hashMap;
    }
}
