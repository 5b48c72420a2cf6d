/*
 * Callback with one method per outcome; both receive a plain string.
 */
package j;

/**
 * Told how an upload ended; str is the server's reply or the error text.
 */
public interface ResultTarget {
    void onUploadFailed(String str);

    void onUploadSucceeded(String str);
}
