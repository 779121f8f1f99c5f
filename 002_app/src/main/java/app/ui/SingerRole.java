/*
 * Singing roles for a user: not singing, lead singer, or another singer.
 */
package app.ui;

public enum SingerRole {
    /**
     * 未使用K歌
     */
    NO_USE,
    /**
     * 主唱
     */
    MAIN_SINGER,
    /**
     * 其他演唱者
     */
    OTHER_SINGER
}
