/*
 * The result of a scan as the scanner screen hands it back in its result Intent.
 */
package th;

import android.content.Intent;

public final class ScanResult {
    private final String contents;
    private final String formatName;
    private final byte[] rawBytes;
    private final Integer orientation;
    private final String errorCorrectionLevel;
    private final String imagePath;
    private final Intent originalIntent;

    public ScanResult(String contents, String formatName, byte[] rawBytes, Integer orientation,
            String errorCorrectionLevel, String imagePath, Intent originalIntent) {
        this.contents = contents;
        this.formatName = formatName;
        this.rawBytes = rawBytes;
        this.orientation = orientation;
        this.errorCorrectionLevel = errorCorrectionLevel;
        this.imagePath = imagePath;
        this.originalIntent = originalIntent;
    }

    /** A scan that gave no code: only the Intent it came back with. */
    public ScanResult(Intent originalIntent) {
        this(null, null, null, null, null, null, originalIntent);
    }

    public String getContents() {
        return contents;
    }
}
