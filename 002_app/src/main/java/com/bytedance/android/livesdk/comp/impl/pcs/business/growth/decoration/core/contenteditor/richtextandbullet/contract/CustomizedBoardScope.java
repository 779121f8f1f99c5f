package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.contract;

/**
 * 定制板编辑页 Assem 的父级 Scope 标记。
 */
public final class CustomizedBoardScope {
}
