/*
 * Immutable value pairing a hospital name with its provider.
 */
package com.ralrotro.education.entity

data class HospitalInfo(
    val name: String,
    val provider: String
)
