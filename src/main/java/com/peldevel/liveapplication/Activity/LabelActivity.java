/*
 * Loads the tag list from the server into a FlowLayoutDemo, lets the user toggle at most three
 * tags, and saves the chosen tag ids as one comma-separated value. setData and setupdateBaseInfo
 * each create a fresh TokenPresent, attach a TokenView callback and post a JSON body; each
 * callback stops the presenter. Replies are turned back into JSON with Gson and judged by their
 * code field, where only 0 counts as success. selectNumber is the running count of checked tags,
 * shared by the drawing and toggling callbacks.
 */
package com.peldevel.liveapplication.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getTagBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.FlowLayoutDemo;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LabelActivity extends BaseActivity  {


    @BindView(R.id.selectNum)
    TextView selectNum;
    @BindView(R.id.flowLayout)
    FlowLayoutDemo flowLayout;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.saveText)
    TextView saveText;

    /**
     * Raised when getCover draws a checked item and on each select in setCover, lowered on each
     * deselect. The limit check and the counter label read it.
     */
    private int selectNumber;
    /**
     * Null until the tag reply succeeds; saveText does nothing while it is null.
     */
    private List<getTagBean.DataBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);
        ButterKnife.bind(this);
        setData();
    }


    private void setViewData(getTagBean getTagBean) {
        //设置数据
        mList = getTagBean.getData();
        //设置数据并绑定xml布局

        flowLayout.setAdapter(mList, R.layout.label_item, new FlowLayoutDemo.ItemView() {
            @Override
            protected void getCover(Object item, FlowLayoutDemo.ViewHolder holder, View view, int position) {

                // Each tag is drawn with background state "1" when checked and "0" otherwise. Tags
                // that arrive already checked are counted here, so they count toward the limit.
                holder.setText(R.id.labelText, mList.get(position).getTagName());
                if (mList.get(position).isChecked()) {
                    selectNumber++;
                    holder.setTextBac(R.id.labelText, "1");
                } else {
                    holder.setTextBac(R.id.labelText, "0");
                }

            }


            @Override
            protected void setCover(Object item, FlowLayoutDemo.ViewHolder holder, View view, int position) {

                //点击效果
                if (mList.get(position).isChecked()) {
                    selectNumber--;
                    holder.setTextBac(R.id.labelText, "0");
                    mList.get(position).setChecked(false);
                } else {
                    // A count above 2 means three tags are already checked, so a fourth select is
                    // refused. For example, at a count of 3 the toast shows and neither the item
                    // nor the label changes.
                    if (selectNumber > 2) {
                        new ToastUtil(LabelActivity.this, "最多选择三个标签!");
                        return;
                    }
                    holder.setTextBac(R.id.labelText, "1");
                    selectNumber++;
                    mList.get(position).setChecked(true);
                }


                // Label format is the count over three, e.g. (2/3).
                selectNum.setText("（" + selectNumber + "/3）");
            }

        });
        // Initial label; it includes only the checked items that getCover has counted before this
        // line.
        selectNum.setText("（" + selectNumber + "/3）");
    }

    private void setData() {
        // A new presenter for each request. It is started with onCreate before the callback is
        // attached and the request sent.
        final TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {

                String result = new Gson().toJson(object);
                int code;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // After the Gson round trip the code can read as a double such as 0.0, so it
                    // is parsed as a double and rounded. A missing code throws JSONException and
                    // becomes -2, which counts as failure.
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                    code = -2;
                }
                if (code == 0) {
                    // The same JSON string is parsed again, with FastJsonTools, into a getTagBean.
                    getTagBean mData = FastJsonTools.getBean(result, getTagBean.class);
                    setViewData(mData);
                } else {
                    // Any non-zero code shows the no-data prompt instead of the tags.
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }


                mTokenPresent.onStop();


            }

            @Override
            public void onError(String msg) {
                mTokenPresent.onStop();
                // On error, connectivity is checked at that moment to choose between the
                // no-network and no-data prompts.
                if (!new booleanNet(LabelActivity.this).isNet()) {
                    reminderImg.setImageResource(R.mipmap.nonet);
                    reminder.setText(R.string.noNet);
                } else {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                }
                prompt.setVisibility(View.VISIBLE);

            }
        });

        // The tag-list request sends an empty JSON object.
        Map<String, String> map = new HashMap<>();

        String jsonStr = new Gson().toJson(map);
        // 设置请求参数
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        //网络请求
        mTokenPresent.tagList(requestBody);

    }




    @OnClick({R.id.finidText, R.id.saveText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finidText:
                finish();
                break;
            case R.id.saveText:
                // Each checked tag appends its id and a comma, e.g. ids 4 and 9 give "4,9,". With
                // none checked, nothing is appended.
                String str = "";
                if (mList == null) {
                    break;
                }
                for (int i = 0; i < mList.size(); i++) {

                    if (mList.get(i).isChecked()) {
                        str += mList.get(i).getTagId() + ",";
                    }

                }
                setupdateBaseInfo("6", str);
                break;
        }
    }


    /**
     * Posts type and value as JSON to updateBaseInfo. Code 0 shows a success toast and closes the
     * screen; any other code or an error keeps it open with a toast, so the user can save again.
     */
    private void setupdateBaseInfo(String type, String value) {
        final TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {

                String result = new Gson().toJson(object);
                int code;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                    code = -2;
                }
                if (code == 0) {
                    new ToastUtil(LabelActivity.this, "信息更新成功!");
                    finish();
                } else {
                    new ToastUtil(LabelActivity.this, "数据请求异常!");
                }

                mTokenPresent.onStop();


            }

            @Override
            public void onError(String msg) {
                mTokenPresent.onStop();
                new ToastUtil(LabelActivity.this, "网络请求失败!");
            }
        });

        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("value", value);

        String jsonStr = new Gson().toJson(map);
        // 设置请求参数
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        //网络请求
        mTokenPresent.updateBaseInfo(requestBody);

    }


}
