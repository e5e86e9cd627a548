/*
 * Dagger factory for the clipboard manager: each get() takes a context from contextProvider and
 * passes it to LogModule.Companion.clipboardManager, holding no instance between calls.
 */
package se.brinorex.di;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LogModule_Companion_ClipboardManagerFactory implements Factory<ClipboardManager> {
  private final Provider<Context> contextProvider;

  private LogModule_Companion_ClipboardManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardManager get() {
    return clipboardManager(contextProvider.get());
  }

  public static LogModule_Companion_ClipboardManagerFactory create(Provider<Context> contextProvider) {
    return new LogModule_Companion_ClipboardManagerFactory(contextProvider);
  }

  public static ClipboardManager clipboardManager(Context context) {
    // Turns a null from the module method into a NullPointerException, so the binding never yields
    // null.
    return Preconditions.checkNotNullFromProvides(LogModule.Companion.clipboardManager(context));
  }
}
