// Stand-in for the MSA device-id SDK (com.bun.miitmdid.interfaces): hands out the device's OAID.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
