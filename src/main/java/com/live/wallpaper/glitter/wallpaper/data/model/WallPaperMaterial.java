package com.live.wallpaper.glitter.wallpaper.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One wallpaper as the lists, the detail pager and the downloads see it. Remote lists are read
 * into it with Gson; type is stamped by the loader (1 4K, 2 4D, 3 live, 5 colour) and favorite
 * from the favourites table, so neither is read from the answer. The JSON keys of name and uniqid
 * are "title" and "wallpaper_id" because the daily gift subclass declares its own "name" and
 * "uniqid" fields.
 */
public class WallPaperMaterial {

    @SerializedName("title")
    private String name;
    @SerializedName("wallpaper_id")
    private String uniqid;
    @SerializedName("small_img")
    private String smallImg;
    @SerializedName("big_img")
    private String bigImg;
    @SerializedName("material_url")
    private String materialUrl;
    /** Source of the entry: 1 for the remote lists, -2 for the daily gift. */
    @SerializedName("material_type")
    private int materialType = 1;
    private transient int type;
    private transient boolean favorite;

    public String getName() {return name;}

    public void setName(String name) {this.name = name;}

    public String getUniqid() {return uniqid;}

    public void setUniqid(String uniqid) {this.uniqid = uniqid;}

    public String getSmallImg() {return smallImg;}

    public void setSmallImg(String smallImg) {this.smallImg = smallImg;}

    public String getBigImg() {return bigImg;}

    public void setBigImg(String bigImg) {this.bigImg = bigImg;}

    public String getMaterialUrl() {return materialUrl;}

    public void setMaterialUrl(String materialUrl) {this.materialUrl = materialUrl;}

    public int getMaterialType() {return materialType;}

    public void setMaterialType(int materialType) {this.materialType = materialType;}

    public int getType() {return type;}

    public void setType(int type) {this.type = type;}

    public boolean isFavorite() {return favorite;}

    public void setFavorite(boolean favorite) {this.favorite = favorite;}

    /**
     * Every field takes part, so the list differs see an entry whose favourite flag changed as a
     * new one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WallPaperMaterial that = (WallPaperMaterial) o;
        return getType() == that.getType() && getMaterialType() == that.getMaterialType()
                && isFavorite() == that.isFavorite() && Objects.equals(getName(), that.getName())
                && Objects.equals(getUniqid(), that.getUniqid()) && Objects.equals(getSmallImg(), that.getSmallImg())
                && Objects.equals(getBigImg(), that.getBigImg()) && Objects.equals(getMaterialUrl(), that.getMaterialUrl());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getName(), getUniqid(), getType(), getMaterialType());
    }
}
