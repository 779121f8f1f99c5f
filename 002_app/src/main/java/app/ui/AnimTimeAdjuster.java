/*
 * Applies a new start/end range to one animation on the editor's selected slot. The four arguments
 * are a start fraction, an end fraction, a boolean and an AnimationType. The first animation of
 * that kind has its times rescaled into the slot's own time span. When the boolean is false, the
 * change is recorded to history and a removal spec is passed to the slot operator. When it is
 * true, the fragment is told the animation's type and the editor is committed. It returns Unit in
 * every case.
 */
package app.ui;

import app.track.BlackSlotHelper;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation;
import com.ss.android.ugc.gamora.editorpro.capabilities.effects.videoanim.ui.VideoAnimFragment;
import com.ss.ugc.android.editor.core.listener.ActionMsg;

import java.util.AbstractList;
import java.util.Iterator;

import kotlin.Unit;

public final class AnimTimeAdjuster extends LambdaBase implements FourArgFunction {
    public final VideoAnimFragment fragment;

    public AnimTimeAdjuster(VideoAnimFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimationType animationType;
        // The Number and Boolean casts throw ClassCastException for arguments of any other type.
        float floatValue = ((Number) obj).floatValue();
        float floatValue2 = ((Number) obj2).floatValue();
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        EditorHost3 editorHost = this.fragment.editorHost;
        if (editorHost != null) {
            NLETrackSlot selectedSlot = editorHost.getSelectedSlot();
            if (selectedSlot != null) {
                VideoAnimFragment videoAnimFragment = this.fragment;
                // The marker extra is set as soon as a slot is selected, even when no matching
                // animation is found later.
                selectedSlot.setExtra("key_is_use_anim_new_ui", String.valueOf(true));
                Object obj5 = null;
                AbstractList<NLEVideoAnimation> videoAnims = selectedSlot.getVideoAnims();
                if (videoAnims != null) {
                    // Find the first animation of the requested type
                    Iterator<NLEVideoAnimation> it = videoAnims.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        NLEVideoAnimation next = it.next();
                        // obj4 is compared by identity against ENTER and COMBO. Any other value,
                        // including null, is matched as an exit animation.
                        if (obj4 == AnimationType.ENTER) {
                            animationType = SlotUtils.isEnterAnim(next) ? AnimationType.ENTER : null;
                        } else if (obj4 == AnimationType.COMBO) {
                            animationType = SlotUtils.isComboAnim(next) ? AnimationType.COMBO : null;
                        } else {
                            animationType = SlotUtils.isExitAnim(next) ? AnimationType.EXIT : null;
                        }
                        if (animationType != null) {
                            obj5 = next;
                            break;
                        }
                    }
                    // obj5 stays null when no animation of the requested kind exists, and then
                    // nothing further happens.
                    NLEVideoAnimation nLEVideoAnimation = (NLEVideoAnimation) obj5;
                    if (nLEVideoAnimation != null) {
                        EditorHost3 editorHost2 = videoAnimFragment.editorHost;
                        NLETrack selectedTrack = editorHost2 != null ? editorHost2.getSelectedTrack() : null;
                        long slotStartTime = BlackSlotHelper.getSlotStartTime(selectedTrack, selectedSlot);
                        long slotEndTime = BlackSlotHelper.getSlotEndTime(selectedSlot);
                        float f = (float) slotStartTime;
                        float slotDuration = (float) (slotEndTime - slotStartTime);
                        // Fractions are taken relative to the slot span. For example, a slot from
                        // 1000 to 5000 with fractions 0.25 and 0.5 gives start 1000 + 0.25 * 4000
                        // = 2000 and end 1000 + 0.5 * 4000 = 3000. The long casts truncate.
                        nLEVideoAnimation.setStartTime((long) (f + (floatValue * slotDuration)));
                        nLEVideoAnimation.setEndTime((long) (f + (slotDuration * floatValue2)));
                        String str = "";
                        // The ActionMsg is built with empty strings for everything but the
                        // ADJUST_VIDEO_ANIM name id. The history record is written before
                        // removeSlot runs.
                        if (!booleanValue) {
                            ActionMsg actionMsg = new ActionMsg(ActionType8.ADJUST_VIDEO_ANIM.getNameId(), str, str, str, str);
                            // A null animation type becomes the empty string in the removal spec.
                            String animType = SlotUtils.getAnimType(nLEVideoAnimation);
                            if (animType != null) {
                                str = animType;
                            }
                            SlotRemoveSpec slotRemoveSpec = new SlotRemoveSpec(selectedSlot, str);
                            EditorHost3 editorHost3 = videoAnimFragment.editorHost;
                            if (editorHost3 != null) {
                                NLEEditor editor = editorHost3.getSlotOperator().getEditor();
                                if (editor != null) {
                                    HistoryRecorder.record(editor, true, MessageUtils.wrap(actionMsg), false, true);
                                }
                            }
                            EditorHost3 editorHost4 = videoAnimFragment.editorHost;
                            if (editorHost4 != null) {
                                SlotOperator slotOperator = editorHost4.getSlotOperator();
                                if (slotOperator != null) {
                                    slotOperator.removeSlot(slotRemoveSpec);
                                }
                            }
                        } else {
                            // Here too a null type is passed on as the empty string.
                            String animType2 = SlotUtils.getAnimType(nLEVideoAnimation);
                            if (animType2 != null) {
                                str = animType2;
                            }
                            videoAnimFragment.onAnimTypeSelected(str);
                            EditorHost3 editorHost5 = videoAnimFragment.editorHost;
                            if (editorHost5 != null) {
                                NLEEditor editor = editorHost5.getSlotOperator().getEditor();
                                if (editor != null) {
                                    editor.commit();
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
