/*
 * Adjusts video size and mix level for the live engine held by an InteractEngine. adjustVideoSize
 * picks full or halved session dimensions. onEvent maps a mix size reported for the client's own
 * stream to a level, then applies it with a code that depends on whether mixing is enabled.
 */
package app.ui;

public final class VideoSizeCallback implements ClientCallback2 {
    public final InteractEngine state;
    public VideoSizeCallback(InteractEngine state) {
        this.state = state;
    }

    public void adjustVideoSize(boolean swap, int minWidth, int minHeight) {
        BaseLiveEngine engine = this.state.liveEngine;
        if (engine != null) {
            CameraConfig config = engine.getSessionState();
            if (config != null) {
                int width = config.getWidth(1);
                int height = config.getHeight(1);
                // Halves with integer division, then clamps up to the minimums; e.g. 720x1280 with
                // minimums 360x540 gives 360x640, while minimums 400x700 give 400x700.
                int halfWidth = Math.max(width / 2, minWidth);
                int halfHeight = Math.max(height / 2, minHeight);
                // When swap is true, the full, unclamped dimensions are used and the minimums are
                // ignored.
                if (!swap) {
                    engine.applyVideoSize(halfWidth, halfHeight);
                } else {
                    engine.applyVideoSize(width, height);
                }
            }
        }
    }

    public void onEvent(InteractClient client, int type, Object... extras) {
        String streamId = client.engineHolder.getLiveConfig().streamId;
        MixType mixType = client.config.mixType;

        InteractEngine state = this.state;

        if (type == 12) {
            // Acts only on type 12 for this client's own stream id; extras[1] must then be a
            // non-null Integer, or the unboxing cast throws.
            if (extras[0] != null && extras[0].toString().equals(streamId)) {
                if (state.liveEngineHolder.get().getSessionState().mixEnabled) {
                    int stateVal = 0;
                    int mixSize = ((int) extras[1]);
                    // With mixing enabled, sizes 1–2, 3–4 and 5–6 map to levels 1, 2 and 3; any
                    // other size gives 0, and nothing is applied.
                    switch (mixSize) {
                        case 1:
                        case 2:
                            stateVal = 1;
                            break;
                        case 3:
                        case 4:
                            stateVal = 2;
                            break;
                        case 5:
                        case 6:
                            stateVal = 3;
                            break;
                        default:
                            break;
                    }

                    int level = stateVal;
                    BaseLiveEngine liveEngine = state.liveEngine;
                    if (liveEngine != null && level > 0) {
                        // Client-side mix types select 2, all other mix types 3.
                        int mixType2 = (mixType == MixType.CLIENT_MIX || mixType == MixType.RTC_CLIENT_MIX) ? 2 : 3;
                        liveEngine.applyMixLevel(104, mixType2, level);
                    }
                } else {
                    int stateVal = 0;
                    int mixSize = ((int) extras[1]);
                    // Without mixing, 1–2 maps to 1, 3 to 2, 4 to 3 and anything else to 0, and
                    // even level 0 is applied, under code 101 instead of 104.
                    switch (mixSize) {
                        case 1:
                        case 2:
                            stateVal = 1;
                            break;
                        case 3:
                            stateVal = 2;
                            break;
                        case 4:
                            stateVal = 3;
                            break;
                        default:
                            break;
                    }
                    int level = stateVal;
                    BaseLiveEngine liveEngine = state.liveEngine;
                    if (liveEngine != null) {
                        int mixType2 = (mixType == MixType.CLIENT_MIX || mixType == MixType.RTC_CLIENT_MIX) ? 2 : 3;
                        liveEngine.applyMixLevel(101, mixType2, level);
                    }
                }
            }
        }
    }
}
