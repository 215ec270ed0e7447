/*
 * 水果: opens the colouring book's fruit pictures.
 */
package app.drawui

import com.example.coloring_book.activity.OffLineTypeActivity

class ShuiguoClick(fragment: DrawToolFragment) : DrawToolEntryClick(fragment, OffLineTypeActivity::class.java, "水果")
