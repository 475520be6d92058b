/*
 * Lifecycle contract for a presenter: it receives the incoming Intent and a View, then reacts to
 * create, start, pause and stop.
 */
package com.peldevel.liveapplication.Service.present;

import android.content.Intent;

import com.peldevel.liveapplication.Service.view.View;

/** Presenter */
public interface Presenter {
    void attachIncomingIntent(Intent intent);//调用上一个页面传递过来的Intent数据

    void attachView(View view);//注入视图对象

    void pause();//表示服务的暂停

    void onCreate();//表示服务的create

    void onStop();//表示服务的停止

    void onStart();//表示服务的开始
}
