/*
 * Saves the music item on the pager's current page as a row in the local music database. It takes
 * the bean at that index from the static musicGroupBean config.
 */
package app.ui.click;

import com.live.wallpaper.glitter.wallpaper.ui.activity.MusicCheckActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MVDBInstance;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicBean;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicEntity;

public class MusicEntityInsertRunnable implements Runnable {
    public final MusicCheckActivity activity;

    public MusicEntityInsertRunnable(MusicCheckActivity musicCheckActivity) {
        this.activity = musicCheckActivity;
    }

    @Override
    public void run() {
        // The pager index is used directly as the list index, so pages and config entries must be
        // in the same order.
        MVMusicBean bean = MusicCheckActivity.musicGroupBean.getConf().get(this.activity.binding.viewPager.getCurrentItem());
        if (bean != null) {
            try {
                MVMusicEntity entity = new MVMusicEntity();
                entity.uid = bean.getUniqid();
                entity.icon = bean.getIconFileName();
                entity.path = this.activity.getStorePath(bean);
                entity.name = bean.getName();
                // netPath is filled only when the bean has material data; otherwise it keeps the
                // entity's default.
                if (bean.getMaterial() != null) {
                    entity.netPath = bean.getMaterial().getData_url();
                }
                MVDBInstance.getInstance(activity.getApplicationContext()).getDb().musicDao().insertAll(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
