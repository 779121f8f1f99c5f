package app.ui;

import com.bytedance.android.live.adminsetting.blockword.model.BlockWord;
import com.bytedance.android.live.adminsetting.blockword.model.BlockWordGetExtra;

import java.util.List;

import kotlin.Pair;

/**
 * Key for a pair of a BlockWord list and its BlockWordGetExtra. It declares no default through a
 * constructor of its own.
 */
public final class BlockWordPairTypeToken extends DefaultValueKey<Pair<? extends List<BlockWord>, ? extends BlockWordGetExtra>> {
}
