/*
 * The recognition service's answers, as the result handlers read them.
 */
package com.ralrobex.scanlibrary.bean

/** The access token the service hands out for the app's keys. */
data class DiscernTokenBean(val access_token: String, val expires_in: Long)

/** Text lines found in a picture (also the names found by the classifiers, one a line). */
data class WordInfoBean(val words_result: List<WordsResultBean>) {
    data class WordsResultBean(val words: String?)
}

/** A currency answer; the first field also carries ready text, and image a processed picture (Base64). */
data class CurrencyInfoBean(
    val currencyName: String?,
    val hasdetail: Int,
    val currencyCode: String?,
    val currencyDenomination: String?,
    val currencyDenominationEn: String?,
    val year: String?,
    val description: String?,
    val image: String?
)

data class RedWineBean(
    val wineNameCn: String?,
    val hasdetail: Int,
    val classifyByColor: String?,
    val subRegionCn: String?,
    val color: String?,
    val wineryCn: String?,
    val regionCn: String?,
    val description: String?
)
