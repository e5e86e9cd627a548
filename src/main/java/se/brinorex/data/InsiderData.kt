/*
 * Wraps a map from string keys to string values.
 */
package se.brinorex.data

import java.util.HashMap

data class InsiderData(
    val data: HashMap<String, String>,
)
