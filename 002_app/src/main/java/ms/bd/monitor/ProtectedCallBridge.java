/*
 * Checks a runtime permission for the app's own process, then routes three storage commands to
 * abstract load and store methods that subclasses implement, passing other commands to
 * BaseRequestHandler.dispatch. Two static helpers close streams without letting an IOException
 * escape.
 */
package ms.bd.monitor;

import android.os.Process;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;

public abstract class ProtectedCallBridge extends BaseRequestHandler {
    public abstract Object[] loadEntries(String event, String arg);

    public abstract Object[] storeBlob(String event, String arg, byte[] data);

    public abstract Object[] storeEntries(String event, String arg, String value);

    @Override
    public final Object dispatch(int cmd, int flags, long taskId, String event, Object payload) throws IOException, ClassNotFoundException, JSONException {
        boolean granted = false;
        // The permission name is a String returned by AigcTaskHelper.invoke; if checkPermission
        // throws, granted stays false.
        String permission = (String) AigcTaskHelper.invoke(16777217, 0, 0, "", new byte[0]);
        try {
            // 0 = PackageManager.PERMISSION_GRANTED
            if (AppContextHolder6.instance.context.checkPermission(
                    permission,
                    Process.myPid(),
                    Process.myUid()) == 0) {
                granted = true;
            }
        } catch (Throwable th) {
            // treated as not granted
        }
        // Without the permission every command returns null, unknown ones included, so
        // super.dispatch is not reached.
        if (!granted) {
            return null;
        }
        Object[] args;
        // The payload layout depends on cmd: 196610 holds one String, 196611 two Strings, and
        // 196609 a byte array followed by a String. storeBlob takes these in swapped order.
        switch (cmd) {
            case 196610:
                args = (Object[]) payload;
                return loadEntries(event, (String) args[0]);
            case 196611:
                args = (Object[]) payload;
                String arg = (String) args[0];
                return storeEntries(event, arg, (String) args[1]);
            case 196609:
                args = (Object[]) payload;
                byte[] data = (byte[]) args[0];
                String blobArg = (String) args[1];
                return storeBlob(event, blobArg, data);
            default:
                return super.dispatch(cmd, flags, taskId, event, payload);

        }
    }

    /**
     * A close error goes to AigcTaskHelper.invoke instead of being rethrown.
     */
    public static void closeInputQuietly(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                AigcTaskHelper.invoke(16777217, 0, 0, "", new byte[0]);
            }
        }
    }

    public static void closeOutputQuietly(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                AigcTaskHelper.invoke(16777217, 0, 0, "", new byte[0]);
            }
        }
    }
}
