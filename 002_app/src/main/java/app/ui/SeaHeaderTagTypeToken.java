/*
 * Gson TypeToken subclass that captures SeaPdpHeaderTagPendantVO as a type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.tag.SeaPdpHeaderTagPendantVO;

public final class SeaHeaderTagTypeToken extends TypeToken<SeaPdpHeaderTagPendantVO> {
}
