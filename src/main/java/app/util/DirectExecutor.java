/*
 * Executor that runs each submitted task synchronously on the calling thread before execute
 * returns.
 */
package app.util;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
  @Override
  public final void execute(@NonNull Runnable command) {
    command.run();
  }
}
