/*
 * Renders a custom chat message into the message parent view, choosing a layout by the message's
 * type. Type 1 adds a content view with text, a rounded image and a click handler that opens an
 * activity for the message link. Type 2 adds an item view with plain text. Type 3 adds an item
 * view with a gift line and an image. Type 4 adds an item view with fixed text and an underlined
 * link that opens an activity. Any other type adds nothing. Views are inflated with the
 * application context held by MyApplication, and the same context starts the activities.
 */
package com.peldevel.liveapplication.Activity.chat.helper;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.ConMap;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomHelloTIMUIController {

    private static final String TAG = CustomHelloTIMUIController.class.getSimpleName();

    /**
     * 自定义消息View渲染成自定义样式
     *
     * @param parent 自定义消息父布局
     * @param data   自定义消息对象
     */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data) {
        // 获取自定义消息展示界面layout布局文件并加入到parent中
        if (data.getType()==1){

            // The layout is inflated with no root, so it is not attached here. Type 1 then
            // attaches it through the parent's content-view slot, while the other types use the
            // item-view slot.
            View view = LayoutInflater.from(MyApplication.getInstance().getmContext()).inflate(R.layout.test_custom_message_layout1, null, false);
            parent.addMessageContentView(view);
            TextView text = (TextView) view.findViewById(R.id.test_custom_message_tv);
            ImageView img = (ImageView) view.findViewById(R.id.test_custom_message_img);
            if (data == null) {
                // 如果自定义消息对象实例为null
                text.setText("不支持的自定义消息");
            } else {
                text.setText(data.getData().getText());

            }
            if (data != null) {
                // 加载圆角图片
                GlideEngine.setGlideRound(img, Uri.parse(data.getData().getImage()), 6);
            }
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data == null) {
                        return;
                    }
                    Intent goActivity;
                    // The target activity class is looked up in ConMap.map_activity, using the key
                    // that ConMap.getStringUrl derives from the link. The raw link is then set as
                    // the intent's data URI.
                    goActivity = new Intent(MyApplication.getInstance().getmContext(), ConMap.map_activity.get(ConMap.getStringUrl(data.getData().getLink())));
                    goActivity.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(data.getData().getLink());
                    goActivity.setData(content_url);
                    // The starting context is the application rather than an activity. Android
                    // requires this flag to start an activity from such a context.
                    goActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Web links are passed whole as the "url" extra. Other links have their
                    // parameters split by ConMap.getStringParam, and each key is renamed through
                    // ConMap.map_param. For example, a parsed parameter k=v becomes the extra
                    // map_param.get(k)=v.
                    if (ConMap.isHttpHttps(data.getData().getLink())){
                        goActivity.putExtra("url", data.getData().getLink());
                    }else {
                        for (String key : ConMap.getStringParam(data.getData().getLink()).keySet()) {
                            goActivity.putExtra(ConMap.map_param.get(key), ConMap.getStringParam(data.getData().getLink()).get(key));
                        }
                    }

                    MyApplication.getInstance().getmContext().startActivity(goActivity);

                }
            });
        }else if (data.getType()==2){
            View view = LayoutInflater.from(MyApplication.getInstance().getmContext()).inflate(R.layout.show_chatguanzhu_layout, null, false);
            parent.addMessageItemView(view);
            TextView text = (TextView) view.findViewById(R.id.text);
            if (data != null) {
                text.setText(data.getData().getText());
            }
        }else if (data.getType()==3){
            View view = LayoutInflater.from(MyApplication.getInstance().getmContext()).inflate(R.layout.show_chatgift_layout, null, false);
            parent.addMessageItemView(view);
            TextView text = (TextView) view.findViewById(R.id.getGift);
            ImageView img = (ImageView) view.findViewById(R.id.giftImg);
            if (data != null) {
                // Only messages from the "GROUPCHAT" source build an HTML line of sender, grey "
                // 送给 ", receiver, grey count plus "个", then gift name. For example, A, B, 3 and
                // Rose give "A 送给 B 3个 Rose" with the middle parts grey. Other sources show the
                // message text as is.
                if (data.getData().getMsgSource().equals("GROUPCHAT")){
                    text.setText(Html.fromHtml(data.getData().getFromNickName() + "<font color=\"#BFC1C5\"> 送给 </font>" + data.getData().getToNickName()
                            + "<font color=\"#BFC1C5\"> " + data.getData().getGiftNum() + "个 </font>" + data.getData().getGiftName()));
                }else{
                    text.setText(data.getData().getText());
                }
                // The last argument is the rounding value passed to GlideEngine.setGlideRound.
                // Gift images use 1, while type 1 uses 6.
                GlideEngine.setGlideRound(img, Uri.parse(data.getData().getImage()), 1);
            }
        }else if (data.getType()==4){
            View view = LayoutInflater.from(MyApplication.getInstance().getmContext()).inflate(R.layout.chat_income_layout, null, false);
            parent.addMessageItemView(view);
            TextView text = (TextView) view.findViewById(R.id.text);
            // Html.fromHtml turns the font tag into a span, so only the trailing phrase is
            // coloured. This text is fixed and does not read the message data.
            text.setText(Html.fromHtml("\uD83C\uDF89\uD83C\uDF89恭喜，你的魅力吸引了小哥哥，12小时内回消息即可 <font color=\"#CE57D0\">获得收益</font>。"));
            TextView lookIncome = (TextView) view.findViewById(R.id.lookIncome);
            // Adds the underline flag while keeping the existing paint flags.
            lookIncome.getPaint().setFlags(lookIncome.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            lookIncome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data == null) {
                        return;
                    }
                    Intent goActivity;
                    // Uses the same link-to-activity routing as the type 1 click, but this intent
                    // gets no data URI.
                    goActivity = new Intent(MyApplication.getInstance().getmContext(), ConMap.map_activity.get(ConMap.getStringUrl(data.getData().getLink())));
                    if (ConMap.isHttpHttps(data.getData().getLink())){
                        goActivity.putExtra("url", data.getData().getLink());
                    }else {
                        for (String key : ConMap.getStringParam(data.getData().getLink()).keySet()) {
                            goActivity.putExtra(ConMap.map_param.get(key), ConMap.getStringParam(data.getData().getLink()).get(key));
                        }
                    }
                    goActivity.setAction("android.intent.action.VIEW");
                    goActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().getmContext().startActivity(goActivity);
                }
            });
        }


    }
}
