/*
 * Decides whether a gift may be sent. Ids in GiftIdSets.exemptGiftIds always pass. Any other gift
 * passes only if it is not type 1, has no music resource, and either GiftManager allows free
 * sending or the wallet says its diamond count can be exchanged.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.model.Gift;

public final class GiftSendChecker {
  public static final int DEFAULT_FLAG = 0;

  public static boolean canSendGift(Gift gift) {
    boolean canSend = false;
    if (gift == null) {
      return false;
    }
    long id = gift.id;
    if (GiftIdSets.exemptGiftIds.contains(id)) {
      return true;
    }
	
    GiftManager gm = GiftManager.Companion.getInstance();
    boolean isFree = gm.canSendGiftFree();
    // The wallet is queried only when free sending is off. For example, a type 2 gift with no
    // music, free sending off and canExchange false returns false.
    boolean canExchange = !isFree ? ServiceLocator7.getService(IWalletService.class).walletExchange().canExchange(gift.diamondCount) : true;
    Gift.MusicGiftInfo musicInfo = gift.musicInfo;
    int hasMusic = (musicInfo != null && musicInfo.resource != null) ? 1 : 0;
    return gift.type == 1 || hasMusic != 0 || !canExchange ? canSend : true;
  }
}
