package se.brinorex.util

/**
 * Simple lazy holder that can be cleared if the source data could change.
 */
class LazyEx<T>(private var initializer: () -> T) : Lazy<T> {
  /**
   * Volatile so a wrapper swapped in by invalidate is seen by other threads.
   */
  @Volatile
  private var wrap = Wrap()
  override val value: T get() = wrap.lazy.value

  override fun isInitialized(): Boolean = wrap.lazy.isInitialized()

  override fun toString(): String = wrap.lazy.toString()

  /**
   * The old cached value is discarded; the next read reruns the initializer.
   */
  fun invalidate() {
    wrap = Wrap()
  }

  private inner class Wrap {
    val lazy = lazy(initializer)
  }
}
