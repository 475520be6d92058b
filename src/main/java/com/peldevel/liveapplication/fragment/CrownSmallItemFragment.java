/*
 * Shows one ranking board. When the view is created, it builds a JSON request from the fragment
 * arguments and sends it through a TokenPresent. On a zero result code it fills a three-slot
 * podium header and a RecyclerView list with the returned entries. The arguments "type" and
 * "titleName" decide both the request and the label prefix shown on each entry. On an error or a
 * non-zero code it clears the list area and shows a prompt with a no-data or no-network image.
 * View fields are bound in onCreateView and cleared in onDestroyView, so the asynchronous
 * callbacks null-check them before use.
 */
package com.peldevel.liveapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getRankingBean;
import com.peldevel.liveapplication.MyRecycView.FriendHeaderFooterAdapter;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.SVGAParserLooper;
import com.peldevel.liveapplication.utils.booleanNet;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CrownSmallItemFragment extends MyFragment {
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    @BindView(R.id.secondHeadImg)
    ImageView secondHeadImg;
    @BindView(R.id.secondBackImg)
    SVGAImageView secondBackImg;
    @BindView(R.id.secondNameText)
    TextView secondNameText;
    @BindView(R.id.secondText)
    TextView secondText;
    @BindView(R.id.secondImg)
    ImageView secondImg;
    @BindView(R.id.firstHeadImg)
    ImageView firstHeadImg;
    @BindView(R.id.firstBackImg)
    SVGAImageView firstBackImg;
    @BindView(R.id.firstNameText)
    TextView firstNameText;
    @BindView(R.id.firstText)
    TextView firstText;
    @BindView(R.id.firstImg)
    ImageView firstImg;
    @BindView(R.id.thirdHeadImg)
    ImageView thirdHeadImg;
    @BindView(R.id.thirdBackImg)
    SVGAImageView thirdBackImg;
    @BindView(R.id.thirdNameText)
    TextView thirdNameText;
    @BindView(R.id.thirdText)
    TextView thirdText;
    @BindView(R.id.thirdImg)
    ImageView thirdImg;

    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which sets every bound
     * view field back to null.
     */
    Unbinder unbinder;


    //类型
    int type;
    //标题名称
    String titleName;

    // 对应的榜单子类型
    String[] subTypeString = {"DAYRANK", "NEWRANK", "WEEKRANK", "ALLRANK"};

    //适配器
    FriendHeaderFooterAdapter mHeaderFooterAdapter;
    /**
     * Created in onCreateView; initHeaderView uses it to play the looping animations on the three
     * podium backgrounds.
     */
    SVGAParserLooper SvgaUtils;

    /**
     * 返回一个Fragment
     */
    public static Fragment newInstance(Bundle bundle) {
        // Only "type" and "titleName" are copied into a fresh Bundle, and other keys of the given
        // bundle are dropped. "type" must be a decimal string, because onCreateView parses it with
        // Integer.parseInt.
        CrownSmallItemFragment crownBigItemFragment = new CrownSmallItemFragment();
        Bundle bundles = new Bundle();
        bundles.putString("type", bundle.getString("type"));
        bundles.putString("titleName", bundle.getString("titleName"));
        crownBigItemFragment.setArguments(bundles);
        return crownBigItemFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crown_small_item, container, false);
        // Binding must come first, because the setup calls below use xrefreshview and the other
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        //初始化变量
        type = Integer.parseInt(getArguments().getString("type"));
        titleName = getArguments().getString("titleName");
        SvgaUtils = new SVGAParserLooper(getActivity());
        setRecyclerViewRefreshLayout();
        setRecyclerViewClick();
        // Each view creation sends a new request, and the result arrives later through mTokenView.
        initData();
        return view;
    }

    /**
     * 请求数据
     */
    private void initData() {
        // The presenter is called in the order onCreate, onStart, attachView, then list, so the
        // callback is attached before the request goes out. A new presenter is made on every call.
        TokenPresent tokenPresent = new TokenPresent(getActivity());
        tokenPresent.onCreate();
        tokenPresent.onStart();
        tokenPresent.attachView(mTokenView);
        ArrayMap<String, String> params = new ArrayMap<>();
        // The board kind comes from an exact match on titleName: "土豪榜" asks for RICHRANK and any
        // other title asks for CHARMRANK. The same test picks the value label in initView and
        // initHeaderView.
        if (titleName.equals("土豪榜")) {
            params.put("type", "RICHRANK");
        } else {
            params.put("type", "CHARMRANK");
        }
        // type 1 to 4 maps to index 0 to 3. For example, type 3 with title "土豪榜" sends type
        // RICHRANK and subType WEEKRANK. A type outside 1 to 4 throws
        // ArrayIndexOutOfBoundsException.
        params.put("subType", subTypeString[type - 1]);
        String route = new Gson().toJson(params);
        tokenPresent.list(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route));
    }

    //请求结果回调
    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object data) {
            // The response object is turned back into JSON text so the code field can be read and
            // the whole body parsed into getRankingBean.
            String temp = new Gson().toJson(data);
            int code;
            try {
                // Parsing through a double accepts a code written as "0" or "0.0": "0.0" parses to
                // 0.0 and rounds to 0. A missing code throws JSONException, which sets -2 and
                // takes the no-data branch.
                code = (int) Math.round(Double.parseDouble(new JSONObject(temp).get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
                code = -2;
            }
            if (code == 0) {
                getRankingBean mDataBean;
                mDataBean = (getRankingBean) FastJsonTools.getBean(temp, getRankingBean.class);
                // The list and the podium come from different parts of the data: setAdapter uses
                // getList(), while the header uses getTop().getTopList().
                setAdapter(mDataBean.getData());
                initHeaderView(mDataBean.getData().getTop().getTopList());
            } else {
                if (prompt != null && reminderImg != null && reminder != null && headRela != null) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    // Removing the refresh view's children clears the list from the screen so that
                    // only the prompt remains visible.
                    xrefreshview.removeAllViews();
                    prompt.setVisibility(View.VISIBLE);
                }
            }
            // Refresh and load-more are stopped after the views are updated, whatever the result
            // code was.
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }

        @Override
        public void onError(String error) {
            // The prompt separates a missing connection from a request that failed while online:
            // with no network it shows the no-network image and text, otherwise the no-data ones.
            booleanNet mBooleanNet = new booleanNet(getActivity());
            if (prompt != null && reminderImg != null && reminder != null) {
                if (!mBooleanNet.isNet()) {
                    reminderImg.setImageResource(R.mipmap.nonet);
                    reminder.setText(R.string.noNet);
                } else {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                }
                xrefreshview.removeAllViews();
                prompt.setVisibility(View.VISIBLE);
            }
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }
    };

    /**
     * 设置下拉刷新控件
     */
    private void setRecyclerViewRefreshLayout() {
        // Pull and automatic refresh and load-more are all switched off. Together with the empty
        // listener below, nothing in this fragment requests data again after initData.
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setPullRefreshEnable(false);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setAutoRefresh(false);
        xrefreshview.setMoveForHorizontal(true);
    }

    /**
     * 设置刷新监听
     */
    private void setRecyclerViewClick() {
        // Every callback is left empty, so refresh events have no effect here.
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }
        });
    }

    /**
     * 适配器
     *
     * @param mDataBean
     */
    private void setAdapter(final getRankingBean.DataBean mDataBean) {
        // A new layout manager and adapter are created on every successful response, replacing any
        // earlier ones.
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // Each row is inflated from crown_item_first_layout and filled by initView with the entry
        // at the row's data index.
        mHeaderFooterAdapter = new FriendHeaderFooterAdapter(mDataBean.getList(), getActivity(), R.layout.crown_item_first_layout) {
            @Override
            public void convert(MyHolder holder, boolean isHeader, boolean isFooter, int position) {
                if (!isHeader && !isFooter) {
                    // With a header view, the adapter position is one ahead of the data index, so
                    // position 1 becomes index 0. Header and footer rows are not filled here.
                    if (haveHeaderView()) {
                        position--;
                    }
                    // A null or empty list skips filling the row.
                    if (mDataBean.getList() != null && mDataBean.getList().size() > 0)
                        initView(holder, position, mDataBean.getList());
                }
            }
        };
        if (recyclerView != null) {
            recyclerView.setAdapter(mHeaderFooterAdapter);
        }
    }

    /**
     * 设置列表项的View
     *
     * @param holder
     * @param position
     * @param menuListBeanList
     */
    private void initView(FriendHeaderFooterAdapter.MyHolder holder, final int position, final List<getRankingBean.DataBean.TopBean.TopListBean> menuListBeanList) {
        TextView rankingText = (TextView) holder.itemView.findViewById(R.id.rankingText);
        final ImageView headImg = (ImageView) holder.itemView.findViewById(R.id.headImg);
        TextView nameText = (TextView) holder.itemView.findViewById(R.id.nameText);
        TextView text = (TextView) holder.itemView.findViewById(R.id.text);
        ImageView signImg = (ImageView) holder.itemView.findViewById(R.id.signImg);
        // The row's text, avatar and level image all read the same entry. The label prefix follows
        // the same titleName test that chose the request type.
        rankingText.setText(menuListBeanList.get(position).getRankNo());
        nameText.setText(menuListBeanList.get(position).getNickName());
        if (titleName.equals("土豪榜")) {
            text.setText("土豪值 " + menuListBeanList.get(position).getTitle());
        } else {
            text.setText("魅力值 " + menuListBeanList.get(position).getTitle());
        }
        new GlideUtil().setCircleImg(menuListBeanList.get(position).getAvatarUrl(), headImg);
        new GlideUtil().setNoCropImg(menuListBeanList.get(position).getLevelUrl(), signImg);

        //进入个人主页
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                intent.putExtra("userId", menuListBeanList.get(position).getUserId());
                startActivity(intent);
            }
        });
    }

    /**
     * Container of the podium; it is made visible only when initHeaderView runs with data.
     */
    @BindView(R.id.headRela)
    RelativeLayout headRela;

    /**
     * 初始化头部
     */
    public void initHeaderView(final List<getRankingBean.DataBean.TopBean.TopListBean> mDataBean) {
        // Reads indexes 0, 1 and 2 of the list, so the list needs at least three entries. Each
        // view is null-checked because the response can arrive after onDestroyView has cleared the
        // bindings.
        if (headRela != null) {
            headRela.setVisibility(View.VISIBLE);
        }
        if (firstHeadImg != null) {
            new GlideUtil().setCircleImg(mDataBean.get(0).getAvatarUrl(), firstHeadImg);
        }
        if (secondHeadImg != null) {
            new GlideUtil().setCircleImg(mDataBean.get(1).getAvatarUrl(), secondHeadImg);
        }
        if (thirdHeadImg != null) {
            new GlideUtil().setCircleImg(mDataBean.get(2).getAvatarUrl(), thirdHeadImg);
        }
        if (firstBackImg != null) {
            SvgaUtils.playLooperSvga(mDataBean.get(0).getHeadbandUrl(), firstBackImg);
        }
        if (secondBackImg != null) {
            SvgaUtils.playLooperSvga(mDataBean.get(1).getHeadbandUrl(), secondBackImg);
        }
        if (thirdBackImg != null) {
            SvgaUtils.playLooperSvga(mDataBean.get(2).getHeadbandUrl(), thirdBackImg);
        }
        if (firstNameText != null) {
            // An empty nickname shows "等待上榜" instead, and an empty title below shows 0, so an
            // entry with blank fields still renders readable text.
            firstNameText.setText(Empty.isEmpty(mDataBean.get(0).getNickName()) ? "等待上榜" : mDataBean.get(0).getNickName());
        }
        if (secondNameText != null) {
            secondNameText.setText(Empty.isEmpty(mDataBean.get(1).getNickName()) ? "等待上榜" : mDataBean.get(1).getNickName());
        }
        if (thirdNameText != null) {
            thirdNameText.setText(Empty.isEmpty(mDataBean.get(2).getNickName()) ? "等待上榜" : mDataBean.get(2).getNickName());
        }

        // The three value labels are set together, and only when all three views are present.
        if (firstText != null && secondText != null && thirdText != null) {
            if (titleName.equals("土豪榜")) {
                firstText.setText("土豪值 " + (Empty.isEmpty(mDataBean.get(0).getTitle()) ? "0" : mDataBean.get(0).getTitle()));
                secondText.setText("土豪值 " + (Empty.isEmpty(mDataBean.get(1).getTitle()) ? "0" : mDataBean.get(1).getTitle()));
                thirdText.setText("土豪值 " + (Empty.isEmpty(mDataBean.get(2).getTitle()) ? "0" : mDataBean.get(2).getTitle()));
            } else {
                firstText.setText("魅力值 " + (Empty.isEmpty(mDataBean.get(0).getTitle()) ? "0" : mDataBean.get(0).getTitle()));
                secondText.setText("魅力值 " + (Empty.isEmpty(mDataBean.get(1).getTitle()) ? "0" : mDataBean.get(1).getTitle()));
                thirdText.setText("魅力值 " + (Empty.isEmpty(mDataBean.get(2).getTitle()) ? "0" : mDataBean.get(2).getTitle()));
            }
        }
        if (firstImg != null) {
            new GlideUtil().setNoCropImg(mDataBean.get(0).getLevelUrl(), firstImg);
        }
        if (secondImg != null) {
            new GlideUtil().setNoCropImg(mDataBean.get(1).getLevelUrl(), secondImg);
        }
        if (thirdImg != null) {
            new GlideUtil().setNoCropImg(mDataBean.get(2).getLevelUrl(), thirdImg);
        }

        // A podium avatar opens ScrollingActivity only when that slot's userId is non-empty, so
        // tapping a blank slot does nothing.
        if (secondHeadImg != null) {
            secondHeadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Empty.isEmpty(mDataBean.get(1).getUserId())) {
                        Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                        intent.putExtra("userId", mDataBean.get(1).getUserId());
                        startActivity(intent);
                    }
                }
            });
        }
        if (firstHeadImg != null) {
            firstHeadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Empty.isEmpty(mDataBean.get(0).getUserId())) {
                        Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                        intent.putExtra("userId", mDataBean.get(0).getUserId());
                        startActivity(intent);
                    }
                }
            });
        }
        if (thirdHeadImg != null) {
            thirdHeadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Empty.isEmpty(mDataBean.get(2).getUserId())) {
                        Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                        intent.putExtra("userId", mDataBean.get(2).getUserId());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // unbind sets each bound view field to null. The null checks in the callbacks and in
        // initHeaderView rely on this for responses that arrive after the view is gone.
        super.onDestroyView();
        unbinder.unbind();
    }
}
