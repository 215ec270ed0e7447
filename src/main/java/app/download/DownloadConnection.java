/*
 * A connection used for one download. Each request gets its own copy through clone, so no
 * connection state is shared between requests.
 */
package app.download;

public interface DownloadConnection extends Cloneable {
    Object clone();
}
