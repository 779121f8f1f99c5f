/*
 * Immutable pair of rich text and plain text; the no-argument constructor sets both to null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class RichTextBundle {
    public final ECRichText richText;
    public final String text;

    public RichTextBundle() {
        this(null, null);
    }

    public RichTextBundle(ECRichText richText, String text) {
        this.richText = richText;
        this.text = text;
    }
}
