/*
 * Subclassing TypeToken records List<String> for Gson's runtime type lookup.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken8 extends TypeToken<List<? extends String>> {
}
