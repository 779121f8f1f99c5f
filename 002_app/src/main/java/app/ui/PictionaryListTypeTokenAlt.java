package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.PictionaryFullInfo;

import java.util.List;

/**
 * A second key for a PictionaryFullInfo list, also declared without a default.
 */
public final class PictionaryListTypeTokenAlt extends DefaultValueKey<List<? extends PictionaryFullInfo>> {
}
