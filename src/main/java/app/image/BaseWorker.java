/*
 * Base of the picture tools' workers (PICColorWorker holds its screen).
 */
package app.image;

public class BaseWorker {
}
