// Stand-in for the MSA device-id SDK (com.bun.miitmdid.interfaces): told whether ids are supported, with their supplier.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
