/*
 * Renders the description of the reposted video inside a repost cell, using the shared
 * VideoDescAssem and the same ba1 layout as the friends caption, with no track params and no
 * protocol registration. Feed refresh events are ignored, and provideAbility answers the same
 * three key hashes as FriendsV3DescAssem.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.desc

import common.Ability
import common.FeedDescProtocol
import common.FeedRefreshEvent
import common.SlotTrace
import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescAssem
import online.lihon.tiktok.R

class FriendsV3RepostContentDescAssem : VideoDescAssem(), FeedDescProtocol {
   override fun onFeedRefreshEvent(refreshEvent: FeedRefreshEvent?) {
   }

   override fun initLayout() {
      SlotTrace.runInSlotTrace(this, R.layout.ba1) {
         super.initLayout()
      }
   }

   // Serves this assem for three known ability keys, matched by hash code.
   override fun provideAbility(abilityKey: String): Ability? {
      val hashCode: Int = abilityKey.hashCode()
      // Any other key gets null.
      if (hashCode != -1354300871 && hashCode != -78363505 && hashCode != -16814679) {
         return null
      }
      return this
   }
}
