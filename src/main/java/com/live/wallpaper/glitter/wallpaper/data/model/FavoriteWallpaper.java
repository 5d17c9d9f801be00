package com.live.wallpaper.glitter.wallpaper.data.model;

import androidx.room.Entity;

/**
 * A row of the favourites table. A material is known by its uniqid, material type and type
 * together, which make the primary key, so a fresh copy of a material deletes its row.
 */
@Entity(tableName = "favorite_wallpaper", primaryKeys = {"uniqid", "materialType", "type"})
public class FavoriteWallpaper extends WallPaperMaterial {

    /**
     * Copies the material through its getters, so subclasses that keep their own fields (the
     * daily gift) are copied too.
     */
    public static FavoriteWallpaper createInstance(WallPaperMaterial material) {
        FavoriteWallpaper wallpaper = new FavoriteWallpaper();
        wallpaper.setName(material.getName());
        wallpaper.setUniqid(material.getUniqid());
        wallpaper.setSmallImg(material.getSmallImg());
        wallpaper.setBigImg(material.getBigImg());
        wallpaper.setMaterialUrl(material.getMaterialUrl());
        wallpaper.setMaterialType(material.getMaterialType());
        wallpaper.setType(material.getType());
        wallpaper.setFavorite(material.isFavorite());
        return wallpaper;
    }
}
