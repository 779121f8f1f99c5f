package app.ui;

import java.util.List;

/** Fixed list of identifiers. */
public final class LemonDomainList {
    /**
     * Two fixed entries, built once at class load and shared.
     */
    public static final List<String> DOMAINS = ListFactory.listOf(new String[]{"lemon.lv", "xt.retouch"});
}
