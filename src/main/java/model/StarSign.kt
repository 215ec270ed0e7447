/*
 * A zodiac sign in the grid: its icon and its name (as the horoscope service takes it).
 */
package model

data class StarSign(val iconRes: Int, val name: String)
