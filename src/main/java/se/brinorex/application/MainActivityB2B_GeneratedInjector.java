/*
 * Component-side entry for MainActivityB2B injection; Hilt_MainActivityB2B casts the component to
 * this type and calls it.
 */
package se.brinorex.application;

public interface MainActivityB2B_GeneratedInjector {
  void injectMainActivityB2B(MainActivityB2B mainActivityB2B);
}
