/*
 * The tap listener slot of app.listener.Listeners. Nothing sets or calls it yet, so it declares no
 * method of its own.
 */
package app.handler;

public interface TouchHandler {
}
