/*
 * Holds the card record for one aweme and scene that the tasks share. The identity fields are
 * fixed at construction; the flags and cardView are written by tasks such as CardShowTask and
 * ShopTabShowTask.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.repository.bean.VSACardsResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.EcUgVSAData;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VsaCardState {
    public final Aweme aweme;
    public final String sceneId;
    public final long timestamp;
    public final EcUgVSAData vsaData;
    public final String sceneKey;
    /**
     * The flags are volatile, so a write from one thread is seen by reads on other threads.
     */
    public volatile boolean isClosed;
    public volatile boolean isShown;
    public volatile boolean isPending;
    public volatile boolean isPlaying;
    public volatile boolean isDisplayed;
    public volatile boolean tabShowRecorded;
    public VSACardsResponse.VSACardData cardData;
    public VsaCardView cardView;
    public DataCenter dataCenter;
    public Bitmap cardBitmap;
    /**
     * Both maps start empty and keep insertion order. Only the references are final, and
     * CardShowTask passes both maps to the view's bind call.
     */
    public final Map<String, String> extraParams;
    public final Map<String, Map<String, String>> nestedParams;

    public VsaCardState(Aweme aw, String sid, long ts, EcUgVSAData data, String key) {
        this.aweme = aw;
        this.sceneId = sid;
        this.timestamp = ts;
        this.vsaData = data;
        this.sceneKey = key;
        this.extraParams = new LinkedHashMap<>();
        this.nestedParams = new LinkedHashMap<>();
    }
}
