package app.ui;

import java.util.List;

/**
 * Key for a list of Strings whose explicit default is null.
 */
public final class StringListTypeToken6 extends DefaultValueKey<List<? extends String>> {
    public StringListTypeToken6() {
        super(null);
    }
}
