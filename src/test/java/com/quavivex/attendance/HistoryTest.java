/*
 * Fills a store named history with 25 SwipeCardHistory rows and checks the two list screens built
 * on it, without GateSetup. HistoryActivity shows a page of 20 and loads the other 5 when
 * scrolled. UploadActivity shows only the histories whose id equals a PushData sendTime, newest
 * first. Each list is measured and laid out tall enough that every loaded row has a view holder.
 */
package com.quavivex.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivex.attendance.activity.HistoryActivity;
import com.quavivex.attendance.activity.UploadActivity;
import com.quavivex.attendance.base.database.DBHelper;
import com.quavivex.attendance.base.database.model.PushData;
import com.quavivex.attendance.base.database.model.SwipeCardHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The history and pending-upload screens over the store.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Slot i holds the id of history i. Slot 0 is unused so that ids line up with i from 1 to 25.
     */
    private final long[] ids = new long[26];

    @Before
    public void store() {
        DBHelper.get().init(RuntimeEnvironment.getApplication(), "history");
        DBHelper.get().getBox(SwipeCardHistory.class).removeAll();
        DBHelper.get().getBox(PushData.class).removeAll();
        for (int i = 1; i <= 25; i++) {
            SwipeCardHistory history = new SwipeCardHistory();
            history.babyName = "孩子" + i;
            history.className = "一年级1班";
            // Even i gives status 1 and odd i gives status 2. Row 2 has status 1, which the screen
            // shows as 上学.
            history.status = i % 2 == 0 ? 1 : 2;
            history.sendDate = "2026-12-15";
            // i = 1 gives 07:11 and i = 2 gives 07:12, up to 07:35.
            history.sendTime = "07:" + (10 + i);
            history.timeStamp = 1000L + i;
            ids[i] = DBHelper.get().getBox(SwipeCardHistory.class).put(history);
        }
    }

    private static RecyclerView list(android.app.Activity activity) {
        RecyclerView list = activity.findViewById(R.id.history_recyclerView);
        // measure(0, 0) is UNSPECIFIED in both directions, and the fixed 480 by 20000 layout then
        // has room for every row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 20000);
        return list;
    }

    @Test
    public void historyListsTwentyAtATimeAndLoadsTheNextPageAtTheEnd() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = list(activity);
        assertEquals(20, list.getAdapter().getItemCount());
        // Adapter position 1 holds history 2, so the list starts with history 1 in the order the
        // rows were stored.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertEquals("2026-12-15 07:12", ((TextView) first.itemView.findViewById(R.id.history_item_time)).getText());
        assertEquals("孩子2", ((TextView) first.itemView.findViewById(R.id.history_item_name)).getText());
        assertEquals("上学", ((TextView) first.itemView.findViewById(R.id.history_item_type)).getText());

        // A 10-pixel scroll fires the list's scroll callbacks, and the next page of 5 loads before
        // the second idle ends.
        list.smoothScrollBy(0, 10);
        shadowOf(Looper.getMainLooper()).idle();
        list.stopScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void pendingUploadListsOnlyTheHistoriesWaitingNewestFirst() {
        for (long id : new long[]{ids[3], ids[7]}) {
            PushData waiting = new PushData();
            // sendTime is set to a history's own id, so histories 3 and 7 count as waiting.
            waiting.sendTime = id;
            DBHelper.get().getBox(PushData.class).put(waiting);
        }
        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class).setup().get();
        RecyclerView list = list(activity);
        // Only the two matched histories appear, with 7 above 3.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("孩子7", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.history_item_name)).getText());
        assertEquals("孩子3", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.history_item_name)).getText());
    }
}
