/*
 * Message wrapper exposing a share card model and its background configuration.
 */
package app.ui;

public interface CardTemplateItem extends MessageWrapper4 {
 ShareCardModel getContent();

 BackgroundConfig2 getBackgroundConfig();
}
