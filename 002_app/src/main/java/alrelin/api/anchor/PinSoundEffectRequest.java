/*
 * Request carrying a list of sound effect ids as boxed longs, empty by default.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class PinSoundEffectRequest {

    @_02u2("sound_effect_id_list")
    public List<Long> soundEffectIdList = new ArrayList();
}
