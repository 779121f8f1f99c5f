package app.ui;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Holds a shared `MMM dd, yyyy` date format in the default locale.
 */
public final class ShortDateFormatHolder {
    /**
     * The locale is fixed when the class initializes. Later changes to the default locale are not
     * picked up.
     */
    public static final SimpleDateFormat SHORT_DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
}
