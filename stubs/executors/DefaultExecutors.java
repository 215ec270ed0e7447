/*
 * Stand-in for PRDownloader's DefaultExecutorSupplier: the thread pool downloads run on.
 */
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultExecutors {
    public final ExecutorService downloadExecutor = Executors.newFixedThreadPool(2);
}
