/*
 * A sign's horoscope from the horoscope service: the sign, its dates and the text.
 */
package model

data class StarData(val name: String, val date: String, val content: String)
