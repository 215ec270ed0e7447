/*
 * 字母: opens the colouring book's letter pictures.
 */
package app.drawui

import com.example.coloring_book.activity.OffLineTypeActivity

class ZimuClick(fragment: DrawToolFragment) : DrawToolEntryClick(fragment, OffLineTypeActivity::class.java, "字母")
