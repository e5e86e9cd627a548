/*
 * Contract with one method, which injects dependencies into a BrinorexApplication instance.
 */
package se.brinorex;

public interface BrinorexApplication_GeneratedInjector {
  void injectBrinorexApplication(BrinorexApplication brinorexApplication);
}
