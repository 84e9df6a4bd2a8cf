/*
 * Lists search-history strings in a RecyclerView and reports row taps and delete-icon taps through
 * the two callbacks given to the constructor. A delete tap only reports the position; the adapter
 * does not remove the entry itself. The list passed to the constructor is used directly, so
 * addHistoryData and updateHistoryData also change the caller's list. Both call
 * notifyDataSetChanged, which redraws every row.
 */
package com.raltelix.chengxin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.CheckableLayout;
import com.raltelix.chengxin.inter.HistorySearchDeleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史适配器
 */
public class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;

    private Context mContext;
    private List<String> mListData = new ArrayList<>();
    HistorySearchDeleteListener listener;
    private com.raltelix.chengxin.inter.OnItemClickListener clickListener;
    public HistorySearchAdapter(Context context, List<String> listData,HistorySearchDeleteListener listener,com.raltelix.chengxin.inter.OnItemClickListener clickListener) {
        this.mContext = context;
        this.mListData = listData;
        this.listener=listener;
        this.clickListener=clickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void addHistoryData(List<String> listData) {
        // Null or empty input is ignored, so no redraw is triggered.
        if (listData != null && listData.size() > 0) {
            this.mListData.addAll(listData);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents in place, and listData must be non-null. Passing the adapter's own
     * list leaves it empty, because clear runs before addAll.
     */
    public void updateHistoryData(List<String> listData) {
        this.mListData.clear();
        this.mListData.addAll(listData);
        notifyDataSetChanged();
    }

    @Override
    public HistorySearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the constructor was given none.
        if (mContext == null)
            mContext = parent.getContext();

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_search,
                parent, false);
        return new HistorySearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String history = mListData.get(position);
        holder.typeTv.setText(history);
        holder.alive_type_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete callback receives the position captured at bind time, while the row
                // tap below reads getAdapterPosition at tap time. The two can differ if items move
                // without this row being rebound.
                listener.onHistorySearchDelete(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.OnItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mListData != null ? mListData.size() : 0;
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        TextView typeTv;
        CheckableLayout rootLayout;
        ImageView alive_type_del;
        public ViewHolder(View view) {
            super(view);
            typeTv = (TextView) view.findViewById(R.id.alive_type_tv);
            alive_type_del = (ImageView) view.findViewById(R.id.alive_type_del);
            rootLayout = (CheckableLayout) view.findViewById(R.id.root_layout);
        }
    }
}
