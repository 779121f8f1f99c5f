/*
 * Runs a local fuzzy search of the keyword over user contacts and emits the matches. Non-user
 * contacts are dropped first. Then hidden or blocked users are removed, along with users whose
 * follow and follower statuses are both outside the configured lists, and the rest go through take
 * with the configured limit. Each user is tried on alias, unique or short id, remark name, contact
 * name, pinyin contact name and nickname, in that order. The first field whose length is within
 * one of the keyword's and whose score is above zero wins and sets searchType and match meta. The
 * matches are then sorted with ScoreComparator and emitted.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;
import com.ss.android.ugc.aweme.im.sharepanel.api.experiment.ShareSimpleFuzzySearchConfig;
import com.ss.android.ugc.aweme.socialsharesearch.api.ISocialSearchService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

public final class UserSearchSource<T> implements EmitterSource {
   public final String keyword;
   public final List<IMContact> contacts;

   /**
    * contacts is kept by reference, so matching IMUser objects in it have their searchType and
    * match meta overwritten by subscribe.
    */
   public UserSearchSource(SearchParams params, String keyword, List contacts) {
      this.keyword = keyword;
      this.contacts = contacts;
   }

   @Override
   public final void subscribe(ResultEmitter emitter) {
      ISocialSearchService service = SocialSearchServiceHolder.getService();
      // With no search service or no match strategy, subscribe returns without calling the
      // emitter.
      if (service != null) {
         MatchStrategy strategy = service.getMatchStrategy();
         if (strategy != null) {
            // Locale.ROOT makes the lowercasing independent of the device locale, for example
            // Turkish dotted I. The raw keyword is still used for the length window and for the
            // pinyin match.
            String lowerKeyword = this.keyword.toLowerCase(Locale.ROOT);
            List<IMContact> allContacts = this.contacts;
            ArrayList users = new ArrayList();
            for (Object contact : allContacts) {
               if (contact instanceof IMUser) {
                  users.add(contact);
               }
            }

            if (users.isEmpty()) {
               emitter.onSuccess(EmptyImmutableList.INSTANCE);
            }

            ArrayList matched = new ArrayList();
            List<IMContact> sourceContacts = this.contacts;
            ArrayList userContacts = new ArrayList();
            for (Object contact : sourceContacts) {
               if (contact instanceof IMUser) {
                  userContacts.add(contact);
               }
            }

            ArrayList candidates = new ArrayList();
            for (Object contact : userContacts) {
               IMUser user = (IMUser) contact;
               IIMContactUtilService contactService = ContactServiceProvider.getContactUtilService();
               // Without the contact util service no user becomes a candidate; otherwise hidden
               // users and users flagged as blocked are skipped.
               if (contactService != null && !contactService.isHidden(user) && !user.isBlock()) {
                  LazyProvider configLazy = FuzzySearchConfigHolder.configLazy;
                  ShareSimpleFuzzySearchConfig config = (ShareSimpleFuzzySearchConfig) configLazy.getValue();
                  List followStatusList;
                  // A user qualifies if its follow status is in followStatusList or its follower
                  // status is in followerStatusList. A null config or a null list counts as empty,
                  // so with no config no user qualifies.
                  if (config == null || (followStatusList = config.followStatusList) == null) {
                     followStatusList = EmptyImmutableList.INSTANCE;
                  }

                  if (!followStatusList.contains(user.getFollowStatus())) {
                     ShareSimpleFuzzySearchConfig followerConfig = (ShareSimpleFuzzySearchConfig) configLazy.getValue();
                     List followerStatusList;
                     if (followerConfig == null || (followerStatusList = followerConfig.followerStatusList) == null) {
                        followerStatusList = EmptyImmutableList.INSTANCE;
                     }

                     if (!followerStatusList.contains(user.getFollowerStatus())) {
                        continue;
                     }
                  }

                  candidates.add(contact);
               }
            }

            ShareSimpleFuzzySearchConfig limitConfig = (ShareSimpleFuzzySearchConfig) FuzzySearchConfigHolder.configLazy.getValue();
            int upperLimit;
            // Without a config the limit passed to take is 0.
            if (limitConfig != null) {
               upperLimit = limitConfig.upperLimit;
            } else {
               upperLimit = 0;
            }

            Iterator iterator = CollectionHelpers.take(candidates, upperLimit).iterator();

            while (iterator.hasNext()) {
               IMUser user = (IMUser) iterator.next();
               // Only fields whose length is within one of the keyword's length are scored. For
               // "abc" the window is 2 to 4; for an empty keyword, minLength clamps from -1 to 0,
               // giving 0 to 1.
               int minLength = this.keyword.length() - 1;
               if (minLength < 0) {
                  minLength = 0;
               }

               int maxLength = this.keyword.length() + 1;
               String alias = AliasUtils.getAliasForImUser(user);
               // Alias is tried first, and only while AliasSearchSwitch is on; a hit sets
               // searchType 0 with its meta under key 0.
               if (AliasSearchSwitch.isEnabled() && StringChecks.isNotEmpty(alias) && SearchLengthFilter.isLengthInRange(minLength, maxLength, alias)) {
                  FuzzyMatchResult aliasResult = strategy.match(lowerKeyword, alias);
                  if (aliasResult.score > 0.0D) {
                     user.searchType = 0;
                     String matchedAlias;
                     if (alias == null) {
                        matchedAlias = "";
                     } else {
                        matchedAlias = alias;
                     }

                     MatchMeta aliasMeta = new MatchMeta(strategy, 0, matchedAlias, aliasResult);
                     // Every hit clears the user's match meta map and puts in only the winning
                     // field's entry, then sets that same meta as primary, so meta from an earlier
                     // search is replaced.
                     user.getAllMatchMetaCopy().clear();
                     user.getAllMatchMetaCopy().putAll((Map) MapUtils.toMap(new Pair<>(0, aliasMeta)));
                     user.setPrimaryMatchMetaCopy(aliasMeta);
                     matched.add(user);
                     continue;
                  }
               }

               String uniqueId = user.getUniqueId();
               String shortId = user.getShortId();
               // shortId is tried only when uniqueId is empty or outside the window. A uniqueId
               // inside the window that scores zero skips shortId and falls through to remark
               // name. Both id kinds use searchType 1 and key 2.
               if (StringChecks.isNotEmpty(uniqueId) && SearchLengthFilter.isLengthInRange(minLength, maxLength, uniqueId)) {
                  FuzzyMatchResult uniqueIdResult = strategy.match(lowerKeyword, uniqueId);
                  if (uniqueIdResult.score > 0.0D) {
                     user.searchType = 1;
                     MatchMeta uniqueIdMeta = new MatchMeta(strategy, 2, uniqueId, uniqueIdResult);
                     user.getAllMatchMetaCopy().clear();
                     user.getAllMatchMetaCopy().putAll((Map) MapUtils.toMap(new Pair<>(2, uniqueIdMeta)));
                     user.setPrimaryMatchMetaCopy(uniqueIdMeta);
                     matched.add(user);
                     continue;
                  }
               } else if (StringChecks.isNotEmpty(shortId) && SearchLengthFilter.isLengthInRange(minLength, maxLength, shortId)) {
                  FuzzyMatchResult shortIdResult = strategy.match(lowerKeyword, shortId);
                  if (shortIdResult.score > 0.0D) {
                     user.searchType = 1;
                     MatchMeta shortIdMeta = new MatchMeta(strategy, 2, shortId, shortIdResult);
                     user.getAllMatchMetaCopy().clear();
                     user.getAllMatchMetaCopy().putAll((Map) MapUtils.toMap(new Pair<>(2, shortIdMeta)));
                     user.setPrimaryMatchMetaCopy(shortIdMeta);
                     matched.add(user);
                     continue;
                  }
               }

               String remarkName = user.getRemarkName();
               if (StringChecks.isNotEmpty(remarkName) && SearchLengthFilter.isLengthInRange(minLength, maxLength, remarkName)) {
                  FuzzyMatchResult remarkResult = strategy.match(lowerKeyword, remarkName);
                  if (remarkResult.score > 0.0D) {
                     // Remark name uses searchType 5 with meta key 0, the same key as alias.
                     user.searchType = 5;
                     MatchMeta remarkMeta = new MatchMeta(strategy, 0, remarkName, remarkResult);
                     user.getAllMatchMetaCopy().clear();
                     user.getAllMatchMetaCopy().putAll((Map) MapUtils.toMap(new Pair<>(0, remarkMeta)));
                     user.setPrimaryMatchMetaCopy(remarkMeta);
                     matched.add(user);
                     continue;
                  }
               }

               String contactName = user.getContactName();
               if (StringChecks.isNotEmpty(contactName) && SearchLengthFilter.isLengthInRange(minLength, maxLength, contactName)) {
                  FuzzyMatchResult contactResult = strategy.match(lowerKeyword, contactName);
                  if (contactResult.score > 0.0D) {
                     // Contact name uses searchType 2 with meta key 1.
                     user.searchType = 2;
                     MatchMeta contactMeta = new MatchMeta(strategy, 1, contactName, contactResult);
                     user.getAllMatchMetaCopy().clear();
                     user.getAllMatchMetaCopy().putAll((Map) MapUtils.toMap(new Pair<>(1, contactMeta)));
                     user.setPrimaryMatchMetaCopy(contactMeta);
                     matched.add(user);
                     continue;
                  }
               }

               // The pinyin contact name is matched against a pinyin form of the keyword
               String pinyinKeyword = this.keyword;
               // If any character fails PinyinUtils.isLetter, the whole keyword is converted once
               // with toPinyin and the loop stops. Otherwise it is used unchanged and not
               // lowercased.
               for (int index = 0; index < pinyinKeyword.length(); index++) {
                  if (!PinyinUtils.isLetter(pinyinKeyword.charAt(index))) {
                     pinyinKeyword = PinyinUtils.toPinyin(pinyinKeyword);
                     break;
                  }
               }

               String contactNamePinyin = user.getContactNamePinyin();
               // The window still comes from the original keyword's length, not the converted one.
               // A pinyin hit sets searchType 2 but leaves the match meta maps untouched.
               if (StringChecks.isNotEmpty(contactNamePinyin) && SearchLengthFilter.isLengthInRange(minLength, maxLength, contactNamePinyin) && strategy.match(pinyinKeyword, contactNamePinyin).score > 0.0D) {
                  user.searchType = 2;
                  matched.add(user);
                  continue;
               }

               // Nickname is the last field tried, with searchType 3 and meta key 1; a user that
               // matches no field is left out.
               String nickName = user.getNickName();
               if (StringChecks.isNotEmpty(nickName) && SearchLengthFilter.isLengthInRange(minLength, maxLength, nickName)) {
                  FuzzyMatchResult nickResult = strategy.match(lowerKeyword, nickName);
                  if (nickResult.score > 0.0D) {
                     user.searchType = 3;
                     MatchMeta nickMeta = new MatchMeta(strategy, 1, nickName, nickResult);
                     user.getAllMatchMetaCopy().clear();
                     user.getAllMatchMetaCopy().putAll((Map) MapUtils.toMap(new Pair<>(1, nickMeta)));
                     user.setPrimaryMatchMetaCopy(nickMeta);
                     matched.add(user);
                  }
               }
            }

            // Before sorting, matched holds users in candidate order; an empty list is not sorted.
            if (!matched.isEmpty()) {
               ListSorter.sort(matched, ScoreComparator.INSTANCE);
            }

            // Emits the list, which is empty when no candidate scored above zero.
            emitter.onSuccess(matched);
         }
      }

   }
}
