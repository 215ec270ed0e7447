/*
 * Stand-in for PRDownloader's DownloadRequestBuilder: the url, folder and file name of a download.
 */
package download;

public class RequestBuilder {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public RequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
