/*
 * Holds a Keva key-value repository named template_tab_data, fetched when each instance is
 * constructed.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class TemplateTabCache {
	private static final String REPO_NAME = "template_tab_data";
	public final Keva repo = KevaImpl.getRepo(REPO_NAME, 1);

}
