/*
 * A serializable pair of byte counts, current and total. toString renders both values as
 * Progress{currentBytes=..., totalBytes=...}.
 */
package app.progress;

import java.io.Serializable;

public class Progress implements Serializable {
    public long currentBytes;
    public long totalBytes;
    public Progress(long currentBytes, long totalBytes){
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() { return new StringBuilder("Progress{currentBytes=").append(currentBytes).append(", totalBytes=").append(totalBytes).append('}').toString(); }
}
