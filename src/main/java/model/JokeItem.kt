/*
 * One joke of the jokes service: its text and when it was updated.
 */
package model

data class JokeItem(val content: String, val updatetime: String)
