/*
 * Message wrapper that exposes an Aweme card template and its background configuration.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate;

public interface AwemeCardTemplateItem extends MessageWrapper4 {

 BackgroundConfig2 getBackgroundConfig();

 AwemeCardTemplate getContent();
}
