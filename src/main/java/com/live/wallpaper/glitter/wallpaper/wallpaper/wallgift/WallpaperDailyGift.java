/*
 * Maps one daily gift record from JSON through Gson's SerializedName keys and exposes it through
 * the WallPaperMaterial getters the wallpaper screens read. The small image, big image and
 * material URL come from the daily_img, daily_image and daily_4data fields, and the type field
 * chooses which URL counts as the material. Equality and hashing depend only on id, type and
 * uniqid.
 */
package com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

@Keep
public class WallpaperDailyGift extends WallPaperMaterial {

    @SerializedName("name")
    private String name;
    @SerializedName("desc")
    private String desc;
    @SerializedName("uniqid")
    private String uniqid;
    @SerializedName("data_size")
    private int dataSize;
    @SerializedName("type")
    private int type;
    @SerializedName("statue")
    private int statue;
    @SerializedName("like")
    private int like;
    @SerializedName("id")
    private int id;
    @SerializedName("daily_img")
    private String daily_img;
    @SerializedName("daily_image")
    private String daily_image;
    @SerializedName("daily_4data")
    private String daily_4data;

    public WallpaperDailyGift() {
    }

    @Override
    public int getMaterialType() {
        // Same -2 that GiftHomeFragment passes to WallpaperDetailActivity.startDetailActivity when
        // it opens a claimed gift.
        return -2;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSmallImg() {
        return daily_img;
    }

    @Override
    public String getBigImg() {
        return daily_image;
    }

    @Override
    public String getMaterialUrl() {
        // Type 1 uses the big image itself as the material; any other type, including 0 when the
        // JSON has no "type" key, uses daily_4data.
        return type != 1 ? daily_4data : daily_image;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getUniqid() {
        return uniqid;
    }

    public String getDaily_4data() {return daily_4data;}

    public void setDaily_4data(String daily_4data) {this.daily_4data = daily_4data;}

    public String getDaily_img() {return daily_img;}

    public void setDaily_img(String daily_img) {this.daily_img = daily_img;}

    public String getDaily_image() {return daily_image;}

    public void setDaily_image(String daily_image) {this.daily_image = daily_image;}

    public int getId() {return id;}

    public void setId(int id) {this.id = id;}

    public int getLike() {return like;}

    public void setLike(int like) {this.like = like;}

    public int getStatue() {return statue;}

    public void setStatue(int statue) {this.statue = statue;}

    public void setType(int type) {this.type = type;}

    public void setUniqid(String uniqid) {this.uniqid = uniqid;}

    public String getDesc() {return desc;}

    public void setDesc(String desc) {this.desc = desc;}

    public int getDataSize() {return dataSize;}

    public void setDataSize(int dataSize) {this.dataSize = dataSize;}

    public void setName(String name) {this.name = name;}

    /**
     * Name, description, images, likes and the other fields are ignored, so two records that
     * differ only in those compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WallpaperDailyGift that = (WallpaperDailyGift) o;

        if (id != that.id) return false;
        if (type != that.type) return false;
        // When that.uniqid is null, String.equals returns false, so the records are unequal.
        return uniqid.equals(that.uniqid);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal records get equal hashes; with id
        // 5, a uniqid hash h and type 1 the result is (31*5 + h)*31 + 1.
        int result = id;
        result = 31 * result + uniqid.hashCode();
        result = 31 * result + type;
        return result;
    }
}
