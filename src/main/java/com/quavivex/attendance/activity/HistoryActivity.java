/*
 * Lists stored SwipeCardHistory records in pages of PAGE_SIZE, fetching the next page when the
 * user stops scrolling at the last row. initData loads the first page into mData and wraps that
 * same list in the adapter. bindEvents then attaches the adapter and a scroll listener that
 * appends further pages and reports the inserted range to the adapter.
 */
package com.quavivex.attendance.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.quavivex.attendance.R;
import com.quavivex.attendance.adapter.HistoryAdapter;
import com.quavivex.attendance.base.database.DBHelper;
import com.quavivex.attendance.base.database.model.SwipeCardHistory;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity {

    private static final int PAGE_SIZE = 20;

    /**
     * Index of the last page loaded; -1 means none, so the first pre-increment in
     * loadHistoryByPage gives page 0.
     */
    private int currentPage = -1;
    private List<SwipeCardHistory> mData = new ArrayList<>();
    private HistoryAdapter mAdapter;
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    /**
     * True while the last page came back full, meaning more rows may exist.
     */
    private boolean hasNext = false;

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
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(true);//设置是否嵌套滑动
        mRecyclerView.setItemViewCacheSize(10);//优化预加载数量

    }

    @Override
    protected void initData() {

        // BaseActivity runs initData before initUIViews, so the adapter is built here but attached
        // to the RecyclerView only in bindEvents.
        mData.clear();
        loadHistoryByPage();

        mAdapter = new HistoryAdapter(mData, getLayoutInflater());
    }

    private void loadHistoryByPage(){
        // The offset is the page number times PAGE_SIZE: page 0 reads rows 0–19 and page 1 reads
        // rows 20–39. The query applies no ordering.
        List<SwipeCardHistory> list = DBHelper.get().getBox(SwipeCardHistory.class).query().build()
                .find(++currentPage * PAGE_SIZE, PAGE_SIZE);
        mData.addAll(list);

        // A short page ends paging; if the total is an exact multiple of 20, one extra empty load
        // happens before hasNext turns false.
        hasNext = (list.size() == PAGE_SIZE);
    }

    @Override
    protected void bindEvents() {

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // Loads only when scrolling stops with the final row visible and a further page
                // may exist.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem == mData.size() - 1
                        && hasNext) {
                    loadHistoryByPage();
                    // Example: with 20 rows, the last visible position is 19; a page adds 20 rows,
                    // so the insert starts at 20 with count 40 - 19 - 1 = 20. An empty page gives
                    // a count of 0.
                    mAdapter.notifyItemRangeInserted(lastVisibleItem + 1, mData.size() - lastVisibleItem - 1);
                }
            }
        });
    }
}
