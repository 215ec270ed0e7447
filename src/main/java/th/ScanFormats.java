/*
 * The code formats the scanner reads.
 */
package th;

import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Collection;

public final class ScanFormats {
    public static final Collection<String> formats = IntentIntegrator.ALL_CODE_TYPES;

    private ScanFormats() {
    }
}
