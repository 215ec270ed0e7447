/*
 * Holds an ordered list of ImageHeaderParser instances that callers fill.
 */
package registry;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageParserRegistry {
  public final List<ImageHeaderParser> parsers = new ArrayList();
}
