/*
 * Empty final class with no fields or methods.
 */
package se.brinorex;

public final class BrinorexApplication_ComponentTreeDeps {
}
