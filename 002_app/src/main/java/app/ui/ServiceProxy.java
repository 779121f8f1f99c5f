/*
 * Turns a raw IBinder into a client-side proxy. Callers get a request parcel that already carries
 * the interface token, write their arguments, then send it with transact or transactForResult.
 * Both make a synchronous call, rethrow any exception the remote side wrote into the reply, and
 * recycle the request parcel. Checked exceptions such as RemoteException escape without being
 * declared.
 */
package app.ui;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class ServiceProxy implements IInterface
{
    public final IBinder binder;
    public final String interfaceDescriptor;

    @Override
    public final IBinder asBinder()
    {
        return binder;
    }

    public ServiceProxy(IBinder binder, String interfaceDescriptor)
    {
        this.binder = binder;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    public final Parcel transactForResult(int code, Parcel _data)
    {
        try
        {
            // On success this reply is returned unrecycled, so the caller must recycle it after
            // reading.
            Parcel _reply = Parcel.obtain();
            try
            {
                // Flag 0 makes this a blocking two-way call, not a oneway one.
                binder.transact(code, _data, _reply, 0);
                _reply.readException();
                return _reply;
            }
            catch (RuntimeException e)
            {
                _reply.recycle();
                throw e;
            }
            finally
            {
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void transact(int code, Parcel _data)
    {
        try
        {
            Parcel _reply = Parcel.obtain();
            try
            {
                binder.transact(code, _data, _reply, 0);
                _reply.readException();
            }
            finally
            {
                _data.recycle();
                _reply.recycle();
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    public final Parcel obtainRequestParcel()
    {
        Parcel parcel = Parcel.obtain();
        // The token comes before any argument, so the receiver's enforceInterface check reads it
        // first.
        parcel.writeInterfaceToken(interfaceDescriptor);
        return parcel;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable>RuntimeException sneakyThrow(Throwable t) throws T
    {
        throw (T)t;
    }
}
