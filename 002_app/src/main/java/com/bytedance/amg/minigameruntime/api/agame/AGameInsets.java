/*
 * Immutable value type for five inset measurements of a game view. equals compares all five
 * fields, hashCode matches it, and toString gives a readable form.
 */
package com.bytedance.amg.minigameruntime.api.agame;

import app.ui.StringBuilderUtils;

public final class AGameInsets {
    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    public final int statusBarHeight;

    public AGameInsets(int left, int top, int right, int bottom, int statusBarHeight) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.statusBarHeight = statusBarHeight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AGameInsets)) {
            return false;
        }
        AGameInsets insets = (AGameInsets) obj;
        if (this.left != insets.left) {
            return false;
        }
        if (this.top != insets.top) {
            return false;
        }
        if (this.right != insets.right) {
            return false;
        }
        if (this.bottom != insets.bottom) {
            return false;
        }
        if (this.statusBarHeight != insets.statusBarHeight) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;
        int statusBarHeight = this.statusBarHeight;
        // A 31-multiplier fold over the fields in declaration order. With every field set to 1:
        // 1*31+1=32, 32*31+1=993, 993*31+1=30784, 30784*31+1=954305. Int overflow wraps, and the
        // result stays consistent with equals.
        return (((((((left * 31) + top) * 31) + right) * 31) + bottom) * 31) + statusBarHeight;
    }

    @Override
    public String toString() {
        // The builder comes from StringBuilderUtils.acquire and is passed to release, which
        // returns the text, for example AGameInsets(left=0, top=24, right=0, bottom=0,
        // statusBarHeight=24).
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("AGameInsets(left=").append(this.left).append(", top=").append(this.top).append(", right=").append(this.right).append(", bottom=").append(this.bottom).append(", statusBarHeight=").append(this.statusBarHeight).append(')'));
    }
}
