/*
 * Declares a power list cell over Object that has no members.
 */
package com.ss.android.ugc.aweme.im.camera.entrance;

import com.bytedance.ies.powerlist.PowerCell;

public final class EmptyCameraEntrancePowerCell extends PowerCell<Object> {
}
