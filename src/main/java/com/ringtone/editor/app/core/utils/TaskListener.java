package com.ringtone.editor.app.core.utils;

/**
 * Result of an audio task: the written file's path and name, or an error message.
 */
public interface TaskListener {
    void onSuccess(String path, String fileName);

    void onError(String errorMessage);
}
