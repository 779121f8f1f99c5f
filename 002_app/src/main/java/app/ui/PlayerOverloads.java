package app.ui;

public final class PlayerOverloads {
    // Applies the default arguments selected by the bit mask before delegating.
    public static void play(AudioPlayer2 player, String path, String musicId, float volume, Integer startTime, Integer endTime, String extra, int mask) {
        // Bits 8, 16 and 32 reset startTime, endTime and extra to null; other bits are ignored.
        // Example: mask 24 clears both times but keeps extra.
        if ((mask & 8) != 0) {
            startTime = null;
        }
        if ((mask & 16) != 0) {
            endTime = null;
        }
        if ((mask & 32) != 0) {
            extra = null;
        }
        player.play(volume, startTime, endTime, path, musicId, extra);
    }
}
