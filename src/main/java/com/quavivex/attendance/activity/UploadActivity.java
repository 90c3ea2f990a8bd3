package com.quavivex.attendance.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavivex.attendance.R;
import com.quavivex.attendance.adapter.HistoryAdapter;
import com.quavivex.attendance.database.DBHelper;
import com.quavivex.attendance.database.dao.SwipeCardHistoryDao;
import com.quavivex.attendance.database.model.SwipeCardHistory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class UploadActivity extends BaseActivity {

    private HistoryAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private List<SwipeCardHistory> mData = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_history);

    }

    @Override
    protected void initUIViews() {
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.history_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(true);//设置是否嵌套滑动
        mRecyclerView.setItemViewCacheSize(10);//优化预加载数量

    }

    @Override
    protected void initData() {

        mData.clear();
        loadHistoryByPage();

        mAdapter = new HistoryAdapter(mData, getLayoutInflater());
    }

    private void loadHistoryByPage(){
        List<SwipeCardHistory> list = DBHelper.getInstance().getSwipeCardHistoryDao().queryBuilder()
                .where(new WhereCondition.StringCondition("_ID IN (SELECT p.SEND_TIME FROM t_push_data p)"))
                .orderDesc(SwipeCardHistoryDao.Properties.TimeStamp)
                .list();
        mData.addAll(list);
    }

    @Override
    protected void bindEvents() {

        mRecyclerView.setAdapter(mAdapter);
    }
}
