/*
 * Base for page descriptions, supplying a page config and an ordered list of sections.
 */
package app.ui;

import java.util.List;

public abstract class PageSpec {
    public abstract PageConfig2 getConfig();

    public abstract List<PageSection> getSections();
}
