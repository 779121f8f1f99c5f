/*
 * Converts a JSON array into a list of its string values and never returns null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class JsonStringListUtils {
    public static List<String> toStringList(JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList();
        // Any exception stops the reading, and the strings gathered so far are returned.
        try {
            // A null array gives length -1 and therefore an empty list.
            int length = jSONArray != null ? jSONArray.length() : -1;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    arrayList.add(JSONArrayProtectorUtils.getString(jSONArray, i));
                    if (i == length) {
                        break;
                    }
                    i++;
                }
            }
        } catch (Exception e) {
        }
        return arrayList;
    }
}
