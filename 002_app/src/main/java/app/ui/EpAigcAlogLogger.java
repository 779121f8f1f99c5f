/*
 * Single shared log category with a fixed tag name and the default log tag.
 */
package app.ui;

public final class EpAigcAlogLogger extends AlogCategory {
    public static final EpAigcAlogLogger INSTANCE = new EpAigcAlogLogger();

    public EpAigcAlogLogger() {
        super("EPAIGC_ALOG_DATA_NLE", LogTag.DEFAULT);
    }
}
