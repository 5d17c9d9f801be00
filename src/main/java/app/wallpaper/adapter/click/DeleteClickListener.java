/*
 * Click handler for a list row's delete control. It passes the adapter, plus the row position and
 * material stored at construction, to WallPaperListAdapter.isAddItem. Only on a true result does
 * it refresh the adapter's wallpaper store, redraw the whole list and show a short toast.
 */
package app.wallpaper.adapter.click;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperListAdapter;

public class DeleteClickListener implements View.OnClickListener {


    private final WallPaperListAdapter.MyViewHolder holder;
    /**
     * The position is fixed when the listener is created, whereas ItemClickListener reads the
     * holder's position at click time.
     */
    private final int position;
    private final WallPaperMaterial material;

    public DeleteClickListener(WallPaperListAdapter.MyViewHolder holder, int position, WallPaperMaterial material) {
        this.holder = holder;
        this.position = position;
        this.material = material;
    }

    @Override
    public void onClick(View v) {
        boolean remove = WallPaperListAdapter.isAddItem(holder.adapter, this.position, this.material);
        if (remove) {
            holder.adapter.wallpaperStore.refresh(null);
            holder.adapter.notifyDataSetChanged();
            ToastUtils.showShort("Deleted successfully");
        }
    }
}
