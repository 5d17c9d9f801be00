package com.live.wallpaper.glitter.wallpaper.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A named group of wallpapers as a group list answer holds it.
 */
public class WallPaperGroup<T extends WallPaperMaterial> {

    @SerializedName("group_name")
    private String groupName;
    @SerializedName("material")
    private List<T> material;

    public String getGroupName() {return groupName;}

    public List<T> getMaterial() {return material;}
}
