/*
 * Adds no methods to ExecutorService; it only gives executors a distinct type to be referred to
 * by.
 */
package app.util;

import java.util.concurrent.ExecutorService;

public interface WorkerExecutor extends ExecutorService {
}
