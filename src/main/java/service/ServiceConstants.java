package service;

import android.os.IBinder;

public final class ServiceConstants {
    public static final int code = IBinder.FIRST_CALL_TRANSACTION;
}
