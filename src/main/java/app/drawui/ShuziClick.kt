/*
 * 数字: opens the colouring book's digit pictures.
 */
package app.drawui

import com.example.coloring_book.activity.OffLineTypeActivity

class ShuziClick(fragment: DrawToolFragment) : DrawToolEntryClick(fragment, OffLineTypeActivity::class.java, "数字")
