/*
 * Converts fetched history protos into message objects and holds the message manager, room,
 * lifecycle owner, names and flags for loaded, ready and enabled state. convertHistory is static
 * and shares no state with the instance. For each proto it looks up a class by method name through
 * IMessageService, decodes the payload with the ProtoAdapter2 that ProtoCodecRegistry gives for
 * that class, and marks the result as history. getName and isActive derive their values from the
 * fields.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.message.ProtoMessageFetchResult;
import com.bytedance.android.message.IMessageService;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MessageHistoryHelper {

    public String defaultName;
    public IMessageManager messageManager;
    public PublicScreenState presenter;
    public Room room;
    public LifecycleOwner lifecycleOwner;
    public boolean historyLoaded;
    public boolean ready;
    public boolean enabled = true;
    public String name = "";

    public MessageHistoryHelper() {
        defaultName = "";
    }

    // Decodes fetched protos into messages flagged as history; entries that fail to decode are skipped.
    public static List convertHistory(List list) {
        // The result keeps the input order and drops entries that fail, so it can be shorter than
        // the input; an empty input gives an empty list.
        ArrayList<BaseMessage2> result = new ArrayList<>();
        Iterator<?> it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                // Every element must be a BaseProtoMessage: this cast sits outside the try, so a
                // wrong type ends the whole call with ClassCastException.
                ProtoMessageFetchResult.BaseProtoMessage proto = (ProtoMessageFetchResult.BaseProtoMessage) it.next();
                // Any Throwable from the lookup, decoding or field setup skips just this entry,
                // and the loop goes on with the next one.
                try {
                    IMessageService svc = ServiceManager.get(IMessageService.class);
                    Class<?> cls = svc.getMessageClass(proto.method);
                    // Protos whose method maps to no class are skipped.
                    if (cls != null) {
                        ProtoCodecRegistry reg = ProtoCodecRegistry.getInstance();
                        reg.getClass();
                        ProtoAdapter2 adapter = ProtoCodecRegistry.getAdapter(cls);

                        BaseMessage2 msg = null;


                        // A class with no adapter leaves msg null, so the entry is skipped.
                        if (adapter != null) {
                            ProtoReader2 reader = new ProtoReader2();

                            byte[] bytes = proto.payload;
                            ProtoByteSource src = new ProtoByteSource(bytes);
                            reader.setSource(src);

                            msg = (BaseMessage2) adapter.read(reader);
                        }
                        if (msg != null) {
                            // msgType is copied over, both history flags are set and receiveTime
                            // is stamped with Clock2.now() at conversion time.
                            msg.generalMessageType = proto.msgType;
                            msg.isHistoryMessage = true;
                            msg.historyMessageFromApi = true;
                            msg.receiveTime = Clock2.now();

                            result.add(msg);
                        }
                    }
                } catch (Throwable se) {

                }
            } else {
                try {
                    return result;
                } catch (Throwable ee) {

                }
            }
        }
    }

    public final String getName() {
        // A name of length 0 falls back to defaultName.
        if (name.length() > 0) {
            return name;
        }
        return defaultName;
    }

    public final boolean isActive() {
        // enabled starts true and ready starts false, so a new instance stays inactive until ready
        // is set.
        return ready && enabled;
    }
}
