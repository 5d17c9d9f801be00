package app.wallpaper.network;

/**
 * What a RequestConfig reports. onParsed runs on a worker thread right after parsing, so it may
 * query the database; onResult and onError run on the main thread.
 */
public interface RequestCallback {

    boolean onResult(Object data);

    void onParsed(Object data, boolean fromCache);

    void onError(String message);
}
