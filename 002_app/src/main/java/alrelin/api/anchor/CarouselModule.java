/*
 * Pairs an image URL with a description string; both start empty.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CarouselModule {
    @_02u2("img_url")
    public String imgUrl = "";

    @_02u2("desc")
    public String desc = "";
}
