/*
 * Component-side entry for MainActivityB2C injection, reached by Hilt_MainActivityB2C through a
 * cast.
 */
package se.brinorex.application;

public interface MainActivityB2C_GeneratedInjector {
  void injectMainActivityB2C(MainActivityB2C mainActivityB2C);
}
