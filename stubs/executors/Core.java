/*
 * Stand-in for PRDownloader's Core: holds the executor supplier.
 */
package executors;

public class Core {
    private static final Core INSTANCE = new Core();
    public final Object executorSupplier = new DefaultExecutors();

    public static Core getInstance() {
        return INSTANCE;
    }
}
