/*
 * Extends UrlModel with a public mutable list of URL strings, null until assigned.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.List;

public final class UrlModelWithList extends UrlModel {
    public List<String> urlList;
}
