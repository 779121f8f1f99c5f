/*
 * Gson type token that captures a list of Integer subtypes for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntegerListToken1 extends TypeToken<List<? extends Integer>> {

}
