/*
 * Declares an empty abstract Runnable base that subclasses extend to supply run.
 */
package app.task;

public abstract class BaseTask implements Runnable {
}
