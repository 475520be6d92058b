/*
 * Builds and posts one notification, with an optional progress bar, and drives an APK download
 * whose progress it shows. The constructor picks a builder by SDK level: the support
 * NotificationCompat builder for API 22 to 25, the platform Notification.Builder below 22, and
 * from API 26 a compat builder tied to a high-importance "update" channel it creates. Every other
 * method repeats the same three-way split so that it touches the builder that exists. setMessage
 * or notify_progress fill that builder, and sent builds and posts it under the fixed
 * NOTIFICATION_ID, so each post replaces the previous one.
 */
package com.peldevel.liveapplication.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

public class NotifyUtil {

    private Context mContext;
    /**
     * System notification service, fetched once in the constructor and used to create the channel
     * and to post and cancel notifications.
     */
    private NotificationManager nm;
    /**
     * Builder used from API 22 upward; it stays null below API 22.
     */
    private NotificationCompat.Builder cBuilder;
    /**
     * Platform builder used only below API 22; setBuilder replaces it on every call.
     */
    private Notification.Builder nBuilder;
    private Notification notification;
    /**
     * ID used by every post; posting again with the same ID updates the existing notification
     * instead of adding a new one.
     */
    private int NOTIFICATION_ID;
    /**
     * Importance given to the "update" channel; high importance allows heads-up display.
     */
    private static final  int FLAG = NotificationManager.IMPORTANCE_HIGH;

    DownLoadListener listener;
    /**
     * Request code for the finished-download PendingIntent, taken from the uptime clock when this
     * helper is constructed.
     */
    int requestCode = (int)SystemClock.uptimeMillis();


    /**
     * 初始化Notification
     * @param context  上下文
     * @param NOTIFICATION_ID 标识符
     *                          在后期需要更新通知时需要用到
     */

    public NotifyUtil(Context context,int NOTIFICATION_ID) {
        this.NOTIFICATION_ID = NOTIFICATION_ID;
       this.mContext = context;
       nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 22, 23, 24 or 25 the first test holds. On API 21 or lower the second test holds.
        // API 22 never reaches the second test because the first one claims it.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            cBuilder = new NotificationCompat.Builder(mContext);
        } else if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            nBuilder = new Notification.Builder(mContext);
        }
        // From API 26 a notification without a channel is not shown, so the channel is created and
        // the compat builder is bound to its ID. Neither branch above runs at 26 or later, so this
        // is where cBuilder gets set on those versions.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel update = new NotificationChannel("update","版本更新",FLAG);
            update.enableVibration(false);
            update.setVibrationPattern(new long[]{0});
            nm.createNotificationChannel(update);
            cBuilder = new NotificationCompat.Builder(mContext,"update");
        }
    }


    /**设置兼容包builder的参数
     * @param pendingIntent  点击通知执行的意图
     * @param smallIcon 通知图标
     * @param ticket 在通知到达顶部时的提示信息，比如滴一声
     *                 一般只要不是空它会自己播放一声
     * @param contentTitle 通知的标题
     * @param contentText   通知的消息
     * @param whetherBeep 是否有声音
     * @param whetherZhenDong 是否震动
     * @param whetherLight 是否闪烁
     */
    private void setCompatBuilder(PendingIntent pendingIntent,int smallIcon,String ticket,String contentTitle,String contentText,boolean whetherBeep
            ,boolean whetherZhenDong,boolean whetherLight){
        //在点击通知时主动执行的意图
        cBuilder.setContentIntent(pendingIntent);
        // The compat builder is reused across calls, so anything set earlier and not overwritten
        // here, such as a progress bar, stays on it.
        cBuilder.setSmallIcon(smallIcon);
        cBuilder.setTicker(ticket);
        cBuilder.setContentTitle(contentTitle);
        cBuilder.setContentText(contentText);
        cBuilder.setWhen(System.currentTimeMillis());
        cBuilder.setAutoCancel(true);
        cBuilder.setPriority(Notification.PRIORITY_MAX);
        // The defaults are combined as bit flags: beep and light on gives DEFAULT_SOUND |
        // DEFAULT_LIGHTS, and all three false gives 0, meaning no default sound, vibration or
        // light.
        int i=0;
        if(whetherBeep) i |= Notification.DEFAULT_SOUND;
        if(whetherZhenDong) i |= Notification.DEFAULT_VIBRATE;
        if(whetherLight) i |= Notification.DEFAULT_LIGHTS;
        cBuilder.setDefaults(i);
    }

    /**设置非兼容包builder的参数
     * @param pendingIntent  点击通知执行的意图
     * @param smallIcon 通知图标
     * @param ticket 在通知到达顶部时的提示信息，比如滴一声
     *                 一般只要不是空它会自己播放一声
     * @param whetherBeep 是否有声音
     * @param whetherZhenDong 是否震动
     * @param whetherLight 是否闪烁
     */
    private void setBuilder(PendingIntent pendingIntent,int smallIcon,String ticket,boolean whetherBeep
            ,boolean whetherZhenDong,boolean whetherLight){
        // A fresh platform builder is made on each call, so nothing from an earlier post carries
        // over; title and text are not set here, and callers set them afterwards.
        nBuilder = new Notification.Builder(mContext);
        //在点击通知时主动执行的意图
        nBuilder.setContentIntent(pendingIntent);
        nBuilder.setSmallIcon(smallIcon);
        nBuilder.setTicker(ticket);
        nBuilder.setWhen(System.currentTimeMillis());
        nBuilder.setPriority(Notification.PRIORITY_MAX);
        int i=0;
        if(whetherBeep) i |= Notification.DEFAULT_SOUND;
        if(whetherZhenDong) i |= Notification.DEFAULT_VIBRATE;
        if(whetherLight) i |= Notification.DEFAULT_LIGHTS;
        nBuilder.setDefaults(i);
    }

    /**不带进度条的
     * @param pendingIntent  点击通知执行的意图
     * @param smallIcon 通知图标
     * @param ticket 在通知到达顶部时的提示信息，比如滴一声
     *                 一般只要不是空它会自己播放一声
     * @param contentTitle 通知的标题
     * @param contentText   通知的消息
     * @param whetherBeep 是否有声音
     * @param whetherZhenDong 是否震动
     * @param whetherLight 是否闪烁
     */
    public void notify_normal_singline(PendingIntent pendingIntent,int smallIcon,String ticket,String contentTitle,String contentText,
                                       boolean whetherBeep ,boolean whetherZhenDong,boolean whetherLight){


        // Fills the builder for the current SDK and posts it at once; on API 22 and later, a
        // progress bar left on the reused compat builder would still show.
        setMessage(pendingIntent,smallIcon,ticket,contentTitle,contentText,whetherBeep,
                    whetherZhenDong,whetherLight);
            sent();

    }

    /**
     * 发送
     * @param pendingIntent  点击通知执行的意图
     * @param smallIcon 通知图标
     * @param ticket 在通知到达顶部时的提示信息，比如滴一声
     *                 一般只要不是空它会自己播放一声
     * @param contentTitle 通知的标题
     * @param contentText   通知的消息
     * @param whetherBeep 是否有声音
     * @param whetherZhenDong 是否震动
     * @param whetherLight 是否闪烁
     * @param url  下载的url
     * @param savePath  下载存入的文件路径
     * @param listener  下载的监听
     */

    /**
     * 带进度条通知的，记得更新通知需要通知的标识符，保证和之前的一致。
     * 并且传入您下载的链接和保存下载文件的路径($SavePath),同时记得在清单文件加网络连接权限和存储权限
     *
     */
    public void notify_progress(PendingIntent pendingIntent, int smallIcon, String ticket, String contentTitle,
                                String contentText, boolean whetherBeep, boolean whetherZhenDong, boolean whetherLight,String url, String savePath
                                ,final DownLoadListener listener){



        // Same three-way split as setMessage, applied before the download starts so the first
        // progress post already has its icon and text.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            setCompatBuilder(pendingIntent,smallIcon,ticket,contentTitle,contentText,whetherBeep,
                    whetherZhenDong,whetherLight);
        } else if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            setBuilder(pendingIntent,smallIcon,ticket,whetherBeep,
                    whetherZhenDong,whetherLight);
            nBuilder.setContentTitle(contentTitle);
            nBuilder.setContentText(contentText);
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            setCompatBuilder(pendingIntent,smallIcon,ticket,contentTitle,contentText,whetherBeep,
                    whetherZhenDong,whetherLight);
        }

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel downLoad = nm.getNotificationChannel("update");
            // If the user has turned the "update" channel off (importance NONE), posts would not
            // appear, so the channel's settings screen opens and a toast asks for it to be
            // enabled; the download still goes ahead.
            if (downLoad.getImportance()== NotificationManager.IMPORTANCE_NONE){
                //通知渠道被关闭时，跳转到设置页面提醒用户打开
                Intent intent2 = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent2.putExtra(Settings.EXTRA_APP_PACKAGE,mContext.getPackageName());
                intent2.putExtra(Settings.EXTRA_CHANNEL_ID,downLoad.getId());
                mContext.startActivity(intent2);
                Toast.makeText(mContext,"请手动将通知打开",Toast.LENGTH_SHORT).show();
            }
        }

        FinalHttp fh=new FinalHttp();
        // FinalHttp writes the download to savePath and reports through onLoading, onSuccess or
        // onFailure.
        fh.download(url, savePath, new AjaxCallBack<File>() {
            @Override
            public void onLoading(long count,long current) {
                super.onLoading(count, current);
                double x=current;
                double y=count;
                // Percentage from bytes: current 512 of count 2048 gives 25.0, which is cast to 25
                // against a maximum of 100.
                double progress=(x/y)*100;
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                    cBuilder.setProgress(100, (int) progress, false);
                } else if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                    nBuilder.setProgress(100, (int) progress, false);
                }
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                    cBuilder.setProgress(100, (int) progress, false);
                }
                // Each progress callback reposts under the same ID, so the bar updates in place.
                sent();
            }

            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // setProgress(0, 0, false) removes the bar, and the text switches to a
                    // finished message.
                    cBuilder.setContentText("下载完成").setProgress(0, 0, false);
                } else if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                    nBuilder.setContentText("下载完成").setProgress(0, 0, false);
                }
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                    cBuilder.setContentText("下载完成").setProgress(0, 0, false);
                }
                // The finished notification taps through to a type "0" broadcast carrying the
                // downloaded File, which NotificationClickReceiver uses to install it.
                Intent intent = new Intent(mContext,NotificationClickReceiver.class);
                intent.putExtra("type","0");
                intent.putExtra("File",file);
                // With FLAG_UPDATE_CURRENT, an existing PendingIntent with this request code keeps
                // its identity but takes these new extras.
                PendingIntent pi = PendingIntent.getBroadcast(mContext,requestCode,intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Rebuilds the content with the new tap intent and all alerts off. On API 22 and
                // later the reused compat builder keeps the cleared progress; below 22 setBuilder
                // starts a new builder.
                setMessage(pi,smallIcon,ticket,contentTitle,"下载完成",false,false,false);
                sent();
                // The caller hears of success only after the finished notification has been
                // posted.
                listener.OnSuccess(file);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Failures go straight to the caller's listener, and the notification keeps its
                // last progress.
                listener.onFailure(t,errorNo,strMsg);

            }
        });



    }


    /**更新通知内容
     * @param pendingIntent  点击通知执行的意图
     * @param smallIcon 通知图标
     * @param ticket 在通知到达顶部时的提示信息，比如滴一声
     *                 一般只要不是空它会自己播放一声
     * @param contentTitle 通知的标题
     * @param contentText   通知的消息
     * @param whetherBeep 是否有声音
     * @param whetherZhenDong 是否震动
     * @param whetherLight 是否闪烁
     */
    public void setMessage(PendingIntent pendingIntent, int smallIcon, String ticket, String contentTitle,
                           String contentText,  boolean whetherBeep, boolean whetherZhenDong, boolean whetherLight){
        // On the path below API 22, title and text must be set explicitly because setBuilder does
        // not set them.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            setCompatBuilder(pendingIntent,smallIcon,ticket,contentTitle,contentText,whetherBeep,
                    whetherZhenDong,whetherLight);
        } else if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            setBuilder(pendingIntent,smallIcon,ticket,whetherBeep,
                    whetherZhenDong,whetherLight);
            nBuilder.setContentTitle(contentTitle);
            nBuilder.setContentText(contentText);
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            setCompatBuilder(pendingIntent,smallIcon,ticket,contentTitle,contentText,whetherBeep,
                    whetherZhenDong,whetherLight);
        }
    }

    /**
     * 发送状态
     */


    /**
     * 在sent前先获取builder的参数
     */
    public void sent(){
        // Below API 22 the constructor always sets nBuilder, and from API 22 it always sets
        // cBuilder, so the builder used here is never null.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            notification = cBuilder.build();
        } else if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            notification = nBuilder.build();
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            notification = cBuilder.build();
        }
        // Posting with the same ID replaces the shown notification rather than stacking a new one.
        nm.notify(NOTIFICATION_ID, notification);


    }

    /**
     * 清除所有通知
     */
    public void clear(){
        // cancelAll removes every notification this app has posted, not only the one with
        // NOTIFICATION_ID.
        nm.cancelAll();
    }

    public void setOnDownLoadListener(DownLoadListener listener){
        this.listener=listener;
    }

    /**
     * Receives the result of notify_progress's download: OnSuccess gets the saved file, and
     * onFailure gets the downloader's error, code and message.
     */
    public interface DownLoadListener{
        void  OnSuccess (File file);
        void onFailure(Throwable t, int errorNo, String strMsg);
    }

}
