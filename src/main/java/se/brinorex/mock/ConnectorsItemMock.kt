/*
 * Declares a class with an empty companion object and no members.
 */
package se.brinorex.mock

class ConnectorsItemMock {
    companion object
}
