/*
 * Shows the SwipeCardHistory rows whose id matches a sendTime stored on any PushData, newest
 * timeStamp first, using the same layout and adapter as the history list. Everything is loaded
 * once in initData with no paging or scroll listener, and bindEvents only attaches the adapter.
 */
package com.quavivex.attendance.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.quavivex.attendance.R;
import com.quavivex.attendance.adapter.HistoryAdapter;
import com.quavivex.attendance.base.database.DBHelper;
import com.quavivex.attendance.base.database.model.PushData;
import com.quavivex.attendance.base.database.model.PushData_;
import com.quavivex.attendance.base.database.model.SwipeCardHistory;
import com.quavivex.attendance.base.database.model.SwipeCardHistory_;

import java.util.ArrayList;
import java.util.List;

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

        mRecyclerView = findViewById(R.id.history_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(true);//设置是否嵌套滑动
        mRecyclerView.setItemViewCacheSize(10);//优化预加载数量

    }

    @Override
    protected void initData() {

        // mData is cleared and then filled, and the adapter is given this same list instance.
        mData.clear();
        loadHistoryByPage();

        mAdapter = new HistoryAdapter(mData, getLayoutInflater());
    }

    private void loadHistoryByPage(){
        // First every PushData sendTime is read into a long array; then the SwipeCardHistory rows
        // whose id is in that array are fetched, ordered by timeStamp descending.
        long[] sendTimes = DBHelper.get().getBox(PushData.class).query().build()
                .property(PushData_.sendTime).findLongs();
        List<SwipeCardHistory> list = DBHelper.get().getBox(SwipeCardHistory.class).query()
                .in(SwipeCardHistory_.id, sendTimes)
                .orderDesc(SwipeCardHistory_.timeStamp)
                .build().find();
        mData.addAll(list);
    }

    @Override
    protected void bindEvents() {

        // Only the adapter is attached, because the list is already complete and nothing loads
        // more rows.
        mRecyclerView.setAdapter(mAdapter);
    }
}
