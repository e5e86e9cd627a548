/*
 * Pairs a name with a tag string, and tagType defaults to TagType.Unknown when it is omitted.
 */
package se.brinorex.network.data.station

data class Tag(
    val name: String,
    val tag: String,
    val tagType: TagType = TagType.Unknown
)
