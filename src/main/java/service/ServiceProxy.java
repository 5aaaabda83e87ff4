/*
 * asBinder returns whatever binder was put in remote, null until it is set.
 */
package service;

import android.os.IBinder;

/**
 * Stands for a ServiceInterface that lives behind a binder of another process.
 */
public final class ServiceProxy
implements ServiceInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
