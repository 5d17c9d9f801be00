package image;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Image loading of the detail screen: {@code ImageLoader.with(activity).load(url).into(view)},
 * done by Glide.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }
}
