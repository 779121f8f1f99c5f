/*
 * Immutable pair tying a card id to its DynamicCardTemplate, both set once in the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate;

public final class DynamicCardEntry {

	public final String cardId;
	public final DynamicCardTemplate template;

	public DynamicCardEntry(String cardId, DynamicCardTemplate template) {
		this.cardId = cardId;
		this.template = template;
	}

}
