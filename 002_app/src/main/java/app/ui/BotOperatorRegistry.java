/*
 * Converts bot data between server responses, stored BotRecord rows and ChatPeerInfo values by
 * handing each case to an ordered list of BotSceneOperator instances. findOperator picks the first
 * operator whose supportsScene accepts a scene. toRecord and toPeerInfo use that operator and fall
 * back to the raw-data UnknownBot path when no operator matches or the operator returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.bot.impl.api.BotGetResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BotOperatorRegistry {
   /**
    * Order matters: findOperator and collectFromResponse walk this list front to back, so
    * DefaultBotOperator is asked before RemoteBotOperator and wins any scene both accept.
    */
   public static final List<BotSceneOperator> operators = ListUtils.listOf(new BotSceneOperator[]{DefaultBotOperator.INSTANCE, RemoteBotOperator.INSTANCE});

   /**
    * Calls ListUtils2.addAll on one shared result list for each operator's fromResponse output, in
    * list order; the method builds a new list on every call.
    */
   public static final List collectFromResponse(BotGetResponse response) {
      List<BotSceneOperator> operatorList = operators;
      ArrayList result = new ArrayList();
      Iterator<BotSceneOperator> iterator = operatorList.iterator();

      while(iterator.hasNext()) {
         BotSceneOperator operator = iterator.next();
         ListUtils2.addAll(result, operator.fromResponse(response));
      }

      return result;
   }

   /**
    * Returns the first operator that accepts the scene, or null when none does; the loop breaks at
    * the first match, so later operators are never asked.
    */
   public static final BotSceneOperator findOperator(BotScene2 scene) {
      Iterator<BotSceneOperator> iterator = operators.iterator();

      Object found;
      while(true) {
         if (iterator.hasNext()) {
            found = iterator.next();
            if (!((BotSceneOperator)found).supportsScene(scene)) {
               continue;
            }
            break;
         }

         // Reached only when the iterator runs out without any match.
         found = null;
         break;
      }

      return (BotSceneOperator)found;
   }

   /**
    * The operator's conversion wins; if it yields null, or no operator matches, only an UnknownBot
    * can still be converted, and any other type gives null.
    */
   public static final BotRecord toRecord(ChatPeerInfo peerInfo) {
      BotSceneOperator operator = findOperator(peerInfo.getScene());
      if (operator != null) {
         BotRecord record = operator.toRecord(peerInfo);
         if (record != null) {
            return record;
         }
      }

      // bots without an operator are stored with their raw data
      if (peerInfo instanceof UnknownBot) {
         UnknownBot unknownBot = (UnknownBot)peerInfo;
         return new BotRecord(unknownBot.getId(), unknownBot.getStatus(), unknownBot.getRawScene(), Long.valueOf(unknownBot.getCreateTime()), Long.valueOf(unknownBot.getUpdateTime()), unknownBot.getRawDataJson());
      }

      return null;
   }

   /**
    * Never returns null: when no operator handles record.sceneId, or its fromRecord returns null,
    * the record is wrapped in an UnknownBot.
    */
   public static final ChatPeerInfo toPeerInfo(BotRecord record) {
      BotScene2 scene = BotSceneCompanion.fromId(record.sceneId);
      BotSceneOperator operator = findOperator(scene);
      if (operator != null) {
         ChatPeerInfo peerInfo = operator.fromRecord(record);
         if (peerInfo != null) {
            return peerInfo;
         }
      }

      // no operator handles the scene, so keep the raw record data
      Long createTime = record.createTime;
      Long updateTime = record.updateTime;
      // Null timestamps become 0L. The raw record.sceneId is passed along with the resolved scene,
      // so it stays available to the UnknownBot branch of toRecord.
      return new UnknownBot(record.id, scene, record.status, createTime != null ? createTime.longValue() : 0L,
            updateTime != null ? updateTime.longValue() : 0L, record.rawDataJson, record.sceneId);
   }
}
