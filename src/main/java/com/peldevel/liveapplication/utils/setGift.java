/*
 * Builds the paged picker for the purchasable gift list. Each gift becomes a Model labelled with
 * its price, and the models are split into GridView pages of eight in a ViewPager, with one dot
 * per page. The selected gift's id and swf are held for the getters. It mirrors the backpack
 * picker, except that a click always selects the tapped gift and is reported to Umeng analytics.
 * setMessageGift must run before initValues so that the context, pager and dot layout are set.
 */
package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.peldevel.liveapplication.GetDataBean.getGiftBean;
import com.peldevel.liveapplication.MyRecycView.Gift.GridViewAdapter;
import com.peldevel.liveapplication.MyRecycView.Gift.Model;
import com.peldevel.liveapplication.MyRecycView.Gift.ViewPagerAdapter;
import com.peldevel.liveapplication.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class setGift {
    private Context mContext;
    ViewPager viewpager;
    LinearLayout llDot;

    // 适配器
    private GridViewAdapter[] arr;
    private LayoutInflater mInflater;
    // 数据源
    private List<Model> mDataList;
    private List<View> mPagerList;
    // 总的页数
    private int pageCount;
    // 每一页显示的个数
    private int pageSize = 8;
    // 当前显示的是第几页
    private int curIndex = 0;

    /**
     * The last selected gift's id. It starts as the first gift's id and changes on every click.
     */
    private String giftId;
    private int giftNum;
    private String giftswf;

    public void setMessageGift(Context context, ViewPager viewPager, LinearLayout linearLayout, getGiftBean getGiftBean){


        mContext = context;
        viewpager = viewPager;
        llDot = linearLayout;

        initValues(getGiftBean);
    }

    public void initValues(final getGiftBean getGiftBean){

        // Kept final so the click handlers can map a model index back to its bean entry.
        final List<getGiftBean.DataBean.ListBean> getList = getGiftBean.getData().getList();
        mDataList =  new ArrayList<>();

        for(int i = 0 ; i < getGiftBean.getData().getList().size();i++){

            Model model = new Model();
            // Preselecting the first gift means getGiftId returns a value before any tap. With an
            // empty list it stays null.
            if(i == 0){
                model.setSelected(true);
                setGiftId(getGiftBean.getData().getList().get(i).getGiftId()+"");
                setGiftswf(getGiftBean.getData().getList().get(i).getGiftswft());
            }else{
                model.setSelected(false);
            }
            model.setImage(getGiftBean.getData().getList().get(i).getGiftIcon());
            // The label is the price followed by a fixed currency word, so a price of 10 shows "10
            // 香蕉".
            model.setMoney(getGiftBean.getData().getList().get(i).getPrice()+ " 香蕉");
            model.setImgName(getGiftBean.getData().getList().get(i).getGiftName());
            mDataList.add(model);
        }

        // 获取LayoutInflater对象
        mInflater = LayoutInflater.from(mContext);
        // The quotient is rounded up, so 8 gifts make exactly 1 page and 9 gifts make 2.
        pageCount = (int) Math.ceil(mDataList.size() * 1.0 / pageSize);
        arr = new GridViewAdapter[pageCount];
        mPagerList = new ArrayList<View>();
        for (int i = 0; i < pageCount; i++) {
            // 每个页面都是inflate出一个新实例
            GridView gridView = (GridView) mInflater.inflate(R.layout.bottom_vp_gridview, viewpager,
                    false);
            GridViewAdapter gridViewAdapter = new GridViewAdapter(mContext, mDataList, i);
            gridView.setAdapter(gridViewAdapter);
            arr[i] = gridViewAdapter;

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The event name carries the tap's position within this page's grid, not the
                    // index into the whole list.
                    MobclickAgent.onEvent(mContext, " gift_" + position + "_choose_click");
                    for(int n = 0; n < mDataList.size(); n++){
                        Model model = mDataList.get(n);
                        // The adapter's item id must equal the gift's index in mDataList; the long
                        // id is cast to int for the comparison. Unlike the backpack picker, a
                        // repeat tap keeps the gift selected.
                        if(n==(int) id){
                            model.setSelected(true);
                            setGiftId(getList.get(n).getGiftId()+"");
                            setGiftswf(getList.get(n).getGiftswft());
                        }else{
                            model.setSelected(false);
                        }
                    }

                    // Other pages refresh when they are selected, through onPageSelected.
                    gridViewAdapter.notifyDataSetChanged();
                }
            });

            // 添加到数据集中
            mPagerList.add(gridView);
        }

        // 设置ViewPager适配器
        viewpager.setAdapter(new ViewPagerAdapter(mPagerList, mContext));
        // With no gifts there are no pages, so setOvalLayout highlights no dot.
        setOvalLayout();
    }

    // 设置圆点
    public void setOvalLayout() {
        llDot.removeAllViews();
        // 动态代码添加的圆点
        for (int i = 0; i < pageCount; i++) {

            llDot.addView(mInflater.inflate(R.layout.dot, null));
        }
        // 默认显示第一页
        if (pageCount > 0) {
            // The guard avoids reading a dot that does not exist when the list is empty.
            llDot.getChildAt(curIndex).findViewById(R.id.v_dot)
                    .setBackgroundResource(R.mipmap.selectyuant);
        }

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 滑动停止时，当前页为currentPagePosition
            @Override
            public void onPageSelected(int currentPagePosition) {

                // Refreshing the page now shown makes it reflect a selection made on another page.
                arr[currentPagePosition].notifyDataSetChanged();

                // 把当前点取消
                llDot.getChildAt(curIndex).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.mipmap.selectyuanf);
                // 当前点选中
                llDot.getChildAt(currentPagePosition).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.mipmap.selectyuant);
                // curIndex names the dot to clear on the next page change.
                curIndex = currentPagePosition;

            }

            // 状态改变时调用
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            // 滚动时调用，position是当前的页面，当前页面偏移的百分比，当前页面偏移的像素位置
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });

    }

    public void setGiftId(String giftId){
        this.giftId = giftId;
    }

    public String getGiftId(){
        return giftId;
    }

    public int getGiftNum(){return giftNum;}

    public String getGiftswf() {
        return giftswf;
    }

    public void setGiftswf(String giftswf) {
        this.giftswf = giftswf;
    }

}
