/*
 * Callback receiving the position and the item of a selected row.
 */
package app.wallpaper.adapter.click;

public interface ItemSelectListener<T> {

    void onItemSelected(int position, T material);
}
