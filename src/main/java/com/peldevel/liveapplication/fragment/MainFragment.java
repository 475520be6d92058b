/*
 * A fragment, extending LazyBaseFragment, that shows a vertical XRecyclerView with both
 * pull-to-refresh and load-more switched off. A title passed to getInstance travels in the
 * arguments bundle and is read back in onCreate. onCreateView inflates fragment_main, calls
 * setAdpter, and then hands mLookPeopleBaseRecyclerAdapter to the list.
 */
package com.peldevel.liveapplication.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;

import java.util.List;

public class MainFragment extends LazyBaseFragment {

    private List<String> mDatas;
    private static final String ARG_TITLE = "title";
    private static final String ARG_LIST = "list";

    private String mTitle;
    private XRecyclerView mRecyclerView;
    BaseRecyclerAdapter mLookPeopleBaseRecyclerAdapter;
    /**
     * The title goes into the arguments bundle because the framework restores arguments when it
     * recreates a fragment through the empty constructor, while plain fields would be lost.
     */
    public static MainFragment getInstance(String title) {
        MainFragment f = new MainFragment();
        Bundle b = new Bundle();
        b.putString(ARG_TITLE, title);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance made without getInstance, so this line depends on
        // that factory.
        mTitle = getArguments().getString(ARG_TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_main, container, false);
        mRecyclerView = (XRecyclerView) mView.findViewById(R.id.recyclerview);
        setAdpter();
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL);
        // With both gestures off, the list asks for no further pages and offers no refresh.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mLookPeopleBaseRecyclerAdapter);

        return mView;
    }

    //空数据提示界面
    private View NODataHeadView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The view is inflated with a null parent, so the layout params of the root of
        // nodata_layout are not applied until a caller attaches it.
        View headView = inflater.inflate(R.layout.nodata_layout, null);
        RelativeLayout prompt = (RelativeLayout) headView.findViewById(R.id.prompt);
        TextView reminder = (TextView) headView.findViewById(R.id.reminder);
        prompt.setVisibility(View.VISIBLE);
        reminder.setText("暂无数据");
        return headView;
    }

    private void setAdpter() {
    }
}
