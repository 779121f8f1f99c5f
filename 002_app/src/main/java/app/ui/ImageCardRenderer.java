/*
 * Contract for binding an image card template to a view for a message.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.message.template.card.ImageCardTemplate;

public interface ImageCardRenderer {
   void bindImageCard(View view, ChatMessage2 message, ImageCardTemplate data);
}
