package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.peldevel.liveapplication.MyApplication.MyApplication;

/**
 * Reads the device's OAID through the MSA SDK and hands it to an AppIdsUpdater. When the SDK
 * refuses (device or maker not supported, config file missing, called wrongly), that is recorded
 * with MyApplication.setIsSupportOaid(false, code).
 */
public class MiitHelper implements IIdentifierListener {

    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public void getDeviceIds(Context cxt) {
        int code = MdidSdkHelper.InitSdk(cxt, true, this);
        if (code == ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT
                || code == ErrorCode.INIT_ERROR_LOAD_CONFIGFILE
                || code == ErrorCode.INIT_ERROR_MANUFACTURER_NOSUPPORT
                || code == ErrorCode.INIT_HELPER_CALL_ERROR) {
            MyApplication.setIsSupportOaid(false, code);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (supplier == null) {
            return;
        }
        String oaid = supplier.getOAID();
        if (_listener != null && oaid != null) {
            _listener.OnIdsAvalid(oaid);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);
    }
}
