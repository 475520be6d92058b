package com.peldevel.liveapplication.Service;

/**
 * 对话框取消监听接口
 */

public interface ProgressCancelListener {
    /**
     * 取消事件
     */
    void onProgressCanceled();
}
