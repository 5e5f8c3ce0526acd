/*
 * Pairs a city's name and id with its areas' names and ids.
 */
package com.ralrotro.education.entity

data class CityBean(
    val name: String,
    val baseAreaid: Int,

    val city: List<AreaBean>
) {
    class AreaBean(
        val name: String,
        val baseAreaid: Int
    )
}
