/*
 * Function that maps a map entry whose value is an AssetPackState to a PackStateInfo; the entry's
 * key is ignored.
 */
package app.ui;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;
import java.util.function.Function;

public final class PackStateMapper implements Function {
    @Override
    public final Object apply(Object entry) {
        return PackStateConverter.toPackState((AssetPackState) ((Map.Entry) entry).getValue());
    }
}
