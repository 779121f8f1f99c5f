/*
 * Builds the R.layout.e41 tree: a GroupNode root handled by SearchBinder with two FrameNode3
 * children. R.layout.e41 is also the id that PoiAlbumLayoutFactory gives its poi_album_content
 * named node.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory14 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode group = new GroupNode();

        group.handler = new SearchBinder();
        ViewNode frame3 = new FrameNode3();

        frame3.handler = new Tree14FirstFrameHandler();
        frame3.attachTo(group);
        ViewNode frame32 = new FrameNode3();

        frame32.handler = new Tree14SecondFrameHandler();
        frame32.attachTo(group);
        return new LayoutSpec(R.layout.e41, group, layoutContext);
    }
}
