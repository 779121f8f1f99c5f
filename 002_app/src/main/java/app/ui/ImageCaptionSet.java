/*
 * Holds four text entries in fixed order plus a light and a dark icon URL; the TextEntry arguments
 * fill TitleDescriptor fields, so TextEntry must be a subtype of TitleDescriptor.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public final class ImageCaptionSet {
	public final TitleDescriptor primary;
	public final TitleDescriptor secondary;
	public final TitleDescriptor tertiary;
	public final TitleDescriptor quaternary;
	public final UrlModel iconUrl;
	public final UrlModel darkIconUrl;

	public ImageCaptionSet(TextEntry quoted, TextEntry q2, TextEntry q3, TextEntry q4, UrlModel iconUrl, UrlModel darkIconUrl) {
		primary = quoted;
		secondary = q2;
		tertiary = q3;
		quaternary = q4;
		this.iconUrl = iconUrl;
		this.darkIconUrl = darkIconUrl;
	}
}
