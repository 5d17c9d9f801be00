/*
 * Describes one music item as a set of integer flags, version strings and sort fields, plus a
 * nested MVMusicMaterial that supplies its name, icon, playback URL and time. The getters that
 * read the material return "" or 0 when material is null, so an item without material still
 * answers them without throwing. Items order by sort_num through compareTo, so sorting a list puts
 * lower sort_num values first.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean;

public class MVMusicBean extends MVBaseBean implements Comparable<MVMusicBean>{

    private String uniqid;
    private MVMusicMaterial material;
    private int g_id;
    private int sort_num;
    private int update_time;
    private int is_hot;
    private int is_h_cell;
    private int is_h_banner;
    private int is_m_banner;
    private int is_new;
    private int is_rec;
    private int is_paid;
    private int is_lock;
    private String min_version;
    private String max_version;
    private int position;
    private boolean isLocal;

    public int getG_id() {
        return g_id;
    }

    /**
     * Returns the material's album rather than the inherited iconFileName field, so a value passed
     * to setIconFileName is not what this getter returns; without material the result is an empty
     * string.
     */
    public String getIconFileName(){
        if(material != null){
            return material.getAlbum();
        }
        return "";
    }

    public int getIs_h_banner() {
        return is_h_banner;
    }

    public int getIs_h_cell() {
        return is_h_cell;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getIs_m_banner() {
        return is_m_banner;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_paid() {
        return is_paid;
    }

    public int getIs_rec() {
        return is_rec;
    }

    public MVMusicMaterial getMaterial() {
        return material;
    }

    public String getMax_version() {
        return max_version;
    }

    public String getMin_version() {
        return min_version;
    }

    /**
     * The playback URL is the material's data_url; an empty string when material is null.
     */
    public String getMusicNetUrl(){
        if(material != null){
            return material.getData_url();
        }
        return "";
    }

    /**
     * Like getIconFileName, this reads the name from material, not the field set through setName;
     * an empty string when material is null.
     */
    public String getName() {
        if(material != null){
            return material.getName();
        }
        return "";
    }

    public int getPosition() {
        return position;
    }

    public int getSort_num() {
        return sort_num;
    }

    /**
     * The time comes from the material; 0 when no material is set.
     */
    public int getTime(){
        if(material != null){
            return material.getTime();
        }
        return 0;
    }

    public String getUniqid() {
        return uniqid;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setG_id(int g_id) {
        this.g_id = g_id;
    }

    public void setIs_h_banner(int is_h_banner) {
        this.is_h_banner = is_h_banner;
    }

    public void setIs_h_cell(int is_h_cell) {
        this.is_h_cell = is_h_cell;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setIs_m_banner(int is_m_banner) {
        this.is_m_banner = is_m_banner;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_paid(int is_paid) {
        this.is_paid = is_paid;
    }

    public void setIs_rec(int is_rec) {
        this.is_rec = is_rec;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setMaterial(MVMusicMaterial material) {
        this.material = material;
    }

    public void setMax_version(String max_version) {
        this.max_version = max_version;
    }

    public void setMin_version(String min_version) {
        this.min_version = min_version;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSort_num(int sort_num) {
        this.sort_num = sort_num;
    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    /**
     * Orders ascending by sort_num: 3 against 7 gives -4, so the item with 3 sorts first. A null
     * argument compares as equal (0) instead of throwing.
     */
    @Override
    public int compareTo(MVMusicBean mvMusicBean) {
        if(mvMusicBean != null){
            return sort_num - mvMusicBean.getSort_num();
        }
        return 0;
    }
}
