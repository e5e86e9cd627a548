package se.brinorex.application;

/**
 * The component implements this to fill BrinorexActivity's injected fields after the activity is
 * created.
 */
public interface BrinorexActivity_GeneratedInjector {
  void injectBrinorexActivity(BrinorexActivity brinorexActivity);
}
