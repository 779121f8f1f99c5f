/*
 * Builds the favourite add-yours event parameters by combining two sources registered on the same
 * host under the default key. AddYoursPageParam supplies enterFrom, and AddYoursTopic supplies the
 * topic id and text.
 */
package com.ss.android.ugc.tiktok.addyours.mob.detail;

import app.ui.AbilityHost;
import app.ui.AddYoursPageParam;
import app.ui.EventParam2;
import app.ui.FavouriteAddYoursParams;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic;

public final class FavouriteAddYoursProvider implements IFavouriteAddYoursProvider {
   public final AbilityHost paramBundle;

   public FavouriteAddYoursProvider(AbilityHost host) {
      this.paramBundle = host;
   }

   @Override
   public final EventParam2 getParam() {
      SourceHolder pageHolder = SourceRegistry.find(this.paramBundle, "source_default_key", AddYoursPageParam.class, null);
      if (pageHolder != null) {
         AddYoursPageParam pageParam = (AddYoursPageParam) pageHolder.getSource();
         if (pageParam != null) {
            // The topic is looked up only after a page param is found. If either holder or its
            // source is missing, getParam returns null rather than partial parameters.
            SourceHolder topicHolder = SourceRegistry.find(this.paramBundle, "source_default_key", AddYoursTopic.class, null);
            if (topicHolder != null) {
               AddYoursTopic topic = (AddYoursTopic) topicHolder.getSource();
               if (topic != null) {
                  return new FavouriteAddYoursParams(topic.getTopicId(), topic.getText(), pageParam.enterFrom);
               }
            }
         }
      }

      return null;
   }
}
