/*
 * Immutable value pairing a project name with an external flag.
 */
package com.talvania.basic.net.callback

data class Project(
    val isExternal: Boolean,
    val name: String
)
