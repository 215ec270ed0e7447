/*
 * 曼荼罗: opens the colouring book's mandala pictures.
 */
package app.drawui

import com.example.coloring_book.activity.OffLineTypeActivity

class MantuoluoClick(fragment: DrawToolFragment) : DrawToolEntryClick(fragment, OffLineTypeActivity::class.java, "曼荼罗")
