/*
 * Shows downloaded items in a RecyclerView, each row with a name, a Glide-loaded icon and a delete
 * control. A tap on delete only hands the row's current item to the Listener. The adapter does not
 * remove the item itself; the caller calls removeItem later to drop it from the shared list and
 * animate the removal. All reads go through the same data list that was given to the constructor.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVBaseBean;
import com.live.wallpaper.rington.maker.R;

import java.util.List;

public class MVDownloadedAdapter<T extends MVBaseBean> extends RecyclerView.Adapter<MVDownloadedAdapter<T>.Holder> {

    public interface Listener<T extends MVBaseBean> {
        void onItemDelete(T item);
    }

    public class Holder extends RecyclerView.ViewHolder {

        private MVCornerImageView icon;
        private TextView name;
        private View delete;

        public Holder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.downloaded_i_icon);
            name = itemView.findViewById(R.id.downloaded_i_name);
            delete = itemView.findViewById(R.id.downloaded_i_delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be -1 while a layout change is pending, so the index
                    // is checked against the list before it is used.
                    int pos = getAdapterPosition();
                    if (listener != null && null != data) {
                        if (pos >= 0 && pos < data.size()) {
                            listener.onItemDelete(data.get(pos));
                        }
                    }
                }
            });
        }
    }

    private Listener<T> listener;
    private List<T> data;

    /**
     * The list is kept by reference, so removeItem also changes the caller's list.
     */
    public MVDownloadedAdapter(List<T> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public void removeItem(T item) {
        if (item != null) {
            // indexOf matches by equals and only the first match is removed; notifyItemRemoved
            // then shifts the later rows up by one.
            int idx = data.indexOf(item);
            if (idx >= 0) {
                data.remove(idx);
                notifyItemRemoved(idx);
            }
        }
    }

    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (data != null) {
            T info = data.get(position);
            if (info != null) {
                holder.name.setText(info.getName());
                // The icon file name is given to Glide as the load source for the rounded image
                // view.
                Glide.with(holder.itemView.getContext()).load(info.getIconFileName()).into(holder.icon);
            }
        }
    }

    @NonNull
    @Override
    public MVDownloadedAdapter<T>.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // false lets RecyclerView attach the row itself.
        return new Holder(inflater.inflate(R.layout.material_downloaded_mv, parent, false));
    }
}
