/*
 * Media kinds of a post; each constant's value string equals its name.
 */
package me.lannelor.data.model

enum class MediaType(val value: String)
{
    IMAGE("IMAGE"), VIDEO("VIDEO"), CAROUSEL_ALBUM("CAROUSEL_ALBUM")
}
