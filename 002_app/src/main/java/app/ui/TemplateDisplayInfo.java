/*
 * Chooses display values from a TemplateData. For each of image URL, badge URL and title, the
 * remote field is used, and its local counterpart replaces it when it is null. A null template
 * leaves all three null.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.TemplateData;

public final class TemplateDisplayInfo {
	public static final int DEFAULT = 0;

	public final Object imageUrl;

	public final Object badgeUrl;

	public final Object title;

	public TemplateDisplayInfo(TemplateData template) {
		Object title = null;
		Object imageUrl;
		if(template != null) {
			imageUrl = template.imageUrl;
			// Only null triggers the fallback; an empty but non-null value is kept as is.
			if(imageUrl == null) {
				imageUrl = template.localImageUrl;
			}
		} else {
			imageUrl = null;
		}

		this.imageUrl = imageUrl;
		Object badgeUrl;
		if(template != null) {
			badgeUrl = template.badgeUrl;
			if(badgeUrl == null) {
				badgeUrl = template.localBadgeUrl;
			}
		} else {
			badgeUrl = null;
		}

		this.badgeUrl = badgeUrl;
		if(template != null) {
			title = template.title;
			if(title == null) {
				title = template.localTitle;
			}
		}

		this.title = title;
	}
}
