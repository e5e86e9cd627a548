/*
 * Factory that builds a LazyEx from the given initializer.
 */
package se.brinorex.util

fun <T> lazyEx(initializer: () -> T): LazyEx<T> = LazyEx(initializer)
