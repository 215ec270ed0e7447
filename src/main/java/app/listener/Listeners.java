/*
 * Holds optional callbacks for one consumer. Every field starts as null and is assigned directly,
 * so any of them may be null when read.
 */
package app.listener;

import app.handler.TouchHandler;

/**
 * A collection of listeners.
 */
public class Listeners {
    public TouchHandler touchListener;
    public DrawCallback overlayDrawListener;
    public DrawCallback drawListener;
    public ErrorCallback errorListener;
    public IndexCallback indexListener;
    public LongPressListener longPressListener;
    public ValueCallback pageListener;
    public ProgressErrorCallback progressErrorListener;
    public SizeCallback sizeListener;
    public GestureInterceptor interceptor;
    public ProgressCallback progressListener;
}
