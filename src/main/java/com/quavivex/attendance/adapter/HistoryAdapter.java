/*
 * Renders SwipeCardHistory records into rows inflated from layout_history_list_item. It keeps the
 * caller's list reference rather than a copy. The owning activity therefore appends to that list
 * and calls the notify methods itself.
 */
package com.quavivex.attendance.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavivex.attendance.R;
import com.quavivex.attendance.constants.CommonConstants;
import com.quavivex.attendance.base.database.model.SwipeCardHistory;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {

    private LayoutInflater layoutInflater;
    private List<SwipeCardHistory> historyList;

    public HistoryAdapter(List<SwipeCardHistory> data, LayoutInflater inflater){
        historyList = data;
        layoutInflater = inflater;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.layout_history_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SwipeCardHistory data = historyList.get(position);
        // The time is sendDate and sendTime joined by a space. A status equal to POST_ENTRY gives
        // the first label, and any other value, POST_EXIT included, gives the second.
        holder.time.setText(data.sendDate+" "+data.sendTime);
        holder.name.setText(data.babyName);
        holder.type.setText(data.status == CommonConstants.POST_ENTRY ? "上学" : "放学");
        holder.clazz.setText(data.className);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return historyList == null ? 0 :historyList.size();
    }



    /**
     * Holds the four TextViews found once per inflated row, so binding does not repeat
     * findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder{

        TextView time, name, type, clazz;

        Holder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.history_item_time);
            name = itemView.findViewById(R.id.history_item_name);
            clazz = itemView.findViewById(R.id.history_item_class);
            type = itemView.findViewById(R.id.history_item_type);
        }
    }
}
