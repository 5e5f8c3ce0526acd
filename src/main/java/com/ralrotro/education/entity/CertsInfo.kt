/*
 * Holds one certificate record with member, video-series and cover details, plus left/top offsets
 * for placing name, number, ID card and sex on the certificate image. getUserSex reads userIdCard
 * to produce the sex text.
 */
package com.ralrotro.education.entity

data class CertsInfo(
    var id: String,
    var memberName: String,
    var proveNumber: String,
    var proveUrl: String,
    var videoSeriesId: String,
    var videoSeriesTitle: String,

    val authorName: String,
    val coverPhoto: String,
    val serviceId: Int,
    val startTime: String,
    val title: String,
    val hasProve: Boolean,
    val customFlag: Boolean,
    val verticalFlag: Boolean,
    val nameLeft: Int,
    val nameTop: Int,
    val numberLeft: Int,
    val numberTop: Int,
    val idCardLeft: Int,
    val idCardTop: Int,
    val sexLeft: Int,
    val sexTop: Int,
    val userIdCard: String,
) {
    /**
     * Derives the sex from the 17th digit of an 18-digit ID card number:
     * even means female, odd means male.
     */
    fun getUserSex(): String {
        // Any value that is not exactly 18 characters long yields an empty string.
        return if (userIdCard.isBlank() || userIdCard.length != 18)
            ""
        else {
            val s = userIdCard.substring(16, 17)
            if (s.isBlank()) {
                ""
            } else {
                // For example, a 17th digit of 3 gives 3 % 2 = 1, so the result is "男".
                if (s.toInt() % 2 == 0) "女"
                else "男"
            }
        }
    }
}
