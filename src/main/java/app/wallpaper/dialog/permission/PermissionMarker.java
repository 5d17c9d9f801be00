/*
 * Empty interface with no members; implementing it only tags a type.
 */
package app.wallpaper.dialog.permission;

public interface PermissionMarker {
}
