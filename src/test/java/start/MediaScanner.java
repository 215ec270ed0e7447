/*
 * The host's media scanner for the start and the tests: Robolectric's only records the paths, so
 * this one also tells the caller's listener that each file was scanned, as Android does.
 */
package start;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class MediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
        if (callback != null) for (String path : paths) callback.onScanCompleted(path, Uri.fromFile(new File(path)));
    }
}
