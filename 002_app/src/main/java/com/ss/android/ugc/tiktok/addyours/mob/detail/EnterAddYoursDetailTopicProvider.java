/*
 * Builds the parameters for the add-yours detail entry event from the AddYoursTopic registered on
 * the host under the default source key. getParam reads the topic's id and text, the author uid of
 * its attached video, and the viewer-invited flag converted through BooleanBox.toInt. It returns
 * null when there is no holder or no topic.
 */
package com.ss.android.ugc.tiktok.addyours.mob.detail;

import app.ui.AbilityHost;
import app.ui.AddYoursDetailParams;
import app.ui.BooleanBox;
import app.ui.EventParam2;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class EnterAddYoursDetailTopicProvider implements IEnterAddYoursDetailProvider {
   /**
    * Host whose registered sources are queried again on every getParam call; nothing is cached
    * between calls.
    */
   public final AbilityHost paramBundle;

   public EnterAddYoursDetailTopicProvider(AbilityHost host) {
      this.paramBundle = host;
   }

   @Override
   public final EventParam2 getParam() {
      SourceHolder holder = SourceRegistry.find(this.paramBundle, "source_default_key", AddYoursTopic.class, null);
      if (holder != null) {
         AddYoursTopic topic = (AddYoursTopic) holder.getSource();
         if (topic != null) {
            String topicId = topic.getTopicId();
            String text = topic.getText();
            Aweme video = topic.getVideo();
            String authorUid;
            // A topic without a video still yields params, just with a null author uid.
            if (video != null) {
               authorUid = AwemeExtKt.getAuthorUid(video);
            } else {
               authorUid = null;
            }

            return new AddYoursDetailParams(topicId, text, authorUid, BooleanBox.toInt(topic.getViewerInvited()));
         }
      }

      return null;
   }
}
