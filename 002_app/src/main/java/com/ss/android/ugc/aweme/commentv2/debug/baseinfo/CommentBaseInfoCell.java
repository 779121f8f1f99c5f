/*
 * Debug cell that turns the CommentItem it is bound to into a plain text report in its info view.
 * The report is built in one StringBuilder, section by section: base ids, time and status, then
 * the text and its length, the text extra ranges, sticker details and the first image when
 * present. Missing values print as empty strings, or as -1 for image sizes, and sections whose
 * source object is null are left out. Once the text is set, a touch listener built from the item
 * and this cell is bound to the same view.
 */
package com.ss.android.ugc.aweme.commentv2.debug.baseinfo;

import app.ui.CommentItem;
import app.ui.CollectionUtils3;
import app.ui.ListItem2;
import app.ui.ListUtils;
import app.ui.ListUtils3;
import app.ui.StickerType2;
import app.ui.StickerTypeConfig;
import app.ui.ViewUtils;

import Y.ACListenerS105S0200000_24_I1;

import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentImageStruct;
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct;
import com.ss.android.ugc.aweme.commentv2.debug.CommentDebugBaseCell;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

/**
 * Extends the raw CommentDebugBaseCell, so onBindItemView receives a plain ListItem2 and casts it
 * itself.
 */
public final class CommentBaseInfoCell extends CommentDebugBaseCell {
    @Override
    public final void onBindItemView(ListItem2 item) {
        // Any item that is not a CommentItem throws ClassCastException here; the base class then
        // binds the cast item.
        CommentItem commentItem = (CommentItem) item;
        super.onBindItemView(commentItem);
        // With no info view in the layout the whole report is skipped, and so is the touch
        // listener below.
        TextView textView = this.infoView;
        if (textView != null) {
            Comment comment = commentItem.comment;
            StringBuilder sb = new StringBuilder();
            // Used only as the fallback for a null sticker set id.
            String empty = "";
            sb.append("********** Comment Base Info **********\n");
            sb.append("cid");
            sb.append(": ");
            // Each field follows this null-safe pattern: a null comment or a null value prints
            // just the label, e.g. a line reading cid: with nothing after it.
            String cid = comment == null ? null : comment.getCid();
            sb.append(cid == null ? "" : cid);
            sb.append("\n");
            sb.append("aid");
            sb.append(": ");
            String awemeId = comment == null ? null : comment.getAwemeId();
            sb.append(awemeId == null ? "" : awemeId);
            sb.append("\n");
            sb.append("uid");
            sb.append(": ");
            String uid = null;
            if (comment != null) {
                User user = comment.getUser();
                if (user != null) {
                    uid = user.getUid();
                }
            }
            sb.append(uid == null ? "" : uid);
            sb.append("\n");
            sb.append("reply cid");
            sb.append(": ");
            // The value shown under the reply cid label is the root comment id.
            String rootCommentId = comment == null ? null : comment.getRootCommentId();
            sb.append(rootCommentId == null ? "" : rootCommentId);
            sb.append("\n");
            sb.append("create time");
            sb.append(": ");
            // Boxing lets the ternary mix the empty string and the number, so a null comment
            // prints nothing after the label.
            sb.append(comment == null ? "" : Integer.valueOf(comment.getCreateTime()));
            sb.append("\n");
            sb.append("status");
            sb.append(": ");
            sb.append(comment == null ? "" : Integer.valueOf(comment.getStatus()));
            sb.append("\n");
            sb.append("********** Comment Text Info **********\n");
            sb.append("text");
            sb.append(": ");
            String commentText = comment == null ? null : comment.getText();
            sb.append(commentText == null ? "" : commentText);
            sb.append("\n");
            sb.append("text length: ");
            // Starts as an empty string and becomes the boxed length only when text exists: text
            // hello gives 5, while a null comment or null text gives nothing.
            Object textLength = "";
            if (comment != null) {
                String text = comment.getText();
                if (text != null) {
                    textLength = Integer.valueOf(text.length());
                }
            }
            sb.append(textLength);
            sb.append("\n");
            // The extra section is added only when CollectionUtils3.isNotEmpty accepts the extra
            // list; two entries give [index: 0,type: 1,start: 0,end: 3], [index: 1,type: 1,start:
            // 5,end: 9] followed by a newline.
            if (CollectionUtils3.isNotEmpty(comment == null ? null : comment.getTextExtra())) {
                StringBuilder extraBuilder = new StringBuilder();
                extraBuilder.append("text extra list: ");
                List textExtra = comment == null ? null : comment.getTextExtra();
                if (textExtra != null) {
                    int i = 0;
                    for (Object next : textExtra) {
                        int nextIndex = i + 1;
                        // i only goes negative after the int counter overflows; that branch calls
                        // ListUtils.throwOverflow, and throw null ends the branch abruptly with a
                        // NullPointerException even if that call returns.
                        if (i >= 0) {
                            TextExtraStruct textExtraStruct = (TextExtraStruct) next;
                            extraBuilder.append("[");
                            extraBuilder.append("index: ");
                            extraBuilder.append(i);
                            extraBuilder.append(",");
                            extraBuilder.append("type: ");
                            extraBuilder.append(textExtraStruct.getType());
                            extraBuilder.append(",");
                            extraBuilder.append("start: ");
                            extraBuilder.append(textExtraStruct.getStart());
                            extraBuilder.append(",");
                            extraBuilder.append("end: ");
                            extraBuilder.append(textExtraStruct.getEnd());
                            extraBuilder.append("]");
                            // The last entry ends the line, the others are separated by commas
                            List currentTextExtra = comment.getTextExtra();
                            // textExtra was non-null, so comment is non-null here; the size is
                            // read again from the comment rather than from the local list.
                            if (currentTextExtra != null && i == currentTextExtra.size() - 1) {
                                extraBuilder.append("\n");
                            } else {
                                extraBuilder.append(", ");
                            }
                            i = nextIndex;
                        } else {
                            ListUtils.throwOverflow();
                            throw null;
                        }
                    }
                } else {
                    // The list is read a second time above; if that read is null, the section is
                    // just its label and a newline.
                    extraBuilder.append("\n");
                }
                sb.append(extraBuilder.toString());
            }
            if (comment != null) {
                // The sticker section appears only when the comment has a sticker struct.
                CommentStickerStruct stickerStruct = comment.getStickerStruct();
                if (stickerStruct != null) {
                    sb.append("********** Comment Sticker Info **********\n");
                    sb.append("id");
                    sb.append(": ");
                    String stickerId = stickerStruct.getId();
                    sb.append(stickerId == null ? "" : stickerId);
                    sb.append("\n");
                    sb.append("name");
                    sb.append(": ");
                    String stickerName = stickerStruct.getName();
                    sb.append(stickerName == null ? "" : stickerName);
                    sb.append("\n");
                    sb.append("sticker type");
                    sb.append(": ");
                    Integer rawStickerType = stickerStruct.getStickerType();
                    // The raw type prints first and its readable name follows: 7 gives 7, New
                    // Giphy, while a null type gives an empty number and UNKNOWN, as do 13 and any
                    // value not listed.
                    sb.append(rawStickerType == null ? "" : rawStickerType);
                    sb.append(", ");
                    Integer stickerType = stickerStruct.getStickerType();
                    String stickerTypeName = "UNKNOWN";
                    if (stickerType != null) {
                        int intValue = stickerType.intValue();
                        if (intValue == 1 || intValue == 2) {
                            stickerTypeName = "Set Sticker";
                        } else if (intValue == 3 || intValue == 4) {
                            stickerTypeName = "Video Sticker";
                        } else if (intValue == 5) {
                            stickerTypeName = "Social Avatar";
                        } else if (intValue == 6) {
                            stickerTypeName = "Old Giphy";
                        } else if (intValue == 7) {
                            stickerTypeName = "New Giphy";
                        } else if (intValue == 8) {
                            stickerTypeName = "Tenor Giphy";
                        } else if (intValue == 9) {
                            stickerTypeName = "Photo Sticker";
                        } else if (intValue == 10) {
                            stickerTypeName = "AI-Self Sticker";
                        } else if (intValue == 11) {
                            stickerTypeName = "AIGC Sticker";
                        } else if (intValue == 12) {
                            stickerTypeName = "Streak Sticker";
                        } else if (intValue == 14) {
                            stickerTypeName = "Inhouse Tenor Giphy";
                        }
                    }
                    sb.append(stickerTypeName);
                    sb.append("\n");
                    Integer stickerTypeValue = stickerStruct.getStickerType();
                    // The recommend subtype line is added only when the sticker type equals the
                    // type of StickerType2.GIPHY.
                    StickerType2 giphy = StickerType2.GIPHY;
                    int type = giphy.getType();
                    if (stickerTypeValue != null) {
                        if (stickerTypeValue.intValue() == type) {
                            sb.append("sticker");
                            sb.append(" recommendSubType: ");
                            Integer rawRecommendSubType = stickerStruct.getRecommendSubType();
                            sb.append(rawRecommendSubType == null ? "" : rawRecommendSubType);
                            sb.append(", ");
                            Integer recommendSubType = stickerStruct.getRecommendSubType();
                            // Subtype 2 prints Tenor Giphy, 1 prints New Giphy, and any other
                            // value or null prints Old Giphy.
                            if (recommendSubType != null) {
                                if (recommendSubType.intValue() == 2) {
                                    sb.append("Tenor Giphy");
                                } else if (recommendSubType.intValue() == 1) {
                                    sb.append("New Giphy");
                                } else {
                                    sb.append("Old Giphy");
                                }
                            } else {
                                sb.append("Old Giphy");
                            }
                            sb.append("\n");
                        }
                    }
                    sb.append("allowed comment sticker types: ");
                    // Appends the value held by StickerTypeConfig.allowedTypes through toString,
                    // so the same text shows for every sticker.
                    sb.append(StickerTypeConfig.allowedTypes.getValue().toString());
                    sb.append("\n");
                    sb.append("sticker set id");
                    sb.append(": ");
                    Long setId = stickerStruct.getSetId();
                    // A null set id prints the empty string held in empty.
                    sb.append(setId != null ? setId : empty);
                    sb.append("\n");
                }
            }
            if (comment != null) {
                List<CommentImageStruct> imageList = comment.getImageList();
                if (imageList != null) {
                    // Only the image at index 0 is reported; the photo section is skipped when
                    // getOrNull yields null for it.
                    CommentImageStruct commentImageStruct = (CommentImageStruct) ListUtils3.getOrNull(0, imageList);
                    if (commentImageStruct != null) {
                        sb.append("********** Comment Photo Info **********\n");
                        sb.append("width");
                        sb.append(": ");
                        UrlModel cropUrl = commentImageStruct.getCropUrl();
                        // -1 is printed when the crop url is missing, so a null getCropUrl gives
                        // width: -1 and height: -1.
                        sb.append(cropUrl == null ? -1 : cropUrl.getWidth());
                        sb.append("\n");
                        sb.append("height");
                        sb.append(": ");
                        UrlModel heightCropUrl = commentImageStruct.getCropUrl();
                        sb.append(heightCropUrl == null ? -1 : heightCropUrl.getHeight());
                        sb.append("\n");
                        sb.append("source");
                        sb.append(": ");
                        sb.append(Integer.valueOf(commentImageStruct.getSource()));
                        sb.append("\n");
                    }
                }
            }
            // The report is set in one call, after all sections are appended.
            textView.setText(sb.toString());
        }
        TuxTextView clickTarget = this.infoView;
        if (clickTarget != null) {
            // The listener is created from the item, this cell and 98, and attached through
            // ViewUtils.bindTouchListener.
            ViewUtils.bindTouchListener(clickTarget, new ACListenerS105S0200000_24_I1(commentItem, this, 98));
        }
    }
}
