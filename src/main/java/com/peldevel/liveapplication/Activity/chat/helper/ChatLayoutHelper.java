/*
 * Configures a ChatLayout for this app: a sticky notice bar, message fonts and colours, a drawer
 * for custom messages, and an input bar whose events are forwarded to an onGiftListener. Custom
 * messages are parsed from their JSON payload into CustomHelloMessage and drawn; those of type 3
 * also post a getPlayGiftUrl on RxBus so a gift animation plays once per message. Callers
 * construct the helper, set the listeners, then call setNoticeLayout and customizeChatLayout,
 * which install handlers on the cached sublayouts.
 */
package com.peldevel.liveapplication.Activity.chat.helper;

import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.JavaBean.getPlayGiftUrl;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.SVGAParserLooper;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayoutHelper {
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();

    private Context mContext;
    private InputLayout inputLayout;
    private MessageLayout messageLayout;
    private onListener listener;
    private NoticeLayout noticeLayout;
    private onGiftListener giftListener;
    /**
     * Caches the notice, input and message sublayouts of the given layout; every later call works
     * on these references.
     */
    public ChatLayoutHelper(Context context, ChatLayout layout) {
        mContext = context;
        noticeLayout = layout.getNoticeLayout();
        inputLayout = layout.getInputLayout();
        messageLayout = layout.getMessageLayout();
    }
    /**
     * Keeps the notice bar shown with the text "点关注，方便以后找到对方" (follow them to find them again
     * later). Its clear icon hides only the getRela view, and its follow icon passes the view and
     * the notice layout to onListener.
     */
    public void setNoticeLayout(){
        noticeLayout.alwaysShow(true);
        noticeLayout.getContent().setText("点关注，方便以后找到对方");
        noticeLayout.getImageViewClear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeLayout.getRela().setVisibility(View.GONE);
            }
        });
        noticeLayout.getImageViewGuanzhu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike giftListener, listener is null-checked, so setListener may be skipped.
                if(listener != null){
                    listener.OnGuanzhuListener(v,noticeLayout);
                }
            }
        });
    }
    public void setListener(onListener listener){
        this.listener = listener;
    }
    public void setGiftListener(onGiftListener listener){
        this.giftListener = listener;
    }
    /**
     * The gift icon and every input callback below call giftListener with no null check, so
     * setGiftListener must run before the user can touch the input bar.
     */
    public void customizeChatLayout() {
        // 根据需要配置聊天 UI 样式
         messageLayout.setAvatarRadius(50);
         messageLayout.setChatContextFontSize(17);
         messageLayout.setRightChatContentFontColor(Color.WHITE);
         messageLayout.setLeftChatContentFontColor(Color.WHITE);

         messageLayout.setChatTimeFontSize(14);
         messageLayout.setChatTimeFontColor(0xFF4E586E);
         messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());
         inputLayout.getGiftImgview().setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 giftListener.OnGiftImgview((SVGAImageView) v);
             }
         });
        // Starts a looping local "gift.svga" animation on the gift icon, the same view the click
        // handler above casts to SVGAImageView.
        SVGAParserLooper svgaParser = new SVGAParserLooper(mContext);
        svgaParser.playLocalLooperSvga("gift.svga",inputLayout.getGiftImgview());
        inputLayout.setOnSendTextListener(new InputLayout.onSendTextListener() {
            @Override
            public void getMessageHandler(InputLayout.MessageHandler message) {
            }

            @Override
            public void OnSendChatTextListener(InputLayout.MessageHandler messageHandler, String messageText) {
                giftListener.OnSendChatText(messageHandler,messageText);
            }

            @Override
            public void OnSendExitTextListener(InputLayout.MessageHandler messageHandler, EditText messageEditText) {
                giftListener.OnSendExitText(messageHandler,messageEditText);
            }

            @Override
            public void OnSendPhotoListener(InputLayout.MessageHandler messageHandler) {
                giftListener.OnSelectPhotoImgview(messageHandler);
            }

            @Override
            public void OnCallIphoneListener() {
                giftListener.OnCallImg();
            }
        });
        // Keeps capture enabled and disables file sending, photo sending and video recording.
        inputLayout.disableCaptureAction(false);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableSendPhotoAction(true);
        inputLayout.disableVideoRecordAction(true);

    }




    /**
     * Runs for each message the message layout draws through the custom hook; non-custom element
     * types are ignored.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
            if(info.getTimMessage().getElemType() == V2TIM_ELEM_TYPE_CUSTOM) {
                V2TIMCustomElem elem = info.getTimMessage().getCustomElem();
                // The payload bytes are decoded with the platform default charset and parsed as
                // JSON; a null result or missing data skips both drawing and gift playback.
                String data = new String(elem.getData());
                CustomHelloMessage message = FastJsonTools.getBean(data, CustomHelloMessage.class);
                if(message != null && message.getData() != null) {
                    // Every parsed message that has data is drawn, whatever its type; type 3
                    // additionally triggers gift playback.
                    CustomHelloTIMUIController.onDraw(parent, message);
                    if (message.getType() ==3){
                        // A read message is flipped to unread before posting, so redrawing the
                        // same MessageInfo does not post the gift again; a message that is already
                        // unread posts nothing.
                        if(info.isRead()){
                            info.setRead(false);
                            getPlayGiftUrl getPlayGiftUrl = new getPlayGiftUrl();
                            // Example: a giftSwft of "a.svga" yields url "a.svga" with isBig 1. An
                            // absent giftSwft reads as "" from its getter, and if Empty.isEmpty
                            // reports it empty, the image url is used with isBig 0.
                            if(!Empty.isEmpty(message.getData().getGiftSwft())){
                                getPlayGiftUrl.setGiftUrl(message.getData().getGiftSwft());
                                getPlayGiftUrl.setIsBig(1);
                            }else{
                                getPlayGiftUrl.setGiftUrl(message.getData().getImage());
                                getPlayGiftUrl.setIsBig(0);
                            }
                            // Goes to the shared RxBus instance, from which subscribers receive
                            // the getPlayGiftUrl.
                            RxBus.getInstance().post(getPlayGiftUrl);
                        }
                    }
                }
            }
        }
    }
    public interface onListener{
        /**
         * 关注监听器
         */
        void OnGuanzhuListener(View view, NoticeLayout layout);
    }
    public interface onGiftListener{
        /**
         * 礼物点击事件
         */
        void OnGiftImgview(ImageView giftImg);
        /**
         * 相册点击事件
         */
        void OnSelectPhotoImgview(InputLayout.MessageHandler messageHandler);
        /**
         * 发送文本信息事件
         */
        void OnSendChatText(InputLayout.MessageHandler messageHandler, String messageText);
        /**
         * 发送输入框内容事件
         */
        void OnSendExitText(InputLayout.MessageHandler messageHandler, EditText messageEditText);

        /**
         * 通话点击事件
         */
        void OnCallImg();


    }
}
