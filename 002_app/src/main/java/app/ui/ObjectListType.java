/*
 * Gson type token for List<Object>, keeping the generic element type available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ObjectListType extends TypeToken<List<Object>> {
}
