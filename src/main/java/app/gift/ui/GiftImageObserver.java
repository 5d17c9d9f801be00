package app.gift.ui;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui.GiftHomeFragment;
import com.live.wallpaper.rington.maker.R;

public final class GiftImageObserver implements Observer<WallPaperMaterial> {
    public final GiftHomeFragment fragment;

    public GiftImageObserver(GiftHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(WallPaperMaterial material) {
        // Updated even for null, because GiftListUpdateObserver reads it to pick its empty text.
        // GiftListObserver sets the gift before the list, so this value is already current when
        // the list arrives.
        fragment.pendingGift = material;
        // A null gift loads nothing and leaves the previous images in place.
        if (material != null) {
            ((c.c.a.f_2) c.c.a.b_2.c(fragment.getContext())
                    .g(fragment)
                    .o(material.getSmallImg())
                    .i(R.drawable.drawable_daily_gift_place_holder1))
                    .I(c.c.a.l.s.e.c_2.b(300))
                    .C(fragment.vb.giftImg);

            ((c.c.a.f_2) ((c.c.a.f_2) c.c.a.b_2.c(fragment.getContext())
                    .g(fragment)
                    .o(material.getSmallImg())
                    .i(R.drawable.drawable_daily_gift_place_holder2))
                    .I(c.c.a.l.s.e.c_2.b(300))
                    .q(new BlurTransformation(25), true))
                    .C(fragment.vb.giftBg);
        }
    }
}
