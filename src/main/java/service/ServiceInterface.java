/*
 * A binder interface; DESCRIPTOR matches its own qualified class name.
 */
package service;

import android.os.IInterface;

public interface ServiceInterface
extends IInterface {
    String DESCRIPTOR = "service.ServiceInterface";
}
