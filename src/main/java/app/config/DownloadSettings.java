/*
 * Process-wide download settings, one shared instance. UrlDownloadConnection fills
 * defaultUserAgent lazily, locking on this class, and copies it into requests that name no agent.
 */
package app.config;

public class DownloadSettings {
    public static final DownloadSettings INSTANCE = new DownloadSettings();

    public String defaultUserAgent;
}
