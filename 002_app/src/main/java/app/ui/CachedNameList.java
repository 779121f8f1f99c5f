/*
 * Holds one static shared ArrayList of strings, unsynchronized and empty at class load.
 */
package app.ui;

import java.util.ArrayList;

public final class CachedNameList {

    public static final ArrayList<String> cachedNames = new ArrayList<>();
}
